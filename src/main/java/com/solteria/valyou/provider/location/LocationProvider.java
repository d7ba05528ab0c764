/*
 * Turns the fused location client's high-accuracy updates into a one-shot RxJava Single, and
 * checks Google Play Services availability for the Activity it is bound to. getLocation registers
 * a callback using the request set up in the constructor. The first non-null location completes
 * the Single, and that disposal runs the cancellable that removes the updates. Callers can change
 * the same request through getLocationRequest before subscribing, since each subscription reads it
 * when it registers.
 */
package com.solteria.valyou.provider.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.location.Location;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.solteria.valyou.helper.Logger;

import io.reactivex.Single;

public class LocationProvider implements ILocationProvider {

    private final Activity mContext;
    private final LocationRequest mLocationRequest;

    /**
     * Each call builds a new provider; nothing is cached or shared between calls.
     */
    public static LocationProvider instance(Activity context) {
        return new LocationProvider(context);
    }

    private LocationProvider(Activity context) {
        mContext = context;
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Updates are requested about every 3 seconds, but may arrive as often as every 2 seconds.
        mLocationRequest.setInterval(3_000);
        mLocationRequest.setFastestInterval(2_000);
    }

    @Override
    @SuppressLint("MissingPermission")
    public Single<Location> getLocation() {
        // Nothing is registered until subscription; each subscriber gets its own client and
        // callback.
        return Single.create(emitter -> {
            FusedLocationProviderClient fusedLocationProviderClient = null;
            LocationCallback locationCallback = null;
            try {
                fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(mContext);
                locationCallback = new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        // A null result is ignored, so the Single keeps waiting for the next
                        // update; a null last location fails it instead.
                        if (locationResult != null) {
                            Location location = locationResult.getLastLocation();
                            Logger.d("call back ocation => " + location);
                            if (location != null) {
                                // The disposed check drops updates that arrive after the Single
                                // has already finished or been disposed.
                                if (!emitter.isDisposed()) {
                                    emitter.onSuccess(location);
                                }
                            } else {
                                if (!emitter.isDisposed()) {
                                    emitter.onError(new Throwable("Failed to get location"));
                                }
                            }
                        }
                    }
                };
                fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, locationCallback, null);
                // These copies are needed because the lambda can only capture effectively final
                // locals, and the originals are reassigned.
                FusedLocationProviderClient finalFusedLocationProviderClient = fusedLocationProviderClient;
                LocationCallback finalLocationCallback = locationCallback;
                // Stop location updates once the subscriber is disposed.
                emitter.setCancellable(() -> {
                    if (finalFusedLocationProviderClient != null && finalLocationCallback != null) {
                        Logger.d("unreg => ");
                        finalFusedLocationProviderClient.removeLocationUpdates(finalLocationCallback);
                    }
                });

            } catch (Exception e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
                // If registration failed partway, no cancellable has been set yet, so the updates
                // are removed here directly.
                if (fusedLocationProviderClient != null && locationCallback != null) {
                    fusedLocationProviderClient.removeLocationUpdates(locationCallback);
                }
            }
        });
    }

    @Override
    public boolean checkGooglePlayServicesAvailable() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(mContext);
        if (result != ConnectionResult.SUCCESS) {
            Logger.d("Google Play Services not available => " + googleAPI.getErrorString(result));
            // Only user-resolvable errors get a dialog, and the Activity receives request code 1
            // back when it closes; the method returns false either way.
            if (googleAPI.isUserResolvableError(result)) {
                Dialog dialog = googleAPI.getErrorDialog(mContext, result, 1);
                if (dialog != null) {
                    dialog.show();
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public LocationRequest getLocationRequest() {
        return mLocationRequest;
    }

}
