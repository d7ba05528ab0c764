package com.solteria.valyou.provider.face;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solteria.valyou.helper.BitmapHelper;

public class FaceProvider {

    /**
     * Crop face from path.
     *
     * @param path Face image path.
     * @return Given bitmap image cropped by default face detector.
     */
    public static Bitmap getFace(@NonNull String path) {
        // Returns whatever the bitmap overload returns, so callers should expect null here too.
        return getFace(BitmapHelper.getBitmap(path));
    }

    /**
     * Crop face from image.
     *
     * @param bitmap Bitmap image.
     * @return Given bitmap image cropped by default face detector.
     */
    @Nullable
    public static Bitmap getFace(@NonNull Bitmap bitmap) {
        // A new cropper per call, so these limits never carry over between calls.
        FaceCropper faceCropper = new FaceCropper();
        faceCropper.setMaxFaces(2);
        faceCropper.setFaceMinSize(300);
        return faceCropper.getCroppedImage(bitmap);
    }

}
