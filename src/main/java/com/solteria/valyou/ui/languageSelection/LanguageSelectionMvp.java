/*
 * Contract between the language screen and its presenter: the presenter supplies the language list
 * and handles the choice, while the view shows the list and moves to the main menu.
 */
package com.solteria.valyou.ui.languageSelection;

import com.solteria.valyou.base.mvp.BaseMvp;
import com.solteria.valyou.domain.models.PreferredLang;

import java.util.List;

public interface LanguageSelectionMvp extends BaseMvp {
    interface View extends BaseMvp.FAView {
        void setupLanguage(List<PreferredLang> preferredLangs);
        void gotoMainMenu();
    }

    interface Presenter extends BaseMvp.FAPresenter{
        void init();
        void onNext(PreferredLang selectedItem);
    }
}
