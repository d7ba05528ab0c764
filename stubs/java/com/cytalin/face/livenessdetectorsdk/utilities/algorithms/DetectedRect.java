/*
 * Stand-in for the cytalin liveness SDK: a face found in a picture.
 */
package com.cytalin.face.livenessdetectorsdk.utilities.algorithms;

import android.graphics.Rect;

public class DetectedRect {

    public final Rect rect;

    public DetectedRect(Rect rect) {
        this.rect = rect;
    }
}
