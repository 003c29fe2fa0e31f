// Stand-in for the host's SystemUtils: only getRandomSafe.
package net.minecraft;

import java.util.List;
import java.util.Optional;

import net.minecraft.util.RandomSource;

public final class SystemUtils {

    public static <T> Optional<T> getRandomSafe(List<T> list, RandomSource random) {
        return list.isEmpty() ? Optional.empty() : Optional.of(list.get(random.nextInt(list.size())));
    }
}
