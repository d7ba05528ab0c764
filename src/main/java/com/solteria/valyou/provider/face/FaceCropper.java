package com.solteria.valyou.provider.face;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.media.FaceDetector;
import android.support.annotation.Nullable;

/**
 * Crops the biggest face that the framework's face detector finds in a picture.
 */
public class FaceCropper {

    /**
     * The crop reaches this many eye distances from the face's midpoint on each side.
     */
    private static final float CROP_EYE_DISTANCES = 1.2f;

    private int mMaxFaces = 1;
    private int mFaceMinSize = 0;

    public void setMaxFaces(int maxFaces) {
        mMaxFaces = maxFaces;
    }

    /**
     * Faces narrower than this many pixels (twice the eye distance) are ignored.
     */
    public void setFaceMinSize(int faceMinSize) {
        mFaceMinSize = faceMinSize;
    }

    /**
     * The square around the biggest face, kept inside the picture, or null when none is found.
     */
    @Nullable
    public Bitmap getCroppedImage(Bitmap bitmap) {
        // The detector needs RGB_565 and an even width.
        int width = bitmap.getWidth() & ~1;
        Bitmap detectable = bitmap.getWidth() == width && bitmap.getConfig() == Bitmap.Config.RGB_565
                ? bitmap : Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.getHeight()).copy(Bitmap.Config.RGB_565, false);

        FaceDetector.Face[] faces = new FaceDetector.Face[mMaxFaces];
        int found = new FaceDetector(width, detectable.getHeight(), mMaxFaces).findFaces(detectable, faces);

        FaceDetector.Face biggest = null;
        for (int i = 0; i < found; i++) {
            if (faces[i].eyesDistance() * 2 >= mFaceMinSize
                    && (biggest == null || faces[i].eyesDistance() > biggest.eyesDistance())) {
                biggest = faces[i];
            }
        }
        if (biggest == null) {
            return null;
        }

        PointF mid = new PointF();
        biggest.getMidPoint(mid);
        float half = biggest.eyesDistance() * CROP_EYE_DISTANCES;
        int left = Math.max(0, (int) (mid.x - half));
        int top = Math.max(0, (int) (mid.y - half));
        int right = Math.min(bitmap.getWidth(), (int) (mid.x + half));
        int bottom = Math.min(bitmap.getHeight(), (int) (mid.y + half));
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
