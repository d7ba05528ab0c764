/*
 * Runs every test under Robolectric and, before each one, nulls the static fields that cache
 * LocalService, AppSharePref, CsvHelper, DeviceHelper and the image progress dialog, so the next
 * access builds them against the current test's application.
 */
package com.solteria.valyou;

import com.solteria.valyou.domain.local.LocalService;
import com.solteria.valyou.domain.local.pref.AppSharePref;
import com.solteria.valyou.helper.CsvHelper;
import com.solteria.valyou.helper.DeviceHelper;
import com.solteria.valyou.widgets.dialog.ImageProgressDialog;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Each test runs on a new application, so the app's singletons that hold the previous one are
 * dropped.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void dropSingletons() {
        // The fields are found by name, so each string must match its class's field;
        // DeviceHelper's field is INSTANCE and ImageProgressDialog's is customProgress.
        ReflectionHelpers.setStaticField(LocalService.class, "instance", null);
        ReflectionHelpers.setStaticField(AppSharePref.class, "instance", null);
        ReflectionHelpers.setStaticField(CsvHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(DeviceHelper.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(ImageProgressDialog.class, "customProgress", null);
    }
}
