package com.cytalin.face.livenessdetectionviewsdk.imagecapturer;

import com.cytalin.face.livenessdetectorsdk.utilities.algorithms.DetectedRect;

/**
 * Receives the picture that CaptureImageFragment took, as JPEG bytes, on the main thread.
 */
public interface OnImageCapturedEventListener {

    /**
     * face is the detected face for a valid card picture, else null.
     */
    void OnImageCaptured(byte[] jpegBytes, DetectedRect face);
}
