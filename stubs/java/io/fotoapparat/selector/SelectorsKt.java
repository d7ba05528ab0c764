/*
 * Stand-in for the Fotoapparat camera library (a device): the combining selectors. The stand-in
 * camera has every capability, so the first choice is the one taken.
 */
package io.fotoapparat.selector;

public final class SelectorsKt {

    private SelectorsKt() {
    }

    public static Selector firstAvailable(Selector... selectors) {
        return selectors[0];
    }

    public static Selector lowest() {
        return new Selector("lowest");
    }
}
