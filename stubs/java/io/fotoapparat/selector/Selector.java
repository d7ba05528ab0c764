/*
 * Stand-in for the Fotoapparat camera library (a device): a named choice among the camera's
 * capabilities, kept by the stand-in camera as its configuration.
 */
package io.fotoapparat.selector;

public final class Selector {

    private final String name;

    Selector(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
