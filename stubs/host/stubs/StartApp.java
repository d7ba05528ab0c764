/*
 * The start command (README): runs the app under Robolectric, its host, from the manifest's
 * launcher activity, against the server stand-ins and the camera pictures that the
 * "stubs.camera.back" and "stubs.camera.front" settings name (by default a passport and a face
 * from stubs/data/pictures). "start.language" (a language code) starts as if that language had
 * been chosen on an earlier start. It prints the screen reached and saves it as
 * target/screen.png.
 */
package stubs;

import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandIns.servers();
        if (System.getProperty(stubs.CameraLens.BACK) == null && System.getProperty(stubs.CameraLens.FRONT) == null) {
            StandIns.cameras("passport_idn.png", "selfie.png");
        }
        String language = System.getProperty("start.language");
        if (language != null) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("selected.locale", language).commit();
        }

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Screens screens = new Screens();
        screens.launch(launcher);
        screens.waitUntil(() -> !(screens.top() instanceof com.solteria.valyou.ui.splash.SplashActivity)
                || screens.messageText() != null);

        File png = new File("target/screen.png");
        screens.screenshot(png);
        System.out.println(screens.describe());
        System.out.println("Saved " + png.getPath());
    }
}
