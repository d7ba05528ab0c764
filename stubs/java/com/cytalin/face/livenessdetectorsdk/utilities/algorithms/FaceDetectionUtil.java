/*
 * Stand-in for the cytalin liveness SDK: face detection on the framework's face detector.
 */
package com.cytalin.face.livenessdetectorsdk.utilities.algorithms;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.FaceDetector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FaceDetectionUtil {

    private static final int MAX_FACES = 5;

    /**
     * The faces in the picture, biggest first; each box reaches one eye distance from the
     * midpoint on every side. The picture needs an even width.
     */
    public static List<DetectedRect> DetectAndroid(Bitmap bitmap) {
        Bitmap rgb565 = bitmap.getConfig() == Bitmap.Config.RGB_565 ? bitmap : bitmap.copy(Bitmap.Config.RGB_565, false);
        FaceDetector.Face[] faces = new FaceDetector.Face[MAX_FACES];
        int found = new FaceDetector(rgb565.getWidth(), rgb565.getHeight(), MAX_FACES).findFaces(rgb565, faces);

        List<DetectedRect> rects = new ArrayList<>();
        PointF mid = new PointF();
        for (int i = 0; i < found; i++) {
            faces[i].getMidPoint(mid);
            int eyes = (int) faces[i].eyesDistance();
            rects.add(new DetectedRect(new Rect((int) mid.x - eyes, (int) mid.y - eyes, (int) mid.x + eyes, (int) mid.y + eyes)));
        }
        Collections.sort(rects, (a, b) -> b.rect.width() - a.rect.width());
        return rects;
    }
}
