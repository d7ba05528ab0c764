/*
 * Stand-in for the Fotoapparat camera library (a device): the selectors AutoCaptureActivity asks
 * for.
 */
package io.fotoapparat.selector;

public final class ResolutionSelectorsKt {

    private ResolutionSelectorsKt() {
    }

    public static Selector highestResolution() {
        return new Selector("highestResolution");
    }
}
