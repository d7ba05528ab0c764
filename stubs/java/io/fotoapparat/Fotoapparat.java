/*
 * Stand-in for the Fotoapparat camera library (a device). Its back camera sees the picture that
 * the "stubs.camera.back" setting names (stubs.CameraLens): start shows it in the preview, a photo
 * is that picture.
 */
package io.fotoapparat;

import android.content.Context;

import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.selector.Selector;
import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import stubs.CameraLens;

/**
 * Builds a camera bound only to its preview view: the builder's focus view, resolution,
 * sensitivity, quality and focus-mode choices and updateConfiguration are all ignored in this
 * stub, whereas Fotoapparat applies them to the device.
 */
public final class Fotoapparat {

    private final CameraView cameraView;
    private boolean started;

    private Fotoapparat(CameraView cameraView) {
        this.cameraView = cameraView;
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    public void start() {
        started = true;
        cameraView.showPreview(CameraLens.capture(CameraLens.BACK));
    }

    public void stop() {
        started = false;
    }

    public void updateConfiguration(CameraConfiguration configuration) {
    }

    /**
     * A stopped camera takes no picture.
     */
    public PhotoResult takePicture() {
        return new PhotoResult(started ? CameraLens.capture(CameraLens.BACK) : null);
    }

    public static final class Builder {
        private CameraView cameraView;

        public Builder into(CameraView cameraView) {
            this.cameraView = cameraView;
            return this;
        }

        public Builder focusView(FocusView focusView) {
            return this;
        }

        public Builder previewResolution(Selector selector) {
            return this;
        }

        public Builder photoResolution(Selector selector) {
            return this;
        }

        public Builder sensorSensitivity(Selector selector) {
            return this;
        }

        public Builder jpegQuality(Selector selector) {
            return this;
        }

        public Builder focusMode(Selector selector) {
            return this;
        }

        public Fotoapparat build() {
            return new Fotoapparat(cameraView);
        }
    }
}
