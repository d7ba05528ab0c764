package com.solteria.valyou;

import android.app.Application;

import com.solteria.valyou.domain.models.Models;
import com.solteria.valyou.helper.FileHelper;

import io.requery.Persistable;
import io.requery.android.sqlite.DatabaseSource;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveSupport;
import io.requery.sql.EntityDataStore;
import io.requery.sql.TableCreationMode;

/**
 * Application: owns the requery store and the flow flags that the screens share. Mode 1 is a new
 * registration, mode 2 an existing customer's beneficiaries; the MyKad flag is set when the
 * selected country is Malaysia.
 */
public class App extends Application {

    private static final int DB_VERSION = 1;

    private static App instance;
    private static int mode;
    private static boolean isMykad;

    private ReactiveEntityStore<Persistable> mDataStore;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Captured images live under this folder, which the start-up clears.
        FileHelper.init(".valyou_img");
    }

    public static App instance() {
        return instance;
    }

    /**
     * Created on first use over the tables in Models.DEFAULT.
     */
    public synchronized ReactiveEntityStore<Persistable> getDataSource() {
        if (mDataStore == null) {
            DatabaseSource source = new DatabaseSource(this, Models.DEFAULT, DB_VERSION);
            source.setTableCreationMode(TableCreationMode.CREATE_NOT_EXISTS);
            mDataStore = ReactiveSupport.toReactiveStore(new EntityDataStore<Persistable>(source.getConfiguration()));
        }
        return mDataStore;
    }

    public static int mode() {
        return mode;
    }

    public static void setMode(int mode) {
        App.mode = mode;
    }

    public static boolean isMykad() {
        return isMykad;
    }

    public static void setIsMykad(boolean isMykad) {
        App.isMykad = isMykad;
    }
}
