/*
 * Loads the supported languages from the local service and sorts them by label for display. When a
 * language is chosen, it stores that language's code and then tells the view to open the main
 * menu.
 */
package com.solteria.valyou.ui.languageSelection;

import com.solteria.valyou.base.mvp.presenter.BasePresenter;
import com.solteria.valyou.domain.local.ILocalService;
import com.solteria.valyou.domain.models.PreferredLang;
import com.solteria.valyou.provider.scheduler.ISchedulerManager;

import java.util.Collections;
import java.util.List;

public class LanguageSelectionPresenter extends BasePresenter<LanguageSelectionMvp.View> implements LanguageSelectionMvp.Presenter{

    private final ILocalService mLocalService;
    private final ISchedulerManager mSchedulerManager;

    public LanguageSelectionPresenter(ILocalService localService, ISchedulerManager schedulerManager) {
        super(schedulerManager);
        this.mLocalService = localService;
        this.mSchedulerManager = schedulerManager;
    }

    @Override
    public void init() {
        List<PreferredLang> preferredLangs = mLocalService.getAllSupportedLangs();

        // Sorts the returned list in place with String.compareTo, which compares UTF-16 codes and
        // so is case-sensitive. For example, "English" comes before "arabic" because 'E' (69)
        // precedes 'a' (97). A null label throws here.
        Collections.sort(preferredLangs, (lhs, rhs)->lhs.getLabel().compareTo(rhs.getLabel()));

        sendToView(view -> view.setupLanguage(preferredLangs));
    }

    @Override
    public void onNext(PreferredLang preferredLang) {
        // A null selection throws here, before anything is saved or the view is told to move on.
        mLocalService.savePreferredLang(preferredLang.getCode());
        sendToView(LanguageSelectionMvp.View::gotoMainMenu);
    }
}
