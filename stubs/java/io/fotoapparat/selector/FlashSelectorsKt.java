/*
 * Stand-in for the Fotoapparat camera library (a device): the selectors AutoCaptureActivity asks
 * for.
 */
package io.fotoapparat.selector;

public final class FlashSelectorsKt {

    private FlashSelectorsKt() {
    }

    public static Selector off() {
        return new Selector("off");
    }

    public static Selector torch() {
        return new Selector("torch");
    }
}
