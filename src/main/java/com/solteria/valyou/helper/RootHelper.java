/*
 * Two separate root checks: one needs no context and looks at the build tags and at a fixed list
 * of su file paths, the other asks the package manager for a fixed list of root manager packages.
 * Each returns true on its first hit and false only after every entry misses.
 */
package com.solteria.valyou.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

public class RootHelper {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/system/sbin/su", "/sbin/su", "/su/bin/su",
            "/system/app/Superuser.apk", "/data/local/bin/su", "/data/local/xbin/su", "/system/bin/failsafe/su"};

    private static final String[] ROOT_PACKAGES = {
            "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.kingroot.kinguser"};

    /**
     * A build signed with test keys, or an su binary in one of the usual places.
     */
    public static boolean isDeviceRooted() {
        // Build.TAGS can be null, so it is checked before contains.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A known root manager app is installed.
     */
    public static boolean isRootedDevice(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : ROOT_PACKAGES) {
            try {
                // Throws NameNotFoundException when the package is absent, so reaching the next
                // line means it is installed.
                packageManager.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }
}
