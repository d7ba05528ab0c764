/*
 * Stand-in for the Fotoapparat camera library (a device): the JPEG quality selector.
 */
package io.fotoapparat.selector;

public final class JpegQualitySelectorsKt {

    private JpegQualitySelectorsKt() {
    }

    public static Selector manualJpegQuality(int quality) {
        return new Selector("jpegQuality" + quality);
    }
}
