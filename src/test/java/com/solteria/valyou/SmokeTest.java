package com.solteria.valyou;

import com.solteria.valyou.support.Screens;
import com.solteria.valyou.support.StandIns;
import com.solteria.valyou.ui.languageSelection.LanguageSelectionActivity;
import com.solteria.valyou.ui.mainMenu.MainMenuActivity;
import com.solteria.valyou.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() throws Exception {
        StandIns.servers();
        Screens screens = new Screens();
        screens.launch(SplashActivity.class);
        System.out.println("top=" + screens.top() + " msg=" + screens.messageText());
        LanguageSelectionActivity lang = screens.waitFor(LanguageSelectionActivity.class);
        lang.findViewById(R.id.btn_select).performClick();
        screens.waitFor(MainMenuActivity.class);
        System.out.println("top=" + screens.top());
    }
}
