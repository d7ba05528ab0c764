package com.solteria.valyou.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Key under which language selection and the settings screen store the language code.
     */
    public static final String SELECTED_LANGUAGE = "selected.locale";

    /**
     * Wraps the context in the stored language; without one the context is returned as it is.
     */
    public static Context onAttach(Context context) {
        String lang = PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, null);
        if (TextUtils.isEmpty(lang)) {
            return context;
        }

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
