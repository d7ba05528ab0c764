/*
 * Posts a notification whose tap opens the app's launch activity. It fills the Notification fields
 * directly and posts under a fixed id.
 */
package com.solteria.valyou.helper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.solteria.valyou.R;

public class NotificationHelper
{
    public void notifyUser(Context context)
    {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Launch intent for this package, so a tap reopens the app at its entry point.
        Intent notificationIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        PendingIntent pendingIntent;

        pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        Notification notification;

        notification = new Notification();
        notification.contentIntent = pendingIntent;
        notification.icon = R.drawable.ic_warning;

        // Auto-cancel removes the notification once tapped, and insistent repeats its alert until
        // the user acts.
        notification.flags = Notification.FLAG_AUTO_CANCEL |
                Notification.FLAG_INSISTENT |
                Notification.FLAG_SHOW_LIGHTS;

        // The fixed id 10 makes a later call replace a notification still shown instead of adding
        // another.
        notificationManager.notify(10, notification);
    }
}
