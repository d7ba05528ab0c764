/*
 * Reports whether the device has a connected network by asking ConnectivityManager through the App
 * singleton's context.
 */
package com.solteria.valyou.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solteria.valyou.App;

public class NetworkHelper
{
    public static boolean isNetworkConnected()
    {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) App.instance().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Null when no network is active, which counts as not connected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnected())
        {
            return true;
        }
        else

            return false;
    }
}
