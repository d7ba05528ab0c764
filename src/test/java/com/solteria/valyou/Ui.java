/*
 * Helpers that act on screens as a user would: they read and type text, press views, pick spinner
 * items, find list rows, grant permissions and feed GPS fixes. startToMainMenu is the usual way a
 * test begins. Row lookup relies on Screens to collect a view's texts and to step the app until a
 * row appears.
 */
package com.solteria.valyou;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solteria.valyou.ui.mainMenu.MainMenuActivity;
import com.solteria.valyou.ui.splash.SplashActivity;
import com.solteria.valyou.widgets.customview.UnderlinedSpinner;

import org.robolectric.RuntimeEnvironment;

import stubs.Screens;
import stubs.StandIns;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a user does on the screens, and the start of a session.
 */
final class Ui {

    private Ui() {
    }

    static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the app as a user who chose English on an earlier start, and waits for the main menu.
     */
    static Screens startToMainMenu() {
        StandIns.servers();
        // Storing English as the selected locale makes the splash go straight to the main menu
        // instead of to language selection.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("selected.locale", "en").commit();
        Screens screens = new Screens();
        screens.launch(SplashActivity.class);
        screens.waitFor(MainMenuActivity.class);
        return screens;
    }

    static void grant(String... permissions) {
        shadowOf(app()).grantPermissions(permissions);
    }

    /**
     * Sets the text directly, without key events.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Reads the error set on a TextInputLayout, so pass the layout's id, not the id of the field
     * inside it.
     */
    static CharSequence error(Activity activity, int textInputLayout) {
        return ((TextInputLayout) activity.findViewById(textInputLayout)).getError();
    }

    static UnderlinedSpinner spinner(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * The names a spinner offers, as "[a, b]".
     */
    static String items(Activity activity, int id) {
        android.widget.ArrayAdapter<String> adapter = spinner(activity, id).getAdapter();
        java.util.List<String> names = new java.util.ArrayList<>();
        // Items are read in adapter order; an empty adapter gives [].
        for (int i = 0; i < adapter.getCount(); i++) names.add(adapter.getItem(i));
        return names.toString();
    }

    static void select(Activity activity, int spinner, String displayName) {
        spinner(activity, spinner).setSelectedItemByDisplayName(displayName);
    }

    /**
     * Clicks the row of the list whose texts contain the given one.
     */
    static void clickRow(Screens screens, RecyclerView list, int clickableId, String text) {
        // The list may fill only after the app has worked a while, so this steps the app until a
        // matching row is laid out.
        screens.waitUntil(() -> row(list, text) != null);
        // The row is looked up again because waitUntil settles the app after the condition holds,
        // which can rebind the list's views.
        row(list, text).findViewById(clickableId).performClick();
    }

    static View row(RecyclerView list, String text) {
        // Only rows currently attached to the list are searched, so a row scrolled out of view is
        // not found; matching is by substring on the joined texts, and the first match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) return row;
        }
        // null when no attached row matches.
        return null;
    }

    static String texts(View view) {
        // A hidden view gives an empty string, and each text is followed by |.
        return Screens.texts(view, "|");
    }

    static LocationManager locationManager() {
        return (LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE);
    }

    static void gpsFix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamped with the current time, then delivered through the shadow location manager as a
        // GPS fix.
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(location);
    }
}
