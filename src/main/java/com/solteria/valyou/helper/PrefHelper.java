/*
 * Wraps the app's default SharedPreferences with typed getters and a setter, and keeps a stored
 * running number shown as a three-digit counter. Each call fetches the preferences again from the
 * App singleton. set writes with commit, while clearKey and clearPrefs use apply.
 * firstTimeInstallation seeds the counter at 0 once, incrementRunningNumber raises it under a
 * lock, and getFormattedRunningNumber pads it for display.
 */
package com.solteria.valyou.helper;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solteria.valyou.App;

import java.util.Map;

public class PrefHelper
{
    /**
     * Guards the read, add and write in incrementRunningNumber so two threads in this process
     * can't both read the same value.
     */
    private static Object receiptNoLock = new Object();

    @SuppressLint("ApplySharedPref")
    public static void set(@android.support.annotation.NonNull String key, @android.support.annotation.NonNull Object value)
    {
        // Empty keys are rejected as well as null ones, both reported as a NullPointerException.
        if (InputHelper.isEmpty(key))
        {
            throw new NullPointerException("Key must not be null! (key = " + key + "), (value = " + value + ")");
        }

        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(App.instance()).edit();

        // Only String, Integer, Long, Boolean and Float are stored; any other type leaves the
        // editor unchanged, so commit writes nothing.
        if (value instanceof String)
        {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer)
        {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long)
        {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean)
        {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float)
        {
            editor.putFloat(key, (Float) value);
        }
        // commit writes synchronously, so the value is stored on disk when set returns.
        editor.commit();
    }

    /**
     * A missing key yields null here; the other getters fall back to false, 0 or 0.0f.
     */
    @Nullable
    public static String getString(@NonNull String key)
    {
        return PreferenceManager.getDefaultSharedPreferences(App.instance()).getString(key, null);
    }

    public static boolean getBoolean(@android.support.annotation.NonNull String key)
    {
        return PreferenceManager.getDefaultSharedPreferences(App.instance()).getBoolean(key, false);
    }

    public static int getInt(@NonNull String key)
    {
        return PreferenceManager.getDefaultSharedPreferences(App.instance()).getInt(key, 0);
    }

    public static long getLong(@android.support.annotation.NonNull String key)
    {
        return PreferenceManager.getDefaultSharedPreferences(App.instance()).getLong(key, 0);
    }

    public static float getFloat(@android.support.annotation.NonNull String key)
    {
        return PreferenceManager.getDefaultSharedPreferences(App.instance()).getFloat(key, 0.0f);
    }

    public static void clearKey(@android.support.annotation.NonNull String key)
    {
        PreferenceManager.getDefaultSharedPreferences(App.instance()).edit().remove(key).apply();
    }

    public static boolean isExist(@android.support.annotation.NonNull String key)
    {
        return PreferenceManager.getDefaultSharedPreferences(App.instance()).contains(key);
    }

    public static void clearPrefs()
    {
        PreferenceManager.getDefaultSharedPreferences(App.instance()).edit().clear().apply();
    }

    public static Map<String, ?> getAll()
    {
        return PreferenceManager.getDefaultSharedPreferences(App.instance()).getAll();
    }

    public static int getRunningNumber()
    {
        return getInt("running_number");
    }

    public static int incrementRunningNumber()
    {
        synchronized (receiptNoLock)
        {
            // Both the read and the write happen inside the lock, e.g. a stored 41 becomes 42,
            // which is saved and returned.
            int nextVal = PrefHelper.getRunningNumber() + 1;

            Logger.e(getRunningNumber(), nextVal);

            PrefHelper.set("running_number", nextVal);

            return nextVal;
        }
    }

    public static void firstTimeInstallation()
    {
        // Missing keys read as false, so this branch runs only until the flag is first saved,
        // resetting the counter to 0 just once.
        if(!PrefHelper.getBoolean("first_time_installation"))
        {
            set("first_time_installation", true);
            set("running_number", 0);
        }
    }

    @NonNull
    public static String getFormattedRunningNumber(int runningNum)
    {
        // 0, the value before any increment, is shown as 1, giving "001".
        if(runningNum == 0)
        {
            runningNum++;
        }
        return formatRunningNum(runningNum);
    }

    @NonNull
    private static String formatRunningNum(int runningNum)
    {
        //1 = 001, 9 = 009, 10 = 010, 99 = 099, 100 = 100
        String runningNumber = null;

        // Pads to three digits; values of 100 and up print as they are, e.g. 1234 gives "1234".
        if(runningNum <= 9)
        {
            runningNumber = "00" + runningNum;

        } else if(runningNum > 9 && runningNum <= 99)
        {
            runningNumber = "0" + runningNum;

        } else
        {
            runningNumber = runningNum + "";
        }

        return runningNumber;
    }
}
