package com.solteria.valyou.provider.location;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Single;

/**
 * Provides the device location through the fused location provider.
 */

public interface ILocationProvider {

    /**
     * Normally this will be use internally. If you need to provide other params you can get this
     * instance.
     *
     * @return LocationRequest instance
     */
    LocationRequest getLocationRequest();

    /**
     * Check play service availability.
     *
     * @return true if it is available, else false; an error dialog is shown when the error is
     * user resolvable.
     */
    boolean checkGooglePlayServicesAvailable();

    /**
     * Get current location only after get the location it will remove updates.
     *
     * @return Single location
     */
    Single<Location> getLocation();

}
