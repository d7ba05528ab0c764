package com.solteria.valyou;

import android.app.AlertDialog;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.solteria.valyou.domain.local.LocalService;
import com.solteria.valyou.domain.models.BeneficiaryEntity;
import com.solteria.valyou.ui.languageSelection.LanguageSelectionActivity;
import com.solteria.valyou.ui.mainMenu.MainMenuActivity;
import com.solteria.valyou.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;

import stubs.Screens;
import stubs.StandIns;

import static com.solteria.valyou.Ui.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The start: root check, master data and lists, clean-up, language selection.
 */
public class StartupTest extends AppTestCase {

    @Test
    public void firstStartLoadsTheDataClearsTheLastSessionAndAsksForTheLanguage() throws Exception {
        StandIns.servers();
        // A leftover image and a saved beneficiary are planted before launch; both must be gone
        // afterwards, which shows the start clears the last session's files and records.
        File stale = new File(Environment.getExternalStorageDirectory(), ".valyou_img/IMG-1.jpg");
        // Both mkdirs and createNewFile must succeed, so this fails at once if the folder already
        // exists, rather than later at the exists check.
        assertTrue(stale.getParentFile().mkdirs() && stale.createNewFile());
        BeneficiaryEntity beneficiary = new BeneficiaryEntity();
        beneficiary.setFname("Old");
        LocalService.instance().insertBeneficiary(beneficiary).blockingAwait();

        Screens screens = new Screens();
        screens.launch(SplashActivity.class);
        // The stored tables are read only after this screen appears, so the counts below come from
        // a finished load.
        LanguageSelectionActivity language = screens.waitFor(LanguageSelectionActivity.class);
        LocalService local = LocalService.instance();
        assertEquals(4, local.getMasterProvinces().blockingGet().size());
        // Cities are looked up by the province name, and each city returned keeps that name as its
        // parent location.
        assertEquals("Selangor", local.getCityByProvinceName("Selangor").blockingGet().get(0).getParentLocation());
        assertEquals(2, local.getMasterIdTypes().blockingGet().size());
        assertEquals(4, local.getMasterNationalities().blockingGet().size());
        assertEquals(5, local.getMasterOccupations().blockingGet().size());
        assertEquals("Nepal", local.getRecCountryNameById("4"));
        assertEquals(4, local.getMasterRelations().blockingGet().size());
        assertEquals("Maybank", local.getMasterBanks().blockingGet().get(0).getBankName());
        assertEquals(4, local.getCountryList().blockingGet().size());
        assertFalse(stale.exists());
        assertTrue(local.getAllBenefitSync().isEmpty());

        // The spinner offers the language names in exactly this order; Ui.items formats them as
        // one list string.
        assertEquals("[Bangladesh, English, Indonesia, Mandarin, Nepal, Urdu, Vietnamese]", Ui.items(language, R.id.spn_lang));
        Ui.select(language, R.id.spn_lang, "Mandarin");
        click(language, R.id.btn_select);
        MainMenuActivity menu = screens.waitFor(MainMenuActivity.class);
        // Picking the Mandarin entry stores the code zh, not the display name.
        assertEquals("zh", local.getPreferredLang());
        assertEquals("Version : 1.1.10", Ui.text(menu, R.id.txt_version));
    }

    @Test
    public void laterStartsGoToTheMainMenuInTheChosenLanguage() {
        StandIns.servers();
        // A stored selected.locale marks an earlier start, so the splash skips language selection;
        // commit writes it synchronously, before the launch reads it.
        PreferenceManager.getDefaultSharedPreferences(Ui.app()).edit().putString("selected.locale", "vi").commit();
        Screens screens = new Screens();
        screens.launch(SplashActivity.class);
        MainMenuActivity menu = screens.waitFor(MainMenuActivity.class);
        // The main menu's own resources carry the stored locale, so the language is applied, not
        // only saved.
        assertEquals("vi", menu.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void failedLoadOffersReloadAndExit() {
        // The server property is set so that the master-data load fails, as the asserted message
        // shows.
        System.setProperty("valyou.server", "http://127.0.0.1:9");
        Screens screens = new Screens();
        SplashActivity splash = screens.launch(SplashActivity.class);
        screens.waitUntil(() -> screens.messageText() != null);
        assertEquals("Error: Failed to load the master data.", screens.messageText());
        // The negative answer exits: it finishes the splash screen.
        screens.answerMessage(false);
        assertTrue(splash.isFinishing());

        // The property is set again so the second launch also fails at first; a fresh Screens
        // gives it its own activity stack.
        System.setProperty("valyou.server", "http://127.0.0.1:9");
        Screens again = new Screens();
        again.launch(SplashActivity.class);
        again.waitUntil(() -> again.messageText() != null);
        // The servers come up only after the error is shown, so the positive answer, reload, is
        // what loads the data and moves on to language selection.
        StandIns.servers();
        again.answerMessage(true);
        again.waitFor(LanguageSelectionActivity.class);
    }

    @Test
    public void rootedDeviceGetsOnlyTheExitDialog() {
        StandIns.servers();
        // A test-keys tag among the build tags makes the device count as rooted.
        ShadowBuild.setTags("release-keys,test-keys");
        Screens screens = new Screens();
        screens.launch(SplashActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Exactly one dialog has been shown, so nothing else opened alongside the exit dialog.
        assertTrue(ShadowAlertDialog.getShownDialogs().size() == 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        screens.settle();
        // Its button kills the process; the splash stays on top, and no provinces were stored.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertTrue(screens.top() instanceof SplashActivity);
        assertTrue(LocalService.instance().getMasterProvinces().blockingGet().isEmpty());
    }
}
