/*
 * Wraps android.util.Log with debug, info and error calls whose tag joins the calling class's
 * simple name and method name, read off the current stack trace. Every public call routes to a
 * private two-argument version, which writes only when the DEBUG constant is true. With DEBUG
 * false, calls still build the tag but write nothing.
 */
package com.solteria.valyou.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

public class Logger {

    private static final String TAG = "Logger";
    private static final boolean DEBUG = false;

    public static void d(@Nullable Object message) {
        String tag = getCurrentClassName() + " || " + getCurrentMethodName();
        Logger.d(tag, message);
    }

    private static void d(@NonNull String TAG, @Nullable Object message) {
        if (DEBUG) {
            // Exceptions are logged by message only. Multi-line strings get surrounding newlines
            // to set them apart in the log.
            if (message instanceof Exception) message = ((Exception) message).getMessage();
            else if (message instanceof String && ((String) message).contains("\n"))
                message = "\n" + message + "\n";
            android.util.Log.d(TAG, String.valueOf(message));
        }
    }

    public static void i(@Nullable Object message) {
        String tag = getCurrentClassName() + " || " + getCurrentMethodName();
        Logger.i(tag, message);
    }

    private static void i(@NonNull String TAG, @Nullable Object message) {
        if (DEBUG) {
            if (message instanceof Exception) message = ((Exception) message).getMessage();
            android.util.Log.i(TAG, String.valueOf(message));
        }
    }

    public static void e(Object... objects) {
        if (objects != null && objects.length > 0) {
            e(getCurrentClassName() + " || " + getCurrentMethodName(), Arrays.toString(objects));
        } else {
            // With no arguments, the caller's method name is logged as the message.
            e(getCurrentClassName() + " || " + getCurrentMethodName(), getCurrentMethodName());
        }
    }

    public static void e(List<Object> messageList) {
        if (messageList != null) {
            e(getCurrentClassName() + " || " + getCurrentMethodName(), Arrays.toString(messageList.toArray()));
        } else e(TAG, null);
    }

    private static void e(@NonNull String TAG, @Nullable Object message) {
        if (DEBUG) {
            if (message instanceof Exception) message = ((Exception) message).getMessage();
            android.util.Log.e(TAG, String.valueOf(message));
        }
    }

    private static String getCurrentMethodName() {
        try {
            // The fixed index 4 assumes a call chain of caller, then a public d, i or e, then this
            // method, so changing that depth names a different frame. Any exception here falls
            // back to TAG.
            return Thread.currentThread().getStackTrace()[4].getMethodName() + "()";
        } catch (Exception e) {
            return TAG;
        }
    }

    private static String getCurrentClassName() {
        try {
            String[] arr = Thread.currentThread().getStackTrace()[4].getClassName().split("[.]");
            // Keeps the part after the last dot, so "com.solteria.valyou.helper.DateHelper" gives
            // "DateHelper".
            return arr[arr.length - 1];
        } catch (Exception e) {
            return TAG;
        }
    }
}
