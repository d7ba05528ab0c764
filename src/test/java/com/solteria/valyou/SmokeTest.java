package com.solteria.valyou;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import com.solteria.valyou.support.Screens;
import com.solteria.valyou.support.StandIns;
import com.solteria.valyou.ui.countrySelection.CountrySelectionActivity;
import com.solteria.valyou.ui.highRes.HighResActivity;
import com.solteria.valyou.ui.instruction.InstructionActivity;
import com.solteria.valyou.ui.languageSelection.LanguageSelectionActivity;
import com.solteria.valyou.ui.mainMenu.MainMenuActivity;
import com.solteria.valyou.ui.scan.regulaScan.RegulaScanActivity;
import com.solteria.valyou.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        StandIns.servers();
        StandIns.cameras("passport_idn.png", "selfie.png");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens screens = new Screens();
        screens.launch(SplashActivity.class);
        screens.waitFor(LanguageSelectionActivity.class).findViewById(R.id.btn_select).performClick();
        screens.waitFor(MainMenuActivity.class).findViewById(R.id.btn_register).performClick();
        CountrySelectionActivity cs = screens.waitFor(CountrySelectionActivity.class);
        RecyclerView rv = cs.findViewById(R.id.recy_country);
        System.out.println("items=" + rv.getAdapter().getItemCount() + " children=" + rv.getChildCount());
        rv.getChildAt(1).findViewById(R.id.frm_root).performClick();
        screens.waitFor(InstructionActivity.class).findViewById(R.id.btn_ok).performClick();
        HighResActivity hr = screens.waitFor(HighResActivity.class);
        System.out.println("msg=" + screens.messageText());
        hr.findViewById(R.id.btn_next_img).performClick();
        RegulaScanActivity rs = screens.waitFor(RegulaScanActivity.class);
        long t0 = System.currentTimeMillis();
        screens.waitUntil(() -> ((EditText) rs.findViewById(R.id.edt_ic)).length() > 0 || screens.messageText() != null);
        System.out.println("ocr ms=" + (System.currentTimeMillis() - t0) + " msg=" + screens.messageText());
        for (int id : new int[]{R.id.edt_fname, R.id.edt_lname, R.id.edt_ic, R.id.edt_country_code, R.id.edt_dob, R.id.edt_doi, R.id.edt_doe})
            System.out.println(((EditText) rs.findViewById(id)).getText());
        System.out.println("next enabled=" + rs.findViewById(R.id.btn_next).isEnabled());
    }
}
