/*
 * The base of all saved data: f() marks it dirty, and the host saves it while isDirty() is true.
 * The nested class a is the context handed to a SavedDataType's factory and codec functions.
 */
package net.minecraft.world.level.saveddata;

public abstract class PersistentBase {

    private boolean dirty;

    public void f() {
        this.dirty = true;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public static class a {
    }
}
