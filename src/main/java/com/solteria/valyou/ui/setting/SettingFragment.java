/*
 * Shows the preferences from the main_pref XML and reports every shared-preference change to the
 * host activity when that activity implements Callback. The listener is registered in onCreate and
 * unregistered in onDestroy using the same held instance.
 */
package com.solteria.valyou.ui.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.support.annotation.Nullable;

import com.solteria.valyou.R;
import com.solteria.valyou.helper.Logger;

public class SettingFragment extends PreferenceFragment {
    private Callback mCallback;
    // Held here, as SharedPreferences keeps its listeners weakly.
    private final SharedPreferences.OnSharedPreferenceChangeListener mPrefListener = (sharedPreferences, key) -> {
        // mCallback is set only in onAttach when the host implements Callback; otherwise changes
        // go unreported.
        if (mCallback != null) {
            mCallback.onPrefChanged();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.d("frag created => ");

        addPreferencesFromResource(R.xml.main_pref);

        SharedPreferences sharedPreferences = getPreferenceManager().getSharedPreferences();
        sharedPreferences.registerOnSharedPreferenceChangeListener(mPrefListener);
    }

    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        // The arguments bundle is empty; nothing reads it here.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        Logger.d("onattach => ");

        super.onAttach(context);
        if (context instanceof Callback) {
            mCallback = (Callback) context;
        }
    }

    @Override
    public void onDestroy() {
        Logger.d("frag destroy => ");
        // Unregisters the same field instance that was registered, so the host stops receiving
        // callbacks.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(mPrefListener);

        super.onDestroy();
    }

    public interface Callback {
        void onPrefChanged();
    }
}
