/*
 * Runs the whole registration from the main menu to the completion screen, once with a passport
 * for Indonesia and once with both sides of a MyKad for Malaysia. The helpers are called in this
 * order: chooseCountry, captureDocument (once for a passport, twice for a MyKad), waitForOcr,
 * confirmThroughPersonalInfo, addBeneficiary and createAccount. Each helper waits for the screen
 * the previous one leads to, so they only work in that order. chooseCountry sets the shared
 * screens field. createAccount returns the account request recorded by StandIns.servers(), and the
 * tests then check its JSON fields one by one.
 */
package com.solteria.valyou;

import android.Manifest;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.solteria.valyou.domain.local.LocalService;
import com.solteria.valyou.domain.models.PersonalInfoEntity;
import com.solteria.valyou.ui.accValidation.AccValidationActivity;
import com.solteria.valyou.ui.benefitEdit.BenefitEditActivity;
import com.solteria.valyou.ui.benefitList.BenefitListActivity;
import com.solteria.valyou.ui.countrySelection.CountrySelectionActivity;
import com.solteria.valyou.ui.faceVerification.FaceVerificationActivity;
import com.solteria.valyou.ui.highRes.HighResActivity;
import com.solteria.valyou.ui.instruction.InstructionActivity;
import com.solteria.valyou.ui.paymentInit.PaymentInitActivity;
import com.solteria.valyou.ui.paymentInit.PaymentWebInterface;
import com.solteria.valyou.ui.personalInfo.PersonalInfoActivity;
import com.solteria.valyou.ui.scan.regulaScan.RegulaScanActivity;
import com.solteria.valyou.ui.success.CompletionActivity;

import org.junit.Test;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubs.Screens;
import stubs.StandIns;

import static com.solteria.valyou.Ui.click;
import static com.solteria.valyou.Ui.select;
import static com.solteria.valyou.Ui.text;
import static com.solteria.valyou.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new customer registers from the start, with a passport and with a MyKad.
 */
public class RegistrationTest extends AppTestCase {

    private Screens screens;

    /**
     * Sets the back lens to passport_idn.png and the front lens to selfie.png, overriding any
     * earlier setting. It checks that four countries are listed and waits for the first flag to
     * load before clicking the country.
     */
    private void chooseCountry(String country) {
        StandIns.cameras("passport_idn.png", "selfie.png");
        Ui.grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screens = Ui.startToMainMenu();
        click(screens.top(), R.id.btn_register);
        CountrySelectionActivity countries = screens.waitFor(CountrySelectionActivity.class);
        RecyclerView list = countries.findViewById(R.id.recy_country);
        assertEquals(4, list.getAdapter().getItemCount());
        screens.waitUntil(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.img_flag)).getDrawable() != null);
        Ui.clickRow(screens, list, R.id.frm_root, country);
        screens.waitFor(InstructionActivity.class);
    }

    /** The instruction, the camera screen and the photo shown, then Next. */
    private void captureDocument(int instructionPanel) {
        InstructionActivity instruction = screens.waitFor(InstructionActivity.class);
        assertTrue(instruction.findViewById(instructionPanel).isShown());
        click(instruction, R.id.btn_ok);
        HighResActivity highRes = screens.waitFor(HighResActivity.class);
        assertNotNull(((ImageView) highRes.findViewById(R.id.img_high_res)).getDrawable());
        click(highRes, R.id.btn_next_img);
    }

    private RegulaScanActivity waitForOcr() {
        RegulaScanActivity scan = screens.waitFor(RegulaScanActivity.class);
        // A non-empty IC field marks that OCR has filled the form.
        screens.waitUntil(() -> text(scan, R.id.edt_ic).length() > 0);
        return scan;
    }

    /** From the filled scan form to the beneficiary list: account validation, face, personal info. */
    private BenefitListActivity confirmThroughPersonalInfo(RegulaScanActivity scan, String mobile) {
        click(scan, R.id.btn_next);
        // Confirms the dialog raised by Next before account validation opens.
        screens.answerMessage(true);

        AccValidationActivity validation = screens.waitFor(AccValidationActivity.class);
        type(validation, R.id.edt_mobile_no, mobile);
        click(validation, R.id.btn_validate);

        FaceVerificationActivity face = screens.waitFor(FaceVerificationActivity.class);
        // The face step runs on its own, using the selfie from the front lens; Next becomes
        // enabled once the match is shown.
        screens.waitUntil(() -> face.findViewById(R.id.btn_next).isEnabled());
        assertNotNull(((ImageView) face.findViewById(R.id.img_ic)).getDrawable());
        assertEquals("Face matched", text(face, R.id.txt_status));
        click(face, R.id.btn_next);

        PersonalInfoActivity info = screens.waitFor(PersonalInfoActivity.class);
        select(info, R.id.spn_province, "Selangor");
        screens.waitUntil(() -> Ui.items(info, R.id.spn_city).contains("Shah Alam"));
        select(info, R.id.spn_city, "Shah Alam");
        type(info, R.id.edt_email, "customer@example.com");
        type(info, R.id.edt_post, "40000");
        type(info, R.id.edt_address, "12 Jalan Mawar, Shah Alam");
        click(info, R.id.btn_next);

        click(screens.waitFor(InstructionActivity.class), R.id.btn_ok);
        return screens.waitFor(BenefitListActivity.class);
    }

    /**
     * countryLocked states whether the recipient country spinner should be disabled. It is
     * disabled in the passport flow and enabled in the MyKad flow, where Nepal is chosen.
     */
    private void addBeneficiary(BenefitListActivity list, String firstName, boolean countryLocked) {
        click(list, R.id.img_add_benefit);
        BenefitEditActivity edit = screens.waitFor(BenefitEditActivity.class);
        assertEquals(!countryLocked, Ui.spinner(edit, R.id.spn_rec_country).getSpinner().isEnabled());
        if (!countryLocked) select(edit, R.id.spn_rec_country, "Nepal");
        type(edit, R.id.edt_fname, firstName);
        type(edit, R.id.edt_lname, "Lestari");
        type(edit, R.id.edt_contact, "628111222333");
        type(edit, R.id.edt_address, "Jalan Merdeka 1");
        click(edit, R.id.btn_save);
        screens.waitUntil(() -> screens.messageText() != null);
        assertEquals("Success: The beneficiary has been saved.", screens.messageText());
        screens.answerMessage(true);
        screens.waitFor(BenefitListActivity.class);
    }

    /** Create: permissions, location settings and a fix; returns the request the server received. */
    private JsonObject createAccount(BenefitListActivity list) throws Exception {
        Ui.grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // GPS is enabled, so Create goes on without the location settings detour shown in the
        // rules test.
        shadowOf(Ui.locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        List<JsonObject> requests = StandIns.servers().accountRequests();
        int before = requests.size();
        click(list, R.id.btn_create);
        screens.settle();
        // The latitude 3.0738 passed to gpsFix shows up later as locationLatitude in the request.
        Ui.gpsFix(3.0738, 101.5183);

        PaymentInitActivity payment = screens.waitFor(PaymentInitActivity.class);
        // Create sends exactly one account request; its index is the count taken before the click.
        assertEquals(before + 1, requests.size());
        WebView web = payment.findViewById(R.id.web);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(StandIns.servers().address() + "/portal/account/"));
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Valyou.onPaymentCompleted(true)"));
        }
        // the page with the bridge follows the portal's own links only
        assertTrue(kept(web, "https://shop.example/offer"));
        // kept returns shouldOverrideUrlLoading: true for the outside shop link and false for the
        // portal's own next step, so only portal links load inside the WebView.
        assertFalse(kept(web, url + "?step=2"));
        ((PaymentWebInterface) shadowOf(web).getJavascriptInterface("Valyou")).onPaymentCompleted(true);
        CompletionActivity done = screens.waitFor(CompletionActivity.class);
        assertEquals("Thank you", text(done, R.id.txt_title));
        return requests.get(before);
    }

    private static boolean kept(WebView web, String link) {
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(link));
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request);
    }

    @Test
    public void passportCustomerRegistersFromTheStart() throws Exception {
        chooseCountry("Indonesia");
        assertEquals(1, App.mode());
        assertFalse(App.isMykad());
        // Choosing Indonesia leaves mode 1, the MyKad flag off and the country code IDN.
        assertEquals("IDN", LocalService.instance().getSelectedCountrySync().getCountryCode());

        captureDocument(R.id.root_highres);
        RegulaScanActivity scan = waitForOcr();
        assertEquals("SITI AMINAH", text(scan, R.id.edt_fname));
        assertEquals("HASAN", text(scan, R.id.edt_lname));
        assertEquals("B1234567", text(scan, R.id.edt_ic));
        assertEquals("IDN", text(scan, R.id.edt_country_code));
        assertEquals("15/03/1992", text(scan, R.id.edt_dob));
        assertEquals("31/05/2030", text(scan, R.id.edt_doe));
        assertTrue(scan.findViewById(R.id.btn_next).isEnabled());
        type(scan, R.id.edt_mname, "BINTI");

        BenefitListActivity list = confirmThroughPersonalInfo(scan, "0198765432");
        PersonalInfoEntity person = LocalService.instance().getPersonalInfoSync();
        assertEquals("B1234567", person.getIc());
        // The mobile number 0198765432 loses its leading 0 and gains 60 in front, giving
        // 60198765432; the stored country code for Indonesia is 2.
        assertEquals("60198765432", person.getMobileNo());
        assertEquals("2", person.getCountryCode());
        assertEquals("Shah Alam", person.getCity());
        assertTrue(person.getFaceIdScore() > 75);
        assertNotNull(person.getLiveFacePath());

        addBeneficiary(list, "Dewi", true);
        RecyclerView rows = list.findViewById(R.id.recy_benfit);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertNotNull(Ui.row(rows, "Indonesia"));

        JsonObject request = createAccount(list);
        assertEquals("SITI AMINAH", request.get("firstName").getAsString());
        assertEquals("BINTI", request.get("middleName").getAsString());
        // fullName joins first, middle and last name with single spaces.
        assertEquals("SITI AMINAH BINTI HASAN", request.get("fullName").getAsString());
        assertEquals("B1234567", request.get("idNo").getAsString());
        assertEquals("60198765432", request.get("mobileNo").getAsString());
        assertEquals("Passport", request.get("idType").getAsString());
        assertEquals(3.0738, request.get("locationLatitude").getAsDouble(), 1e-6);
        assertTrue(request.get("idCardImage").getAsString().length() > 1000);
        assertTrue(request.get("livenessFaceImage").getAsString().length() > 1000);
        assertEquals(9, request.getAsJsonObject("ocrResponse").getAsJsonArray("result").get(0).getAsJsonObject()
                .getAsJsonObject("ListVerifiedFields").getAsJsonArray("pFieldMaps").size());
        assertEquals("Dewi", request.getAsJsonArray("beneficiaryList").get(0).getAsJsonObject().get("bfirstName").getAsString());
        // With the country locked, the beneficiary gets code 2, the same as the customer's
        // country.
        assertEquals("2", request.getAsJsonArray("beneficiaryList").get(0).getAsJsonObject().get("bcountryCode").getAsString());
    }

    @Test
    public void myKadCustomerRegistersWithBothSides() throws Exception {
        StandIns.cameras("mykad_front.png", "selfie.png");
        chooseCountry("Malaysia");
        // chooseCountry reset the back lens to passport_idn.png, so mykad_front.png is set again
        // before the front side is captured.
        StandIns.cameras("mykad_front.png", "selfie.png");
        assertTrue(App.isMykad());

        captureDocument(R.id.root_mykad_ocr);
        StandIns.cameras("mykad_back.png", "selfie.png");
        captureDocument(R.id.root_mykad_back);
        RegulaScanActivity scan = waitForOcr();
        assertEquals("900101145678", text(scan, R.id.edt_ic));
        assertEquals("900101-14-5678", text(scan, R.id.edt_back_doc_no));
        assertEquals("01/01/1990", text(scan, R.id.edt_dob));
        assertEquals("MYS", text(scan, R.id.edt_country_code));
        // The expiry field is hidden for a MyKad.
        assertFalse(scan.findViewById(R.id.tinp_doe).isShown());
        type(scan, R.id.edt_fname, "ALI");

        BenefitListActivity list = confirmThroughPersonalInfo(scan, "0175551234");
        assertEquals("900101-14-5678", LocalService.instance().getPersonalInfoSync().getBackSideDocNo());
        addBeneficiary(list, "Ram", false);

        JsonObject request = createAccount(list);
        assertEquals("NRIC", request.get("idType").getAsString());
        assertEquals("900101-14-5678", request.get("backIdNo").getAsString());
        assertEquals("01/01/1990", request.get("dob").getAsString());
        assertTrue(request.get("idCardBackImageWithFlash").getAsString().length() > 1000);
        // Nepal, chosen on the unlocked spinner, is sent as beneficiary country code 4.
        assertEquals("4", request.getAsJsonArray("beneficiaryList").get(0).getAsJsonObject().get("bcountryCode").getAsString());
    }
}
