/*
 * Screen where the user picks a preferred language from a spinner and then moves on to the main
 * menu. On creation it asks the presenter to init, which sends a label-sorted list back through
 * setupLanguage to fill the spinner. A click on the select button hands the spinner's current item
 * to the presenter's onNext. That method saves the choice and then calls gotoMainMenu.
 */
package com.solteria.valyou.ui.languageSelection;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Button;

import butterknife.BindView;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity;
import com.solteria.valyou.domain.local.LocalService;
import com.solteria.valyou.domain.models.PreferredLang;
import com.solteria.valyou.provider.scheduler.SchedulerManager;
import com.solteria.valyou.ui.mainMenu.MainMenuActivity;
import com.solteria.valyou.widgets.customview.UnderlinedSpinner;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectionActivity extends BaseActivity<LanguageSelectionMvp.View,LanguageSelectionPresenter> implements LanguageSelectionMvp.View{

    @BindView(R.id.spn_lang)
    UnderlinedSpinner spnLang;
    @BindView(R.id.btn_select)
    Button btnSelect;

    @Override
    protected int layout() {
        return R.layout.activity_language_selection;
    }

    @Override
    protected boolean isSecured() {
        return true;
    }

    @Override
    protected boolean canBack() {
        return false;
    }

    @Override
    protected boolean navDrawerSupported() {
        return false;
    }

    @NonNull
    @Override
    public LanguageSelectionPresenter providePresenter() {
        return new LanguageSelectionPresenter(LocalService.instance(),SchedulerManager.instance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresenter().init();

        btnSelect.setOnClickListener(view -> {
            // The spinner returns an Object. setupLanguage is the only code here that fills it,
            // and it adds only PreferredLang items, so the cast below matches.
            Object selectedItem = spnLang.getCurrentItem();
            getPresenter().onNext((PreferredLang) selectedItem);
        });
    }

    @Override
    public void setupLanguage(List<PreferredLang> preferredLang) {
        // Copies into a new ArrayList so the spinner holds its own list rather than the one the
        // presenter sorted and passed in.
        spnLang.setItems( new ArrayList<>(preferredLang));

    }

    @Override
    public void gotoMainMenu(){
        Intent intent = new Intent(this, MainMenuActivity.class);
        // Carries the incoming intent's extras forward to the main menu. The finish() that follows
        // removes this screen, so Back from the main menu does not return to language selection.
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
}
