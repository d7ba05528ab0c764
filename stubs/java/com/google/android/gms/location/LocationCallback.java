/*
 * Stand-in for Google Play services location, whose AARs work only beside the Play services app
 * on the device: runs on the framework's LocationManager.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
