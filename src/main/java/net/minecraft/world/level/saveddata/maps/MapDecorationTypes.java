/*
 * The registered map decoration kinds: k to z are the banner markers, one for each of the sixteen
 * colours from white to black, told apart by their ids.
 */
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.core.Holder;

public final class MapDecorationTypes {

    /**
     * Each field is its own Holder keyed by its id, made in declaration order when the class
     * loads; since MapDecorationType keeps Object's identity equality, no two of these holders are
     * equal, which is what lets the sixteen banner colours be told apart.
     */
    public static final Holder<MapDecorationType> k = register("banner_white");
    public static final Holder<MapDecorationType> l = register("banner_orange");
    public static final Holder<MapDecorationType> m = register("banner_magenta");
    public static final Holder<MapDecorationType> n = register("banner_light_blue");
    public static final Holder<MapDecorationType> o = register("banner_yellow");
    public static final Holder<MapDecorationType> p = register("banner_lime");
    public static final Holder<MapDecorationType> q = register("banner_pink");
    public static final Holder<MapDecorationType> r = register("banner_gray");
    public static final Holder<MapDecorationType> s = register("banner_light_gray");
    public static final Holder<MapDecorationType> t = register("banner_cyan");
    public static final Holder<MapDecorationType> u = register("banner_purple");
    public static final Holder<MapDecorationType> v = register("banner_blue");
    public static final Holder<MapDecorationType> w = register("banner_brown");
    public static final Holder<MapDecorationType> x = register("banner_green");
    public static final Holder<MapDecorationType> y = register("banner_red");
    public static final Holder<MapDecorationType> z = register("banner_black");

    /**
     * Builds a holder only: nothing is put into Registries or any other map, so these fields are
     * the sole way to reach the types. Calling it again with the same id gives a holder unequal to
     * the first.
     */
    private static Holder<MapDecorationType> register(String id) {
        return new Holder<>(id, new MapDecorationType());
    }
}
