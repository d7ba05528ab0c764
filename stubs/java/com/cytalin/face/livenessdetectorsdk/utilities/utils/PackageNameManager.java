/*
 * Stand-in for the cytalin liveness SDK: the package of the app that hosts the SDK, under which
 * the SDK looks up its resources.
 */
package com.cytalin.face.livenessdetectorsdk.utilities.utils;

import android.app.ActivityThread;

public class PackageNameManager {

    public static String getPackageName() {
        return ActivityThread.currentApplication().getPackageName();
    }
}
