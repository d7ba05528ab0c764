package com.solteria.valyou;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import stubs.Screens;
import stubs.StandIns;
import com.solteria.valyou.ui.accValidation.AccValidationActivity;
import com.solteria.valyou.ui.benefitEdit.BenefitEditActivity;
import com.solteria.valyou.ui.benefitList.BenefitListActivity;
import com.solteria.valyou.ui.countrySelection.CountrySelectionActivity;
import com.solteria.valyou.ui.faceVerification.FaceVerificationActivity;
import com.solteria.valyou.ui.highRes.HighResActivity;
import com.solteria.valyou.ui.instruction.InstructionActivity;
import com.solteria.valyou.ui.languageSelection.LanguageSelectionActivity;
import com.solteria.valyou.ui.mainMenu.MainMenuActivity;
import com.solteria.valyou.ui.paymentInit.PaymentInitActivity;
import com.solteria.valyou.ui.personalInfo.PersonalInfoActivity;
import com.solteria.valyou.ui.scan.regulaScan.RegulaScanActivity;
import com.solteria.valyou.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    void type(android.app.Activity a, int id, String text) { ((EditText) a.findViewById(id)).setText(text); }
    @Test
    public void starts() throws Exception {
        StandIns.servers();
        StandIns.cameras("passport_idn.png", "selfie.png");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens screens = new Screens();
        screens.launch(SplashActivity.class);
        screens.waitFor(LanguageSelectionActivity.class).findViewById(R.id.btn_select).performClick();
        screens.waitFor(MainMenuActivity.class).findViewById(R.id.btn_register).performClick();
        CountrySelectionActivity cs = screens.waitFor(CountrySelectionActivity.class);
        RecyclerView rv = cs.findViewById(R.id.recy_country);
        rv.getChildAt(1).findViewById(R.id.frm_root).performClick();
        screens.waitFor(InstructionActivity.class).findViewById(R.id.btn_ok).performClick();
        screens.waitFor(HighResActivity.class).findViewById(R.id.btn_next_img).performClick();
        RegulaScanActivity rs = screens.waitFor(RegulaScanActivity.class);
        screens.waitUntil(() -> ((EditText) rs.findViewById(R.id.edt_ic)).length() > 0 || screens.messageText() != null);
        rs.findViewById(R.id.btn_next).performClick();
        System.out.println("msg=" + screens.messageText());
        screens.answerMessage(true);
        AccValidationActivity av = screens.waitFor(AccValidationActivity.class);
        type(av, R.id.edt_mobile_no, "0198765432");
        av.findViewById(R.id.btn_validate).performClick();
        FaceVerificationActivity fv = screens.waitFor(FaceVerificationActivity.class);
        screens.waitUntil(() -> fv.findViewById(R.id.btn_next).isEnabled() || screens.messageText() != null);
        System.out.println("face status=" + ((TextView) fv.findViewById(R.id.txt_status)).getText() + " msg=" + screens.messageText());
        fv.findViewById(R.id.btn_next).performClick();
        PersonalInfoActivity pi = screens.waitFor(PersonalInfoActivity.class);
        type(pi, R.id.edt_email, "siti@example.com"); type(pi, R.id.edt_post, "40000"); type(pi, R.id.edt_address, "Jalan 1, Shah Alam");
        System.out.println("nat=" + ((EditText) pi.findViewById(R.id.edt_nat)).getText());
        pi.findViewById(R.id.btn_next).performClick();
        screens.waitFor(InstructionActivity.class).findViewById(R.id.btn_ok).performClick();
        BenefitListActivity bl = screens.waitFor(BenefitListActivity.class);
        bl.findViewById(R.id.img_add_benefit).performClick();
        BenefitEditActivity be = screens.waitFor(BenefitEditActivity.class);
        System.out.println("country enabled=" + ((com.solteria.valyou.widgets.customview.UnderlinedSpinner) be.findViewById(R.id.spn_rec_country)).getSpinner().isEnabled()
            + " sel=" + ((com.solteria.valyou.widgets.customview.UnderlinedSpinner) be.findViewById(R.id.spn_rec_country)).getCurrentIdCode());
        type(be, R.id.edt_fname, "Dewi"); type(be, R.id.edt_lname, "Lestari"); type(be, R.id.edt_contact, "628111"); type(be, R.id.edt_address, "Jakarta");
        be.findViewById(R.id.btn_save).performClick();
        screens.waitUntil(() -> screens.messageText() != null);
        System.out.println("msg=" + screens.messageText());
        screens.answerMessage(true);
        screens.waitFor(BenefitListActivity.class);
        RecyclerView list = bl.findViewById(R.id.recy_benfit);
        screens.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        System.out.println("items=" + list.getAdapter().getItemCount() + " " + ((TextView) list.getChildAt(0).findViewById(R.id.txt_country)).getText());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        bl.findViewById(R.id.btn_create).performClick();
        screens.settle();
        System.out.println("listeners=" + shadowOf(lm).getLocationUpdateListeners() + " msg=" + screens.messageText() + " ext=" + screens.external + " perm=" + shadowOf(bl).getLastRequestedPermission());
        Location loc = new Location(LocationManager.GPS_PROVIDER); loc.setLatitude(3.07); loc.setLongitude(101.5); loc.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(loc);
        PaymentInitActivity pay = screens.waitFor(PaymentInitActivity.class);
        System.out.println("url=" + shadowOf((android.webkit.WebView) pay.findViewById(R.id.web)).getLastLoadedUrl());
        System.out.println("requests=" + StandIns.servers().accountRequests().size());
    }
}
