/*
 * Stand-in for Google Play services location, whose AARs work only beside the Play services app
 * on the device: runs on the framework's LocationManager.
 */
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
