/*
 * Stand-in for the cytalin camera SDK (a device): the callback types of a photo.
 */
package com.cytalin.camerasdk;

public class CameraManager {

    /**
     * The camera that took a photo; the stand-in camera has nothing to offer through it.
     */
    public interface CameraProxy {
    }

    public interface CameraPictureCallback {
        void onPictureTaken(byte[] data, CameraProxy camera);
    }
}
