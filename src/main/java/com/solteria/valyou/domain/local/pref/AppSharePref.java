/*
 * Wraps the app's default SharedPreferences in one lazily created instance with typed put and get
 * methods. Each put opens its own editor, lets a lambda write the value, then applies it. The
 * private variants Base64-encode both key and value and store them through the string put, so they
 * can only be read back through privateString or privateBoolean, which encode the key the same
 * way.
 */
package com.solteria.valyou.domain.local.pref;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.solteria.valyou.App;

public class AppSharePref {
    private static AppSharePref instance;
    private static final String PREF_KEY = "com.solteria.valyou.onboarding";
    private SharedPreferences sharedPreferences;

    private AppSharePref() {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.instance());
    }

    public static AppSharePref instance() {
        if (instance == null) {
            instance = new AppSharePref();
        }
        return instance;
    }

    public void put(String key, String value) {
        put(editor -> editor.putString(key, value));
    }

    public void put(String key, long value) {
        put(editor -> editor.putLong(key, value));
    }

    public void put(String key, boolean value) {
        put(editor -> editor.putBoolean(key, value));
    }

    public void put(String key, int value) {
        put(editor -> editor.putInt(key, value));
    }

    private void put(Consumer consumer) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        consumer.consume(editor);
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public void privateSave(String key, Boolean value) {
        // A Boolean is kept as the text "true" or "false"; a null value fails on unboxing.
        privateSave(key, value ? "true" : "false");
    }

    // Key and value are both stored Base64-encoded
    public void privateSave(String key, String value) {
        put(Base64.encodeToString(key.getBytes(), Base64.DEFAULT), Base64.encodeToString(value.getBytes(), Base64.DEFAULT));
    }

    public String privateString(String key) {
        // Encoding must match privateSave exactly or the lookup misses; an absent key reads as the
        // empty default from getString.
        String encodedKey = Base64.encodeToString(key.getBytes(), Base64.DEFAULT);
        String encodedValue = getString(encodedKey);
        if (encodedKey != null) {
            return new String(Base64.decode(encodedValue, Base64.DEFAULT));
        } else {
            return null;
        }
    }

    public boolean privateBoolean(String key) {
        String v = privateString(key);
        if (v == null) {
            return false;
        } else {
            // Only the exact text "true" yields true; any other stored text gives false.
            return v.equals("true") ? true : false;
        }
    }

    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public void clearAll(){
        // commit writes synchronously, unlike the apply used by put.
        sharedPreferences.edit().clear().commit();
    }

    public long getLong(String key){
        return sharedPreferences.getLong(key, 0);
    }

    private interface Consumer {
        void consume(SharedPreferences.Editor editor);
    }
}
