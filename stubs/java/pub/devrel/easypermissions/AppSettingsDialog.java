/*
 * Stand-in for EasyPermissions (pub.devrel.easypermissions): the served 3.0.0 takes androidx
 * fragments, not the support Fragment that this app passes. A dialog whose positive button opens
 * the app's page in the system settings, for permissions denied for good.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

/**
 * Shows an AlertDialog built from the builder's texts; its positive button opens the system's
 * details page for this app through the fragment's or activity's startActivityForResult.
 */
public class AppSettingsDialog {

    private final Builder builder;

    private AppSettingsDialog(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Context context = builder.context;
        new AlertDialog.Builder(context)
                .setTitle(builder.title)
                .setMessage(builder.rationale)
                .setPositiveButton(builder.positiveButton, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    if (builder.fragment != null) {
                        builder.fragment.startActivityForResult(intent, builder.requestCode);
                    } else {
                        builder.activity.startActivityForResult(intent, builder.requestCode);
                    }
                })
                .setNegativeButton(builder.negativeButton, null)
                .show();
    }

    public static class Builder {
        private final Context context;
        private final Activity activity;
        private final Fragment fragment;
        private String rationale;
        private String title;
        private String positiveButton;
        private String negativeButton;
        /**
         * Unset texts stay null and the request code stays zero in this stub, whereas
         * EasyPermissions supplies its own default title, rationale, button labels and request
         * code.
         */
        private int requestCode;

        public Builder(Activity activity) {
            this.context = activity;
            this.activity = activity;
            this.fragment = null;
        }

        public Builder(Fragment fragment) {
            this.context = fragment.getContext();
            this.activity = null;
            this.fragment = fragment;
        }

        public Builder setRationale(@StringRes int rationale) {
            this.rationale = context.getString(rationale);
            return this;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String text) {
            this.positiveButton = text;
            return this;
        }

        public Builder setNegativeButton(String text) {
            this.negativeButton = text;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
