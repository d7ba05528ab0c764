/*
 * Drives beneficiary mode through the app's screens. signInScreen grants camera and storage
 * permissions, opens the main menu, taps the beneficiary button and checks the mode is 2; signIn
 * then fills and submits the sign-in form. The tests cover listing, adding, editing and refreshing
 * beneficiaries, sign-in validation and a refused PIN, a face that doesn't match, and server and
 * network failures. The screens field is shared state: signInScreen or the test itself must assign
 * it before signIn, saveBeneficiary or any assertion on messages runs.
 */
package com.solteria.valyou;

import android.Manifest;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.solteria.valyou.domain.local.LocalService;
import com.solteria.valyou.ui.benefitAuth.BenefitAuthActivity;
import com.solteria.valyou.ui.benefitEdit.BenefitEditActivity;
import com.solteria.valyou.ui.benefitList.BenefitListActivity;
import com.solteria.valyou.ui.faceVerification.FaceVerificationActivity;
import com.solteria.valyou.ui.instruction.InstructionActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.Screens;
import stubs.StandIns;

import static com.solteria.valyou.Ui.click;
import static com.solteria.valyou.Ui.error;
import static com.solteria.valyou.Ui.text;
import static com.solteria.valyou.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * An existing customer manages the beneficiaries on the server (mode 2).
 */
public class BeneficiaryModeTest extends AppTestCase {

    /**
     * Assigned by signInScreen, or directly in serverFailureAndNoNetworkAreShown; every message
     * check and wait goes through it.
     */
    private Screens screens;

    private BenefitAuthActivity signInScreen() {
        Ui.grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screens = Ui.startToMainMenu();
        click(screens.top(), R.id.btn_beneficiary);
        BenefitAuthActivity auth = screens.waitFor(BenefitAuthActivity.class);
        // The beneficiary button is what puts the app in mode 2, before any sign-in happens.
        assertEquals(2, App.mode());
        return auth;
    }

    private void signIn(BenefitAuthActivity auth, String mobile, String pin) {
        type(auth, R.id.edt_mobile_no, mobile);
        type(auth, R.id.edt_pin, pin);
        click(auth, R.id.btn_auth);
    }

    private void saveBeneficiary(BenefitEditActivity edit) {
        click(edit, R.id.btn_save);
        // Saving answers with a success message that must be acknowledged before the list screen
        // comes back; callers wait for BenefitListActivity afterwards.
        screens.waitUntil(() -> screens.messageText() != null);
        assertEquals("Success: The beneficiary has been saved.", screens.messageText());
        screens.answerMessage(true);
    }

    @Test
    public void existingCustomerManagesBeneficiaries() throws Exception {
        StandIns.cameras(null, "selfie.png");
        signIn(signInScreen(), "0123456789", "1234");

        // A successful sign-in leads through an instruction screen that must be dismissed before
        // the list appears.
        click(screens.waitFor(InstructionActivity.class), R.id.btn_ok);
        BenefitListActivity list = screens.waitFor(BenefitListActivity.class);
        // The signed-in customer's stored country code is "2"; the add form below presets that
        // same code and disables its country spinner.
        assertEquals("2", LocalService.instance().getPersonalInfoSync().getCountryCode());
        // In this mode the list offers the floating add button instead of the create button, and
        // its rows hide their delete icon.
        assertTrue(list.findViewById(R.id.fab_benefit).isShown());
        assertFalse(list.findViewById(R.id.btn_create).isShown());
        RecyclerView rows = list.findViewById(R.id.recy_benfit);
        // The count is waited for rather than asserted at once, since the list fills only after
        // the server answers; the server starts with two beneficiaries.
        screens.waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(Ui.texts(Ui.row(rows, "Dewi")).contains("Sibling|Indonesia"));
        assertFalse(Ui.row(rows, "Dewi").findViewById(R.id.img_delete).isShown());

        click(list, R.id.fab_benefit);
        BenefitEditActivity add = screens.waitFor(BenefitEditActivity.class);
        assertEquals("2", Ui.spinner(add, R.id.spn_rec_country).getCurrentIdCode());
        assertFalse(Ui.spinner(add, R.id.spn_rec_country).getSpinner().isEnabled());
        type(add, R.id.edt_fname, "Sri");
        type(add, R.id.edt_lname, "Wahyuni");
        type(add, R.id.edt_contact, "628777888999");
        type(add, R.id.edt_address, "Jalan Kenanga 3, Surabaya");
        saveBeneficiary(add);
        screens.waitFor(BenefitListActivity.class);
        // rows belongs to the first list screen, so the new row must show up in that same screen's
        // adapter, taking the count from two to three.
        screens.waitUntil(() -> rows.getAdapter().getItemCount() == 3);

        Ui.clickRow(screens, rows, R.id.ll_root, "Budi");
        BenefitEditActivity edit = screens.waitFor(BenefitEditActivity.class);
        assertEquals("Budi", text(edit, R.id.edt_fname));
        assertEquals("Parent", Ui.spinner(edit, R.id.spn_rel).getCurrentIdCode());
        type(edit, R.id.edt_address, "Jalan Braga 9, Bandung");
        saveBeneficiary(edit);
        screens.waitFor(BenefitListActivity.class);
        // An edit keeps the count at three, so only the edited row's presence is awaited.
        screens.waitUntil(() -> Ui.row(rows, "Budi") != null);

        // added on the server meanwhile; a pull to refresh shows it
        post("{\"mobileNo\":\"60123456789\",\"bfirstName\":\"Eka\",\"blastName\":\"Putri\",\"bcountryCode\":\"2\","
                + "\"brelationship\":\"Child\",\"bmobileNo\":\"628000\",\"baddress\":\"Medan\"}");
        SwipeRefreshLayout swipe = list.findViewById(R.id.swp_layout);
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read and called as a user's pull would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        screens.waitUntil(() -> rows.getAdapter().getItemCount() == 4);
        // A fourth row together with a stopped spinner shows that the refresh both reloaded the
        // list and finished.
        assertFalse(swipe.isRefreshing());
    }

    private static void post(String json) throws Exception {
        // Sends the body to the beneficiary endpoint of the server that StandIns.servers() gives,
        // so the record exists there without passing through the app.
        HttpURLConnection connection = (HttpURLConnection) new URL(StandIns.servers().address() + "/app/api/v1/beneficiary").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode completes the request after the body stream is closed; any status other
        // than 200 fails the test.
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void signInNeedsBothFieldsAndTheRightPin() {
        BenefitAuthActivity auth = signInScreen();
        // A blank mobile number and a PIN of only a space both count as missing, and no message
        // dialog appears, so the form stops at field validation.
        signIn(auth, "", " ");
        assertEquals("This field is required", error(auth, R.id.tinp_mobile_no));
        assertEquals("This field is required", error(auth, R.id.tinp_pin));
        assertNull(screens.messageText());

        signIn(auth, "0123456789", "9999");
        // With both fields filled the field error clears, the server's refusal shows up as a
        // message, and the sign-in screen stays open for another try.
        assertNull(error(auth, R.id.tinp_mobile_no));
        screens.waitUntil(() -> screens.messageText() != null);
        assertEquals("Error: Authentication failed. Check your mobile number and PIN.", screens.messageText());
        assertFalse(auth.isFinishing());
    }

    @Test
    public void anotherFaceIsNotLetIn() {
        StandIns.cameras(null, "other_face.png");
        signIn(signInScreen(), "0123456789", "1234");
        FaceVerificationActivity face = screens.waitFor(FaceVerificationActivity.class);
        // The verification outcome is awaited through the status row: a mismatch shows its text
        // without the icon, and after settling the app still hasn't moved past this screen.
        screens.waitUntil(() -> face.findViewById(R.id.ll_status).isShown());
        assertEquals("Face did not match", text(face, R.id.txt_status));
        assertFalse(face.findViewById(R.id.img_ic).isShown());
        screens.settle();
        assertTrue(screens.top() instanceof FaceVerificationActivity);
    }

    @Test
    public void serverFailureAndNoNetworkAreShown() {
        screens = Ui.startToMainMenu();
        // The list is opened directly rather than through sign-in, so the mode is set by hand, and
        // the mobile number passed is one the server answers as unknown.
        App.setMode(2);
        screens.launch(new Intent(Ui.app(), BenefitListActivity.class).putExtra("EXTRA_MOBILE", "60100000000"));
        click(screens.waitFor(InstructionActivity.class), R.id.btn_ok);
        screens.waitFor(BenefitListActivity.class);
        screens.waitUntil(() -> screens.messageText() != null);
        assertEquals("Error: Unknown mobile number", screens.messageText());
        screens.answerMessage(true);

        // With the valyou.server property pointed elsewhere, the sign-in that follows is expected
        // to fail with the no-network message instead of a server answer.
        System.setProperty("valyou.server", "http://127.0.0.1:9");
        BenefitAuthActivity auth = screens.launch(new Intent(Ui.app(), BenefitAuthActivity.class));
        signIn(auth, "0123456789", "1234");
        screens.waitUntil(() -> screens.messageText() != null);
        assertEquals("Error: No network connection.", screens.messageText());
    }
}
