// Stand-in for the host's HolderSet: a list of holders.
package net.minecraft.core;

import java.util.List;

public record HolderSet<T>(List<Holder<T>> holders) {

    public boolean contains(Holder<T> holder) {
        return this.holders.contains(holder);
    }
}
