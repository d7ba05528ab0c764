/*
 * Stand-in for the native engine of the framework's android.media.FaceDetector, which Robolectric
 * lacks (without it no face is ever found). Registered for every Robolectric run in
 * robolectric.properties. Its plain rule: the skin-coloured pixels of the picture, when they are
 * many and fill most of their bounding box, are one face whose midpoint is the box's centre and
 * whose eye distance is half the box's width.
 */
package stubs;

import android.graphics.Bitmap;
import android.media.FaceDetector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(FaceDetector.class)
public class ShadowFaceDetector {

    private static final int MIN_PIXELS = 400;
    private static final float MIN_FILL = 0.5f;

    @RealObject
    private FaceDetector realDetector;

    @Implementation
    protected static void nativeClassInit() {
    }

    @Implementation
    protected void __constructor__(int width, int height, int maxFaces) {
    }

    @Implementation
    protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        int left = width, top = height, right = -1, bottom = -1, count = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (isSkin(pixels[y * width + x])) {
                    count++;
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (count < MIN_PIXELS || faces.length == 0) return 0;
        int boxWidth = right - left + 1;
        int boxHeight = bottom - top + 1;
        if (count < MIN_FILL * boxWidth * boxHeight) return 0;

        FaceDetector.Face face = ReflectionHelpers.callConstructor(FaceDetector.Face.class,
                ClassParameter.from(FaceDetector.class, realDetector));
        ReflectionHelpers.setField(face, "mConfidence", 0.9f);
        ReflectionHelpers.setField(face, "mMidPointX", left + boxWidth / 2f);
        ReflectionHelpers.setField(face, "mMidPointY", top + boxHeight / 2f);
        ReflectionHelpers.setField(face, "mEyesDist", boxWidth / 2f);
        faces[0] = face;
        return 1;
    }

    /**
     * A light or medium skin tone: red over green over blue, red well above blue.
     */
    private static boolean isSkin(int color) {
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        return r > 150 && g > 90 && g < 210 && b < 180 && r > g && g > b && r - b > 50;
    }
}
