/*
 * Tests registration's validations and failure paths mostly one screen at a time, instead of
 * walking the whole flow. storedPerson prepares a selected country and a stored person, and open
 * then launches a single screen on the Screens that storedPerson set up. Message dialogs are read
 * with messageText and closed with answerMessage, and waitUntil covers results that arrive
 * asynchronously. The camera tests move the main looper's clock to follow the countdown. The
 * confidence test builds the face presenter directly, with a remote service proxy that answers
 * every call with one fixed response and a view proxy that records each call it receives.
 */
package com.solteria.valyou;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.ImageView;

import com.solteria.valyou.domain.local.LocalService;
import com.solteria.valyou.domain.models.BeneficiaryEntity;
import com.solteria.valyou.domain.models.PersonalInfoEntity;
import com.solteria.valyou.provider.autoCapture.AutoCaptureActivity;
import com.solteria.valyou.ui.accValidation.AccValidationActivity;
import com.solteria.valyou.ui.benefitEdit.BenefitEditActivity;
import com.solteria.valyou.ui.benefitList.BenefitListActivity;
import com.solteria.valyou.ui.countrySelection.CountrySelectionActivity;
import com.solteria.valyou.ui.faceVerification.FaceVerificationActivity;
import com.solteria.valyou.ui.highRes.HighResActivity;
import com.solteria.valyou.ui.instruction.InstructionActivity;
import com.solteria.valyou.ui.personalInfo.PersonalInfoActivity;
import com.solteria.valyou.ui.scan.regulaScan.RegulaScanActivity;
import com.solteria.valyou.ui.success.CompletionActivity;

import com.solteria.valyou.domain.models.td.ResultIdcard;
import com.solteria.valyou.domain.models.td.TDResponse;
import com.solteria.valyou.domain.remote.IRemoteService;
import com.solteria.valyou.provider.scheduler.SchedulerManager;
import com.solteria.valyou.ui.faceVerification.FaceVerificationMvp;
import com.solteria.valyou.ui.faceVerification.FaceVerificationPresenter;

import io.reactivex.Observable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.Screens;
import stubs.StandIns;

import static com.solteria.valyou.Ui.click;
import static com.solteria.valyou.Ui.error;
import static com.solteria.valyou.Ui.text;
import static com.solteria.valyou.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The checks and error paths that registration rests on.
 */
public class RegistrationRulesTest extends AppTestCase {

    /**
     * Set by storedPerson or directly in a test; open() dereferences it, so it must be set before
     * open() is called.
     */
    private Screens screens;

    /** Master data and lists loaded, the country chosen and a person stored, as earlier steps leave them. */
    private void storedPerson(String country, String ic) {
        // Mode 1 is the same value the passport path leaves for Indonesia in the full registration
        // test.
        screens = Ui.startToMainMenu();
        App.setMode(1);
        LocalService local = LocalService.instance();
        // Selects the country whose name matches exactly. blockingGet and blockingAwait finish
        // before the person is built, because the person's country code is read from the selected
        // country just below.
        for (com.solteria.valyou.domain.models.CountryListResponseEntity entity : local.getCountryList().blockingGet()) {
            if (entity.getCountryName().equals(country)) local.setSelectedCountry(entity.getId()).blockingAwait();
        }
        PersonalInfoEntity person = new PersonalInfoEntity();
        person.setIc(ic);
        // The stored face path points at selfie.png, which is what later face comparisons are made
        // against.
        person.setFacePath(new File(StandIns.PICTURES + "selfie.png").getAbsolutePath());
        person.setCountryCode(local.getSelectedCountrySync().getCountryNo());
        // Replaces any person stored before, so each test starts from exactly this record.
        local.clearAndStorePersonalInfoSync(person);
    }

    /**
     * Launches through the Screens from storedPerson, which tracks the screens that follow.
     */
    private <T extends android.app.Activity> T open(Class<T> activity) {
        return screens.launch(new Intent(Ui.app(), activity));
    }

    @Test
    public void cameraScreenCountsDownAndTakesThePlainAndTheTorchPhoto() throws Exception {
        StandIns.cameras("passport_idn.png", null);
        AutoCaptureActivity camera = Robolectric.buildActivity(AutoCaptureActivity.class).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // idle() runs the tasks already queued, which puts 3 on the counter. Each 1500 ms step
        // lowers it by one, and 1600 ms more, 4600 ms in all, ends the screen with RESULT_OK.
        looper.idle();
        assertEquals("3", text(camera, R.id.txt_counter));
        looper.idleFor(Duration.ofMillis(1500));
        assertEquals("2", text(camera, R.id.txt_counter));
        looper.idleFor(Duration.ofMillis(1500));
        assertEquals("1", text(camera, R.id.txt_counter));
        looper.idleFor(Duration.ofMillis(1600));
        assertTrue(camera.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Intent result = shadowOf(camera).getResultIntent();
        byte[] lens = java.nio.file.Files.readAllBytes(new File(StandIns.PICTURES + "passport_idn.png").toPath());
        // Both the plain and the flash result files hold exactly the back lens bytes of
        // passport_idn.png, yet the assertion below shows they are two different paths.
        for (String extra : new String[]{AutoCaptureActivity.EXTRA_IMG_PATH, AutoCaptureActivity.EXTRA_IMG_FLASH_PATH}) {
            assertTrue(Arrays.equals(lens, java.nio.file.Files.readAllBytes(new File(result.getStringExtra(extra)).toPath())));
        }
        assertFalse(result.getStringExtra(AutoCaptureActivity.EXTRA_IMG_PATH).equals(result.getStringExtra(AutoCaptureActivity.EXTRA_IMG_FLASH_PATH)));
    }

    @Test
    public void cameraScreenCountsDownOnceAfterADialogOverIt() {
        StandIns.cameras("passport_idn.png", null);
        ActivityController<AutoCaptureActivity> camera = Robolectric.buildActivity(AutoCaptureActivity.class).setup();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(1000));
        // Pausing and resuming at 1000 ms restarts the countdown. At 1000 + 3600 = 4600 ms the
        // screen would be finished if the first countdown were still running, but it is not. It
        // finishes only 1000 ms later, which is 4600 ms after the resume, as in the previous test.
        camera.pause().resume();
        looper.idleFor(Duration.ofMillis(3600));
        assertFalse(camera.get().isFinishing());
        looper.idleFor(Duration.ofMillis(1000));
        assertTrue(camera.get().isFinishing());
    }

    @Test
    public void scanScreenStartsTheCaptureOnlyWhenFirstOpened() {
        ActivityController<RegulaScanActivity> scan = Robolectric.buildActivity(RegulaScanActivity.class).setup();
        // The first setup starts one activity for result; after recreate no second one is started.
        assertNotNull(shadowOf(scan.get()).getNextStartedActivityForResult());
        scan.recreate();
        assertNull(shadowOf(scan.get()).getNextStartedActivityForResult());
    }

    @Test
    public void documentCaptureNeedsAPhotoWithAFace() {
        StandIns.cameras("passport_idn.png", null);
        screens = new Screens();
        screens.launch(HighResActivity.class);
        // The instruction screen opens over HighResActivity at launch. Backing out of it leaves no
        // external intent started and no image shown.
        screens.waitFor(InstructionActivity.class).onBackPressed();
        HighResActivity highRes = screens.waitFor(HighResActivity.class);
        assertTrue(screens.external.isEmpty());
        assertNull(((ImageView) highRes.findViewById(R.id.img_high_res)).getDrawable());
        click(highRes, R.id.btn_next_img);
        assertEquals("Error: Please capture the document first.", screens.messageText());
        screens.answerMessage(true);

        // With no back picture configured, a capture still leaves nothing to go on, so Next gives
        // the same capture-first error.
        StandIns.cameras(null, null);
        click(highRes, R.id.btn_capture);
        screens.waitFor(HighResActivity.class);
        click(highRes, R.id.btn_next_img);
        assertEquals("Error: Please capture the document first.", screens.messageText());
        screens.answerMessage(true);

        StandIns.cameras("mykad_back.png", null);
        click(highRes, R.id.btn_capture);
        screens.waitFor(HighResActivity.class);
        click(highRes, R.id.btn_next_img);
        // The face check on mykad_back.png ends asynchronously, so the test waits for the message;
        // HighResActivity stays open after it.
        screens.waitUntil(() -> screens.messageText() != null);
        assertEquals("Error: No face was found on the document.", screens.messageText());
        assertFalse(highRes.isFinishing());
    }

    @Test
    public void scanFormChecksEveryField() {
        storedPerson("Malaysia", null);
        // Setting the MyKad flag brings in the back document number field and its cross-check
        // against the IC.
        App.setIsMykad(true);
        open(RegulaScanActivity.class);
        screens.waitFor(InstructionActivity.class).onBackPressed();
        screens.waitFor(HighResActivity.class).onBackPressed();
        RegulaScanActivity scan = screens.waitFor(RegulaScanActivity.class);

        type(scan, R.id.edt_ic, "900101145678");
        // 900101-14-5679 does not match the IC 900101145678. The later value 900101-14-5678 does,
        // which shows the dashes are ignored in the comparison.
        type(scan, R.id.edt_back_doc_no, "900101-14-5679");
        // 31/02/1990 gets the date format error, because February has no 31st.
        type(scan, R.id.edt_dob, "31/02/1990");
        click(scan, R.id.btn_next);
        assertEquals("This field is required", error(scan, R.id.tinp_fname));
        assertEquals("This field is required", error(scan, R.id.tinp_lname));
        assertNull(error(scan, R.id.tinp_ic));
        assertEquals("The numbers on the front and back do not match", error(scan, R.id.tinp_back_doc_no));
        assertEquals("Enter a date as dd/mm/yyyy", error(scan, R.id.tinp_dob));
        assertNull(error(scan, R.id.tinp_doe));
        assertEquals("Error: Please fill in all the mandatory fields correctly.", screens.messageText());
        screens.answerMessage(true);

        // 01/01/2015 is a valid date but fails the 18-years check.
        type(scan, R.id.edt_dob, "01/01/2015");
        click(scan, R.id.btn_next);
        assertEquals("You must be 18 years or older", error(scan, R.id.tinp_dob));
        screens.answerMessage(true);

        type(scan, R.id.edt_fname, "ALI");
        type(scan, R.id.edt_lname, "AHMAD");
        type(scan, R.id.edt_back_doc_no, "900101-14-5678");
        type(scan, R.id.edt_dob, "01/01/1990");
        click(scan, R.id.btn_next);
        screens.settle();
        assertNull(error(scan, R.id.tinp_dob));
        // Every field now passes, but the capture was backed out earlier, so the images check is
        // what fails.
        assertEquals("Error: Some document images are missing. Please scan again.", screens.messageText());
    }

    @Test
    public void documentOfAnotherCountryIsRefused() {
        StandIns.cameras("passport_idn.png", "selfie.png");
        screens = Ui.startToMainMenu();
        Ui.grant(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screens.top(), R.id.btn_register);
        CountrySelectionActivity countries = screens.waitFor(CountrySelectionActivity.class);
        // Bangladesh is chosen while the back lens shows passport_idn.png, whose country is IDN in
        // the full flow, so the document is refused and Next stays disabled.
        Ui.clickRow(screens, countries.findViewById(R.id.recy_country), R.id.frm_root, "Bangladesh");
        click(screens.waitFor(InstructionActivity.class), R.id.btn_ok);
        click(screens.waitFor(HighResActivity.class), R.id.btn_next_img);
        RegulaScanActivity scan = screens.waitFor(RegulaScanActivity.class);
        screens.waitUntil(() -> screens.messageText() != null);
        assertEquals("Error: The document does not belong to the selected country.", screens.messageText());
        assertFalse(scan.findViewById(R.id.btn_next).isEnabled());
        screens.answerMessage(true);

        // a picture without a readable document
        StandIns.cameras("selfie.png", "selfie.png");
        click(scan, R.id.btn_scan);
        click(screens.waitFor(InstructionActivity.class), R.id.btn_ok);
        click(screens.waitFor(HighResActivity.class), R.id.btn_next_img);
        screens.waitFor(RegulaScanActivity.class);
        screens.waitUntil(() -> screens.messageText() != null);
        assertEquals("Error: No document could be read from the picture", screens.messageText());
        assertFalse(scan.findViewById(R.id.btn_next).isEnabled());
    }

    @Test
    public void sanctionedNameStopsRegistration() {
        StandIns.cameras("passport_idn.png", "selfie.png");
        screens = Ui.startToMainMenu();
        Ui.grant(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screens.top(), R.id.btn_register);
        Ui.clickRow(screens, screens.waitFor(CountrySelectionActivity.class).findViewById(R.id.recy_country), R.id.frm_root, "Indonesia");
        click(screens.waitFor(InstructionActivity.class), R.id.btn_ok);
        click(screens.waitFor(HighResActivity.class), R.id.btn_next_img);
        RegulaScanActivity scan = screens.waitFor(RegulaScanActivity.class);
        screens.waitUntil(() -> text(scan, R.id.edt_ic).length() > 0);
        type(scan, R.id.edt_fname, "John");
        type(scan, R.id.edt_lname, "Doe Watchlisted");
        click(scan, R.id.btn_next);
        // Answers the confirmation that appears after Next; the sanction result only arrives after
        // that.
        screens.answerMessage(true);
        screens.waitUntil(() -> screens.messageText() != null);
        assertEquals("Error: The name is on the sanction list", screens.messageText());
        screens.answerMessage(true);
        assertTrue(scan.isFinishing());
        // The full name is stored even though the check refuses it, and the scan screen closes
        // once the error is dismissed.
        assertEquals("John Doe Watchlisted", LocalService.instance().getPersonalInfoSync().getFullName());
    }

    @Test
    public void accountValidationChecksTheNumberAndAnExistingAccount() {
        storedPerson("Indonesia", "A7654321");
        AccValidationActivity validation = open(AccValidationActivity.class);
        // 12345 fails the number check at once, without a message dialog.
        type(validation, R.id.edt_mobile_no, "12345");
        click(validation, R.id.btn_validate);
        assertEquals("Invalid mobile number", error(validation, R.id.tinp_mobile_no));

        type(validation, R.id.edt_mobile_no, "0112223333");
        click(validation, R.id.btn_validate);
        assertNull(error(validation, R.id.tinp_mobile_no));
        screens.waitUntil(() -> screens.messageText() != null);
        assertEquals("Error: An account already exists for these details.", screens.messageText());
        // When validation fails with the existing-account message, the mobile number is not
        // stored, and the screen closes once the message is dismissed.
        assertNull(LocalService.instance().getPersonalInfoSync().getMobileNo());
        screens.answerMessage(true);
        assertTrue(validation.isFinishing());
    }

    @Test
    public void anotherFaceDoesNotMatchAndNoNetworkIsReported() {
        storedPerson("Indonesia", "B1234567");
        // Only the front lens is set: other_face.png against the stored selfie gives the no-match
        // status and a disabled Next.
        StandIns.cameras(null, "other_face.png");
        FaceVerificationActivity face = open(FaceVerificationActivity.class);
        screens.waitUntil(() -> face.findViewById(R.id.ll_status).isShown());
        assertEquals("Face did not match", text(face, R.id.txt_status));
        assertFalse(face.findViewById(R.id.btn_next).isEnabled());

        StandIns.cameras(null, "selfie.png");
        // Points the valyou.server property at a local port where the connection fails. The test
        // expects the no-network message, with the status hidden and Next still disabled.
        System.setProperty("valyou.server", "http://127.0.0.1:9");
        click(face, R.id.btn_verify);
        screens.waitUntil(() -> screens.messageText() != null);
        assertEquals("Error: No network connection.", screens.messageText());
        assertFalse(face.findViewById(R.id.ll_status).isShown());
        assertFalse(face.findViewById(R.id.btn_next).isEnabled());
    }

    @Test
    public void onlyAConfidenceAbove75IsAMatch() throws Exception {
        storedPerson("Indonesia", "B1234567");
        String selfie = android.util.Base64.encodeToString(
                java.nio.file.Files.readAllBytes(new File(StandIns.PICTURES + "selfie.png").toPath()), android.util.Base64.NO_WRAP);
        // 75.0 and 75.1 sit on either side of the threshold; a fresh presenter and call list are
        // built for each.
        for (double confidence : new double[]{75.0, 75.1}) {
            ResultIdcard result = new ResultIdcard();
            result.setConfidence(confidence);
            result.setLivenessImageBase64(selfie);
            TDResponse response = new TDResponse();
            response.setResultIdcard(result);
            IRemoteService remote = (IRemoteService) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{IRemoteService.class}, (proxy, method, args) -> Observable.just(response));
            List<String> calls = new ArrayList<>();
            FaceVerificationMvp.View view = (FaceVerificationMvp.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{FaceVerificationMvp.View.class}, (proxy, method, args) -> {
                        // Records calls as name plus Arrays.toString of the arguments, so
                        // showResult(true) becomes showResult[true].
                        calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                        // Boolean methods answer false and every other method answers null.
                        return method.getReturnType() == boolean.class ? false : null;
                    });

            FaceVerificationPresenter presenter = new FaceVerificationPresenter(LocalService.instance(), remote, SchedulerManager.instance());
            presenter.attachView(view);
            presenter.init(1, null);
            // init(1, null) has to reach startLiveDetection before the face result is fed in.
            screens.waitUntil(() -> calls.contains("startLiveDetection"));
            presenter.onFaceDetectionCompleted(selfie);
            screens.waitUntil(() -> calls.stream().anyMatch(call -> call.startsWith("showResult")));
            boolean match = confidence > 75;
            assertTrue(calls.toString(), calls.contains("showResult[" + match + "]"));
            // 75.0 expects showResult[false] and enableNextBtn[false]; 75.1 expects both true.
            assertTrue(calls.contains("enableNextBtn[" + match + "]"));
        }
    }

    @Test
    public void personalInfoOffersTheProvincesCitiesAndChecksTheFields() {
        storedPerson("Indonesia", "B1234567");
        PersonalInfoActivity info = open(PersonalInfoActivity.class);
        assertEquals("Indonesia", text(info, R.id.edt_nat));
        assertEquals("[Johor, Kuala Lumpur, Penang, Selangor]", Ui.items(info, R.id.spn_province));
        Ui.select(info, R.id.spn_province, "Selangor");
        // The city list fills asynchronously after the province is chosen, so the test waits for
        // an entry.
        screens.waitUntil(() -> Ui.items(info, R.id.spn_city).contains("Shah Alam"));
        assertEquals("[Klang, Petaling Jaya, Shah Alam]", Ui.items(info, R.id.spn_city));

        type(info, R.id.edt_email, "not-an-email");
        // A four-digit postcode is rejected; the full flow accepts the five-digit 40000.
        type(info, R.id.edt_post, "4000");
        click(info, R.id.btn_next);
        assertEquals("Invalid email address", error(info, R.id.tinp_email));
        assertEquals("Invalid postcode", error(info, R.id.tinp_post));
        assertEquals("This field is required", error(info, R.id.tinp_address));
        assertEquals("Error: Please fill in all the mandatory fields correctly.", screens.messageText());
        // The screen stays open when its fields fail.
        assertFalse(info.isFinishing());
    }

    @Test
    public void beneficiaryListNeedsOneBeneficiaryAndDeletesAfterConfirmation() {
        storedPerson("Indonesia", "B1234567");
        screens.launch(new Intent(Ui.app(), BenefitListActivity.class));
        click(screens.waitFor(InstructionActivity.class), R.id.btn_ok);
        BenefitListActivity list = screens.waitFor(BenefitListActivity.class);
        click(list, R.id.btn_create);
        // Create with an empty list is refused before any permission request.
        assertEquals("Error: Add at least one beneficiary.", screens.messageText());
        screens.answerMessage(true);

        click(list, R.id.img_add_benefit);
        BenefitEditActivity edit = screens.waitFor(BenefitEditActivity.class);
        type(edit, R.id.edt_fname, "Dewi");
        click(edit, R.id.btn_save);
        assertEquals("This field is required", error(edit, R.id.tinp_lname));
        assertEquals("This field is required", error(edit, R.id.tinp_contact));
        assertEquals("This field is required", error(edit, R.id.tinp_address));
        // Only the filled first name passes; every other required field gets the required error.
        assertNull(error(edit, R.id.tinp_fname));
        screens.answerMessage(true);
        type(edit, R.id.edt_lname, "Lestari");
        type(edit, R.id.edt_contact, "628111222333");
        type(edit, R.id.edt_address, "Jalan Merdeka 1");
        click(edit, R.id.btn_save);
        screens.waitUntil(() -> screens.messageText() != null);
        screens.answerMessage(true);

        android.support.v7.widget.RecyclerView rows = screens.waitFor(BenefitListActivity.class).findViewById(R.id.recy_benfit);
        screens.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        Ui.clickRow(screens, rows, R.id.img_edit, "Dewi");
        BenefitEditActivity again = screens.waitFor(BenefitEditActivity.class);
        assertEquals("Dewi", text(again, R.id.edt_fname));
        type(again, R.id.edt_fname, "Dewi Ayu");
        click(again, R.id.btn_save);
        screens.waitUntil(() -> screens.messageText() != null);
        screens.answerMessage(true);
        screens.waitFor(BenefitListActivity.class);
        // The row is found by its displayed text, which the test expects to contain two spaces
        // between the first and last names.
        screens.waitUntil(() -> Ui.row(rows, "Dewi Ayu  Lestari") != null);
        assertEquals(1, LocalService.instance().getAllBenefitSync().size());

        // Create asks for the location and phone permissions, then for the location settings
        click(list, R.id.btn_create);
        String[] permissions = shadowOf(list).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE), Arrays.asList(permissions));
        Ui.grant(permissions);
        shadowOf(Ui.locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Delivers request code 250 with both permissions granted. With GPS disabled, the location
        // settings screen is launched.
        list.onRequestPermissionsResult(250, permissions, new int[]{0, 0});
        screens.settle();
        assertTrue(screens.external.stream().anyMatch(intent -> Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(intent.getAction())));

        Ui.clickRow(screens, rows, R.id.img_delete, "Dewi Ayu");
        assertEquals("Confirmation: Do you want to delete this beneficiary?", screens.messageText());
        // Answering no keeps the row; only a yes removes it from the list and from storage.
        screens.answerMessage(false);
        assertEquals(1, rows.getAdapter().getItemCount());
        Ui.clickRow(screens, rows, R.id.img_delete, "Dewi Ayu");
        screens.answerMessage(true);
        screens.waitUntil(() -> rows.getAdapter().getItemCount() == 0);
        assertTrue(LocalService.instance().getAllBenefitSync().isEmpty());
    }

    @Test
    public void completionScreenShowsAFailure() {
        screens = new Screens();
        // EXTRA_SUCCESS set to false selects the error title and message.
        CompletionActivity done = screens.launch(new Intent(Ui.app(), CompletionActivity.class).putExtra(CompletionActivity.EXTRA_SUCCESS, false));
        assertEquals("Error", text(done, R.id.txt_title));
        assertEquals("Your account request could not be completed.", text(done, R.id.txt_msg));
    }
}
