/*
 * Stand-in for EasyPermissions (pub.devrel.easypermissions): the served 3.0.0 takes androidx
 * fragments, not the support Fragment that this app passes. A permission request with the texts
 * of its rationale dialog.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.support.annotation.StringRes;

/**
 * Holds a request's host, code, permissions and dialog texts; only an activity host is taken and
 * an unset rationale stays null, whereas EasyPermissions also takes a fragment and supplies a
 * default rationale.
 */
public class PermissionRequest {

    final Activity host;
    final int requestCode;
    final String[] perms;
    final String rationale;
    final String positiveButtonText;
    final String negativeButtonText;

    private PermissionRequest(Builder builder) {
        host = builder.host;
        requestCode = builder.requestCode;
        perms = builder.perms;
        rationale = builder.rationale;
        positiveButtonText = builder.positiveButtonText;
        negativeButtonText = builder.negativeButtonText;
    }

    public static class Builder {
        private final Activity host;
        private final int requestCode;
        private final String[] perms;
        private String rationale;
        private String positiveButtonText;
        private String negativeButtonText;

        public Builder(Activity host, int requestCode, String... perms) {
            this.host = host;
            this.requestCode = requestCode;
            this.perms = perms;
            this.positiveButtonText = host.getString(android.R.string.ok);
            this.negativeButtonText = host.getString(android.R.string.cancel);
        }

        public Builder setRationale(@StringRes int rationale) {
            this.rationale = host.getString(rationale);
            return this;
        }

        public Builder setPositiveButtonText(@StringRes int text) {
            this.positiveButtonText = host.getString(text);
            return this;
        }

        public Builder setNegativeButtonText(@StringRes int text) {
            this.negativeButtonText = host.getString(text);
            return this;
        }

        public PermissionRequest build() {
            return new PermissionRequest(this);
        }
    }
}
