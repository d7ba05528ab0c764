/*
 * Lazily creates one shared instance tied to the first Context passed in. It reads the phone's
 * hardware ids through TelephonyManager, choosing the call by Android version, and wraps up to two
 * slot ids in a DeviceId.
 */
package com.solteria.valyou.helper;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresPermission;
import android.telephony.TelephonyManager;

import com.solteria.valyou.domain.models.DeviceId;

public class DeviceHelper {
    private static DeviceHelper INSTANCE;
    private final Context mContext;

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static DeviceHelper instance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new DeviceHelper(context);
        }
        return INSTANCE;
    }

    private DeviceHelper(Context context) {
        this.mContext = context;
    }

    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    public DeviceId getDeviceId() {
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId1 = null;
        String deviceId2 = null;
        if (telephonyManager != null) {
            // Android O and later read the IMEI of slots 0 and 1, and M through N call getDeviceId
            // per slot. Older versions read one id and leave the second null; a missing
            // TelephonyManager leaves both null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                deviceId1 = telephonyManager.getImei(0);
                deviceId2 = telephonyManager.getImei(1);
                Logger.d("imei => " + telephonyManager.getMeid());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                deviceId1 = telephonyManager.getDeviceId(0);
                deviceId2 = telephonyManager.getDeviceId(1);
            } else {
                deviceId1 = telephonyManager.getDeviceId();
            }
        }
        return new DeviceId(deviceId1, deviceId2);
    }
}
