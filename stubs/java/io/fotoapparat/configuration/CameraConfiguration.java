/*
 * Stand-in for the Fotoapparat camera library (a device): a configuration change. The stand-in
 * camera has no torch, so a photo with the torch on is the same picture.
 */
package io.fotoapparat.configuration;

import io.fotoapparat.selector.Selector;

public final class CameraConfiguration {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder flash(Selector flash) {
            return this;
        }

        public CameraConfiguration build() {
            return new CameraConfiguration();
        }
    }
}
