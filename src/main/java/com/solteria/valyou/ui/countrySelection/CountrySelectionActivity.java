/*
 * Lets the user pick a country from a two-column grid and then moves on to the scan screen.
 * onCreate sets the title, builds an empty adapter and asks the presenter to load. The presenter
 * answers with setupCountryList, or with a reload/exit dialog tagged DIALOG_EXIT. A tapped card
 * reaches the presenter through onClick; the presenter stores the choice and calls gotoNextScreen,
 * which opens RegulaScanActivity and closes this screen.
 */
package com.solteria.valyou.ui.countrySelection;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity;
import com.solteria.valyou.domain.local.LocalService;
import com.solteria.valyou.domain.models.CountryListResponseEntity;
import com.solteria.valyou.provider.scheduler.SchedulerManager;
import com.solteria.valyou.ui.adapters.CountryListAdapter;
import com.solteria.valyou.ui.scan.regulaScan.RegulaScanActivity;
import com.solteria.valyou.widgets.customview.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CountrySelectionActivity extends BaseActivity<CountrySelectionMvp.View, CountrySelectionPresenter>
        implements CountrySelectionMvp.View, CountryListAdapter.Callback {
    /**
     * Tag shared with CountrySelectionPresenter so the failure dialog's buttons can be told apart
     * from other dialogs.
     */
    public static final String DIALOG_EXIT = "DIALOG_EXIT";

    @BindView(R.id.recy_country) RecyclerView recyCountry;
    @BindView(R.id.txt_no_item) TextView txtNoItem;

    private CountryListAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.toolbar_select_country));
        // The adapter must exist before init, because setupCountryList writes straight into
        // mAdapter.
        setupRecyclerView();

        getPresenter().init();
    }

    private void setupRecyclerView() {
        // Starts empty; this activity is the adapter's Callback, so card taps arrive in onClick.
        mAdapter = new CountryListAdapter(this, new ArrayList<>());
        recyCountry.setAdapter(mAdapter);
        // Two columns; the item decoration below is given the same span count of 2.
        recyCountry.setLayoutManager(new GridLayoutManager(this, 2));
        recyCountry.addItemDecoration(new GridSpaceItemDecoration(2,
                48, true));
    }

    @NonNull
    @Override
    public CountrySelectionPresenter providePresenter() {
        // The presenter is built on the shared LocalService and SchedulerManager instances.
        return new CountrySelectionPresenter(LocalService.instance(), SchedulerManager.instance());
    }

    @Override
    public void gotoNextScreen() {
        Intent intent = new Intent(this, RegulaScanActivity.class);
        startActivity(intent);
        // finish removes this screen from the back stack, so going back from the scan screen skips
        // country selection.
        finish();
    }

    @Override
    public void setupCountryList(List<CountryListResponseEntity> list) {
        // A null or empty list only reveals the empty-state text and leaves the adapter's current
        // items untouched.
        if (list != null && !list.isEmpty()) {
            txtNoItem.setVisibility(View.GONE);
            mAdapter.resetList(list);
        } else txtNoItem.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMessageDialogActionClicked(boolean positive, String tag) {
        // super runs first so the base class still handles the dialog; only the DIALOG_EXIT tag is
        // acted on here.
        super.onMessageDialogActionClicked(positive, tag);
        // The load failure dialog: Reload loads the list again, Exit closes this screen.
        if (TextUtils.equals(tag, DIALOG_EXIT)) {
            if (positive) {
                getPresenter().init();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onClick(CountryListResponseEntity entity) {
        getPresenter().onCountrySelected(entity);
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected boolean isSecured() {
        return true;
    }

    @Override
    protected int layout() {
        return R.layout.activity_country_selection;
    }

    @Override
    protected boolean navDrawerSupported() {
        return false;
    }
}
