/*
 * Stand-in for the Fotoapparat camera library (a device): the selectors AutoCaptureActivity asks
 * for.
 */
package io.fotoapparat.selector;

public final class FocusModeSelectorsKt {

    private FocusModeSelectorsKt() {
    }

    public static Selector autoFocus() {
        return new Selector("autoFocus");
    }

    public static Selector continuousFocusPicture() {
        return new Selector("continuousFocusPicture");
    }

    public static Selector fixed() {
        return new Selector("fixed");
    }
}
