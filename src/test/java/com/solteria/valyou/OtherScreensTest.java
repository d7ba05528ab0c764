/*
 * Walks through screens outside the main flows. It checks registration asking for permissions,
 * where a denial offers app settings and a grant moves on to country selection; a language change
 * that persists and survives recreating settings and the main menu; a bank choice stored as its
 * code and carried by the account request; capturing and checking the MyKad back side; the country
 * list's reload and exit dialog; and the coming-soon layout.
 */
package com.solteria.valyou;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.provider.Settings;

import com.google.gson.Gson;
import com.solteria.valyou.domain.local.LocalService;
import com.solteria.valyou.domain.models.PersonalInfoEntity;
import com.solteria.valyou.domain.remote.RemoteService;
import com.solteria.valyou.helper.DeviceHelper;
import com.solteria.valyou.provider.scheduler.SchedulerManager;
import com.solteria.valyou.ui.accValidation.AccValidationActivity;
import com.solteria.valyou.ui.bankInfo.BankInfoActivity;
import com.solteria.valyou.ui.benefitList.BenefitListPresenter;
import com.solteria.valyou.ui.commingSoon.CommingSoonActivity;
import com.solteria.valyou.ui.countrySelection.CountrySelectionActivity;
import com.solteria.valyou.ui.highRes.HighResActivity;
import com.solteria.valyou.ui.instruction.InstructionActivity;
import com.solteria.valyou.ui.mainMenu.MainMenuActivity;
import com.solteria.valyou.ui.mykadBack.MyKadBackSideActivity;
import com.solteria.valyou.ui.personalInfo.PersonalInfoActivity;
import com.solteria.valyou.ui.setting.SettingActivity;

import io.reactivex.Single;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.util.ArrayList;

import stubs.Screens;
import stubs.StandIns;

import static com.solteria.valyou.Ui.click;
import static com.solteria.valyou.Ui.error;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main menu, settings, bank selection, the MyKad back side and the coming-soon screen.
 */
public class OtherScreensTest extends AppTestCase {

    /**
     * The three permissions the register button must request, in this order; the answer arrays
     * below match them position by position.
     */
    private static final String[] CAMERA_AND_STORAGE = {
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void registerAsksForPermissionsAndDeniedForGoodLeadsToTheAppSettings() {
        Screens screens = Ui.startToMainMenu();
        MainMenuActivity menu = (MainMenuActivity) screens.top();
        click(menu, R.id.btn_register);
        // The last request recorded by the activity's shadow supplies the request code that both
        // answers must echo.
        ShadowActivity.PermissionsRequest request = shadowOf(menu).getLastRequestedPermission();
        assertArrayEquals(CAMERA_AND_STORAGE, request.requestedPermissions);

        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        menu.onRequestPermissionsResult(request.requestCode, CAMERA_AND_STORAGE, denied);
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The app needs these permissions to work. Please allow them in the app settings.",
                shadowOf(settings).getMessage().toString());
        // Three denials bring up the settings dialog, and its positive button starts an external
        // intent for the app's details settings.
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        screens.settle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, screens.external.get(0).getAction());

        Ui.grant(CAMERA_AND_STORAGE);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        menu.onRequestPermissionsResult(request.requestCode, CAMERA_AND_STORAGE, granted);
        // With all three granted, registering goes on to country selection and puts the app in
        // mode 1.
        screens.waitFor(CountrySelectionActivity.class);
        assertEquals(1, App.mode());
    }

    @Test
    public void settingsChangeTheLanguageAndReturnToTheMainMenu() {
        Screens screens = Ui.startToMainMenu();
        MainMenuActivity menu = (MainMenuActivity) screens.top();
        shadowOf(menu).clickMenuItem(R.id.menu_setting);
        SettingActivity settings = screens.waitFor(SettingActivity.class);
        // Opening settings finishes the main menu, which is why SettingActivity's back starts the
        // menu again.
        assertTrue(menu.isFinishing());

        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.frm_setting);
        ListPreference language = (ListPreference) fragment.findPreference("selected.locale");
        assertEquals("English", language.getEntry());
        System.gc(); // preference listeners are held weakly
        // The change stores the language and recreates the settings screen, so the top activity is
        // a new instance whose locale is already "ne".
        language.setValue("ne");
        screens.settle();
        assertEquals("ne", LocalService.instance().getPreferredLang());
        SettingActivity recreated = (SettingActivity) screens.top();
        assertEquals("ne", recreated.getResources().getConfiguration().getLocales().get(0).getLanguage());

        recreated.onBackPressed();
        MainMenuActivity again = screens.waitFor(MainMenuActivity.class);
        // The main menu started by back also comes up in the stored language.
        assertEquals("ne", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void chosenBankIsStoredAndCarriedByTheAccountRequest() {
        Screens screens = Ui.startToMainMenu();
        // The bank screen starts from an empty stored personal record.
        LocalService.instance().clearAndStorePersonalInfoSync(new PersonalInfoEntity());
        BankInfoActivity bank = screens.launch(new Intent(Ui.app(), BankInfoActivity.class));
        assertEquals("[Maybank, CIMB Bank, RHB Bank]", Ui.items(bank, R.id.spn_bank_name));
        Ui.select(bank, R.id.spn_bank_name, "CIMB Bank");
        click(bank, R.id.btn_next);
        screens.waitFor(PersonalInfoActivity.class);
        // The spinner lists display names, but the stored value is the short code: choosing "CIMB
        // Bank" stores "CIMB".
        assertEquals("CIMB", LocalService.instance().getBankInfoSync().getBankName());

        Ui.grant(Manifest.permission.READ_PHONE_STATE);
        BenefitListPresenter presenter = new BenefitListPresenter(LocalService.instance(), RemoteService.instance(),
                SchedulerManager.instance(), DeviceHelper.instance(Ui.app()));
        // prepareAccJson is private, so it is called by reflection with a null Location; the
        // serialised request must carry the stored bank code.
        Single<?> request = ReflectionHelpers.callInstanceMethod(presenter, "prepareAccJson",
                ClassParameter.from(Location.class, null));
        assertTrue(new Gson().toJson(request.blockingGet()).contains("\"bank\":\"CIMB\""));
    }

    @Test
    public void myKadBackSideIsCapturedReadAndLeadsToAccountValidation() {
        Screens screens = Ui.startToMainMenu();
        // MyKad mode and a stored front-side picture path are set up before the back-side screen
        // opens.
        App.setIsMykad(true);
        PersonalInfoEntity person = new PersonalInfoEntity();
        person.setFullPathWithoutFlash(new File(StandIns.PICTURES + "mykad_front.png").getAbsolutePath());
        LocalService.instance().clearAndStorePersonalInfoSync(person);
        StandIns.cameras("mykad_back.png", null);

        MyKadBackSideActivity back = screens.launch(new Intent(Ui.app(), MyKadBackSideActivity.class));
        click(back, R.id.btn_scan);
        InstructionActivity instruction = screens.waitFor(InstructionActivity.class);
        // The instruction screen shows its MyKad back-side variant.
        assertTrue(instruction.findViewById(R.id.root_mykad_back).isShown());
        click(instruction, R.id.btn_ok);
        click(screens.waitFor(HighResActivity.class), R.id.btn_next_img);
        screens.waitFor(MyKadBackSideActivity.class);
        assertNotNull(LocalService.instance().getBackSideDocWithoutFlashSync());
        screens.settle();
        // After capture the back-side picture is stored and no error message follows.
        assertEquals(null, screens.messageText());

        click(back, R.id.btn_next);
        // Next without an IC number shows the required error; the dashed form "900101-14-5678" is
        // accepted and leads to account validation.
        assertEquals("This field is required", error(back, R.id.tinp_ic));
        Ui.type(back, R.id.edt_ic, "900101-14-5678");
        click(back, R.id.btn_next);
        screens.waitFor(AccValidationActivity.class);
    }

    @Test
    public void countryListThatCannotBeReadOffersReloadAndExit() {
        Screens screens = Ui.startToMainMenu();
        CountrySelectionActivity countries = screens.launch(new Intent(Ui.app(), CountrySelectionActivity.class));
        assertFalse(countries.findViewById(R.id.txt_no_item).isShown());
        // The stored country list is emptied before the dialog is answered, so the reload finds
        // nothing.
        LocalService.instance().saveCountryList(new ArrayList<>()).blockingAwait();
        // the dialog that the screen gets when its list cannot be read
        countries.showMessage(R.string.error, R.string.err_no_country, R.drawable.ic_error, R.string.reload, R.string.exit, false, CountrySelectionActivity.DIALOG_EXIT);
        // The positive answer reloads: the screen stays and shows its empty-list text; the
        // negative answer below exits and finishes the screen.
        screens.answerMessage(true);
        screens.settle();
        assertTrue(countries.findViewById(R.id.txt_no_item).isShown());
        countries.showMessage(R.string.error, R.string.err_no_country, R.drawable.ic_error, R.string.reload, R.string.exit, false, CountrySelectionActivity.DIALOG_EXIT);
        screens.answerMessage(false);
        assertTrue(countries.isFinishing());
    }

    @Test
    public void comingSoonScreenShowsItsLayout() {
        Screens screens = new Screens();
        screens.launch(CommingSoonActivity.class);
        // The layout's "Coming soon" text must appear in the description of what is on screen.
        assertTrue(screens.describe().contains("Coming soon"));
    }
}
