/*
 * Stand-in for the cytalin camera SDK (a device). The back camera sees the picture that the
 * "stubs.camera.back" setting names, the front camera the one of "stubs.camera.front"
 * (stubs.CameraLens); the host activity's intent picks the camera as the SDK reads it.
 */
package com.cytalin.camerasdk;

import android.app.Activity;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import stubs.CameraLens;

public class PhotoModule {

    private Activity activity;
    private View previewView;
    private CameraManager.CameraPictureCallback callback;
    private boolean resumed;

    public void init(Activity activity, View previewView) {
        this.activity = activity;
        this.previewView = previewView;
    }

    public void setPlaneMode(boolean plane, boolean mirror) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestory() {
        callback = null;
    }

    public void setShutterRawDataCallback(CameraManager.CameraPictureCallback callback) {
        this.callback = callback;
    }

    public void autoFocus() {
    }

    /**
     * The preview fills the preview view.
     */
    public Point getPreviewSize() {
        return new Point(previewView.getWidth(), previewView.getHeight());
    }

    /**
     * Hands the picture to the shutter callback on the main thread; a camera that is not resumed
     * or sees no picture fails and calls nothing.
     */
    public void captureWithCallBack(boolean withSound) {
        byte[] picture = resumed ? CameraLens.capture(isFrontFacing() ? CameraLens.FRONT : CameraLens.BACK) : null;
        if (picture == null || callback == null) {
            Log.e("PhotoModule", "camera failed: no picture");
            return;
        }
        CameraManager.CameraPictureCallback target = callback;
        new Handler(Looper.getMainLooper()).post(() -> target.onPictureTaken(picture, null));
    }

    private boolean isFrontFacing() {
        int index = activity.getIntent().getIntExtra("android.intent.extras.CAMERA_FACING", -1);
        if (index < 0 || index >= Camera.getNumberOfCameras()) return false;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(index, info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }
}
