package com.solteria.valyou.helper;

import android.content.Context;
import android.support.annotation.RawRes;

import java.util.List;

/**
 * Loads the bundled master-data CSV files (res/raw) into entities.
 */
public class CsvHelper {

    private static CsvHelper instance;
    private final Context mContext;

    public static CsvHelper instance(Context context) {
        if (instance == null) {
            instance = new CsvHelper(context.getApplicationContext());
        }
        return instance;
    }

    private CsvHelper(Context context) {
        mContext = context;
    }

    /**
     * The header row names the entity's fields. Null when the file cannot be read.
     */
    public <T> List<T> load(@RawRes int rawId, Class<T> entityClass) {
        return FileHelper.loadTxtFileFromRaw(mContext, rawId, entityClass);
    }
}
