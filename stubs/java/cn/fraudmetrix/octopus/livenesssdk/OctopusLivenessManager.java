/*
 * Stand-in for the fraudmetrix liveness SDK (a camera device and its liveness check). The face it
 * checks is the picture that the "stubs.camera.front" setting names (stubs.CameraLens): code 0
 * with that picture as base64 in verificationPackage, or code 1 when the camera sees none.
 */
package cn.fraudmetrix.octopus.livenesssdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import stubs.CameraLens;

public class OctopusLivenessManager {

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_NO_FACE = 1;

    private static final OctopusLivenessManager INSTANCE = new OctopusLivenessManager();

    public interface Callback {
        void onResult(int code, Info info);
    }

    public static class Info {
        public final String verificationPackage;

        Info(String verificationPackage) {
            this.verificationPackage = verificationPackage;
        }
    }

    public static OctopusLivenessManager getInstance() {
        return INSTANCE;
    }

    /**
     * The result comes back later, on the main thread.
     */
    public void detectLiveness(Activity activity, Callback callback) {
        byte[] face = CameraLens.capture(CameraLens.FRONT);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (face == null) {
                callback.onResult(CODE_NO_FACE, null);
            } else {
                callback.onResult(CODE_SUCCESS, new Info(Base64.encodeToString(face, Base64.NO_WRAP)));
            }
        });
    }
}
