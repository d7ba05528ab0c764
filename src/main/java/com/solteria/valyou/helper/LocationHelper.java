/*
 * Opens a map app on the given coordinates through a geo: URI, repeating them as the query so a
 * pin is shown.
 */
package com.solteria.valyou.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class LocationHelper {
    public static void openLocationApp(Context context, double lat, double lng) {
        String uri = String.format("geo:%s,%s?q=%s,%s", lat, lng, lat, lng);
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

}
