package com.solteria.valyou.helper;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class AppHelper {

    /**
     * The fragment added under this tag, or null when there is none or no manager.
     */
    @Nullable
    public static Fragment getFragmentByTag(@Nullable FragmentManager fragmentManager, String tag) {
        return fragmentManager == null ? null : fragmentManager.findFragmentByTag(tag);
    }
}
