/*
 * Shows the user's beneficiaries in a list and, in registration mode, lets them finish creating an
 * account. The mode comes from App.mode(). Mode 1 shows a registration header and a create button
 * and turns off pull-to-refresh. Other modes show a floating add button. The presenter loads and
 * deletes items and calls back through resetItem, removeItemFromList, showRefreshing and the goto
 * methods. Account creation goes through these checks in order: at least one item, permissions,
 * Play services, then location settings. After that it reaches the presenter's onCreateAccount,
 * either directly or after a settings resolution returns in onActivityResult.
 */
package com.solteria.valyou.ui.benefitList;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.Task;
import com.solteria.valyou.App;
import com.solteria.valyou.R;
import com.solteria.valyou.base.BaseActivity;
import com.solteria.valyou.domain.local.LocalService;
import com.solteria.valyou.domain.models.BeneficiaryParcelable;
import com.solteria.valyou.domain.remote.RemoteService;
import com.solteria.valyou.helper.DeviceHelper;
import com.solteria.valyou.provider.location.LocationProvider;
import com.solteria.valyou.provider.scheduler.SchedulerManager;
import com.solteria.valyou.ui.adapters.BenefitAdapter;
import com.solteria.valyou.ui.benefitEdit.BenefitEditActivity;
import com.solteria.valyou.ui.instruction.InstructionActivity;
import com.solteria.valyou.ui.paymentInit.PaymentInitActivity;
import com.solteria.valyou.ui.success.CompletionActivity;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class BenefitListActivity
        extends BaseActivity<BenefitListMvp.View, BenefitListPresenter>
        implements BenefitListMvp.View, BenefitAdapter.Callback, EasyPermissions.PermissionCallbacks {

    /**
     * Tag for the delete confirmation, so onMessageDialogActionClicked can tell it apart from the
     * plain OK dialogs.
     */
    private static final String DIALOG_DELETE_ITEM = "DIALOG_DELETE_ITEM";
    public static final String DIALOG_OK = "DIALOG_OK";
    private static final int RC_EDIT = 13;
    private static final int RC_INSTRUCTION = 12;
    /**
     * Used both as the permission request code and as the location-settings resolution code, so
     * both results come back under this value.
     */
    private static final int RC_FINE_LOCATION = 250;
    @BindView(R.id.fab_benefit) FloatingActionButton fabBenefit;
    @BindView(R.id.recy_benfit) RecyclerView recyBenefit;
    @BindView(R.id.txt_no_item) TextView txtNoItem;
    @BindView(R.id.ll_registration_header) LinearLayout llRegistrationHeader;
    @BindView(R.id.img_add_benefit) ImageView imgAddBenefit;
    @BindView(R.id.btn_create) Button btnCreate;
    @BindView(R.id.swp_layout) SwipeRefreshLayout swpLayout;
    private BenefitAdapter mAdapter;
    /**
     * Holds the item between the delete tap and the dialog answer; it is not cleared afterwards.
     */
    private BeneficiaryParcelable mItemToBeDeleted;
    /**
     * Mode 1 is the registration layout; the scroll listener hides and shows the add button only
     * in mode 2.
     */
    private int mMode;
    /**
     * Taken from the launching intent and may be null; it is passed to the edit screen and to the
     * presenter.
     */
    private String mMobile;
    private LocationProvider locationProvider;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.toolbar_manage_benefit));
        // Read before setupViewUsingMode, which picks visibility from it.
        mMode = App.mode();
        if (getIntent() != null) {
            mMobile = getIntent().getStringExtra("EXTRA_MOBILE");
        }

        setupViewUsingMode();
        // savedInstanceState is not checked, so the instruction screen opens every time onCreate
        // runs.
        showBenefitInstruction();
        fabBenefit.setOnClickListener(view -> gotoEditBenefit(null));
        imgAddBenefit.setOnClickListener(view -> gotoEditBenefit(null));

        btnCreate.setOnClickListener(view -> {
            if (mAdapter.getItemCount() > 0) {
                // If a permission is missing, isPermissionGranted starts the request and returns
                // false. Once both are granted, EasyPermissions calls onCreateAccount through its
                // annotation.
                if (isPermissionGranted(RC_FINE_LOCATION)) {
                    onCreateAccount();
                }
            } else {
                showMessage(
                        R.string.error,
                        R.string.err_one_benefit,
                        R.drawable.ic_error,
                        DIALOG_OK);
            }
        });

        swpLayout.setColorSchemeColors(getResources().getColor(R.color.refreshColor1),
                getResources().getColor(R.color.refreshColor2),
                getResources().getColor(R.color.refreshColor3));
        swpLayout.setOnRefreshListener(() -> getPresenter().refreshList());
        // The adapter exists before the presenter is initialised, so any resetItem call made from
        // init finds mAdapter set.
        setupAdapter();

        locationProvider = LocationProvider.instance(this);
        getPresenter().init(mMode, mMobile, locationProvider);
    }

    /**
     * Runs directly from the button or again through EasyPermissions once every permission for
     * this code is granted; nothing happens if Play services are unavailable.
     */
    @AfterPermissionGranted(RC_FINE_LOCATION)
    private void onCreateAccount() {
        if (locationProvider.checkGooglePlayServicesAvailable()) {
            checkRequiredLocationSetting();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {}

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the settings dialog; an ordinary denial does nothing, and
        // the user can tap the button again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The request code is passed through, so returning from settings lands in
            // onActivityResult under RC_FINE_LOCATION.
            new AppSettingsDialog.Builder(this)
                    .setRationale(R.string.grant_location2)
                    .setTitle(getString(R.string.app_name))
                    .setPositiveButton(getString(R.string.settings))
                    .setNegativeButton(getString(R.string.cancel))
                    .setRequestCode(requestCode)
                    .build()
                    .show();
        }
    }

    /**
     * Asks for fine location and phone state together and returns true only if both are already
     * held; otherwise it starts the request and returns false.
     */
    private boolean isPermissionGranted(int requestCode) {
        String[] permissions = new String[]{
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_PHONE_STATE};

        boolean hasPermissions = EasyPermissions.hasPermissions(this, permissions);
        if (!hasPermissions) {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, RC_FINE_LOCATION, permissions)
                            .setRationale(R.string.grant_location1)
                            .setPositiveButtonText(R.string.ok)
                            .setNegativeButtonText(R.string.cancel)
                            .build());
        }

        return hasPermissions;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handing results to EasyPermissions is what triggers onPermissionsGranted,
        // onPermissionsDenied and the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void setupViewUsingMode() {
        if (mMode == 1) {
            fabBenefit.setVisibility(View.GONE);
            llRegistrationHeader.setVisibility(View.VISIBLE);
            btnCreate.setVisibility(View.VISIBLE);
            swpLayout.setEnabled(false);
        } else {
            fabBenefit.setVisibility(View.VISIBLE);
            llRegistrationHeader.setVisibility(View.GONE);
            btnCreate.setVisibility(View.GONE);
            swpLayout.setEnabled(true);
        }
    }

    /**
     * Starts with an empty list; resetItem fills it once the presenter has data.
     */
    private void setupAdapter() {
        mAdapter = new BenefitAdapter(this, new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyBenefit.setAdapter(mAdapter);
        recyBenefit.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyBenefit.addItemDecoration(decoration);
        recyBenefit.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mMode == 2) {
                    // A positive dy means the list scrolled down, which hides the button;
                    // scrolling back up shows it again.
                    if (dy > 0) {
                        fabBenefit.hide();
                    } else if (dy < 0) {
                        fabBenefit.show();
                    }
                }
            }
        });
    }

    /**
     * A null item opens the edit screen for a new beneficiary; otherwise the item is passed for
     * editing.
     */
    private void gotoEditBenefit(BeneficiaryParcelable beneficiaryParcelable) {
        Intent intent = new Intent(this, BenefitEditActivity.class);

        if (beneficiaryParcelable != null) {
            intent.putExtra("EXTRA_BENEFIT", beneficiaryParcelable);
        }

        if (mMobile != null) {
            intent.putExtra("EXTRA_MOBILE", mMobile);
        }

        // The RC_EDIT result triggers a list refresh in onActivityResult when it is RESULT_OK.
        startActivityForResult(intent, RC_EDIT);
    }

    @Override
    @NonNull public BenefitListPresenter providePresenter() {
        return new BenefitListPresenter(LocalService.instance(), RemoteService.instance(),
                SchedulerManager.instance(), DeviceHelper.instance(this));
    }

    private void showBenefitInstruction() {
        // RC_INSTRUCTION is not handled here; its result only reaches super.onActivityResult.
        InstructionActivity.start(this, InstructionActivity.TYPE_BENEFIT, RC_INSTRUCTION);
    }

    @Override
    public void onItemClicked(BeneficiaryParcelable beneficiaryParcelable) {
        gotoEditBenefit(beneficiaryParcelable);
    }

    @Override
    public void onItemEdit(BeneficiaryParcelable beneficiaryParcelable) {
        gotoEditBenefit(beneficiaryParcelable);
    }

    @Override
    public void onItemDelete(BeneficiaryParcelable item) {
        mItemToBeDeleted = item;
        showMessage(
                R.string.confirmation,
                R.string.delete_item_confirmation,
                R.drawable.ic_warning,
                R.string.yes,
                R.string.no,
                false,
                DIALOG_DELETE_ITEM);
    }

    @Override public void onMessageDialogActionClicked(boolean positive, String tag) {
        // Only a positive answer on the delete dialog removes the held item; every tag is still
        // passed on to the base class.
        if (TextUtils.equals(tag, DIALOG_DELETE_ITEM) && positive) {
            getPresenter().onItemDeleted(mItemToBeDeleted);
        }
        super.onMessageDialogActionClicked(positive, tag);
    }

    @Override
    public void removeItemFromList(BeneficiaryParcelable item) {
        // Re-enabled because removing an item drops the list below the count that disables adding
        // in resetItem.
        imgAddBenefit.setEnabled(true);
        mAdapter.removeItem(item);
        if (mAdapter.getItemCount() == 0) txtNoItem.setVisibility(View.VISIBLE);
        // The button may have been hidden by scrolling, so it is shown again after a removal in
        // mode 2.
        if (mMode == 2) {
            fabBenefit.show();
        }
    }

    @Override
    public void resetItem(List<BeneficiaryParcelable> itemList) {
        if (itemList != null && itemList.size() > 0) {
            mAdapter.resetItem(itemList);
            txtNoItem.setVisibility(View.GONE);
            // Adding is disabled only when the list has exactly 5 items.
            if (itemList.size() == 5) {
                imgAddBenefit.setEnabled(false);
            }
        } else {
            // A null or empty list shows the empty text, and no earlier item stays.
            mAdapter.resetItem(new ArrayList<>());
            txtNoItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRefreshing(boolean isShow) {
        // Posting queues the change on the layout's UI thread message queue instead of setting it
        // directly.
        swpLayout.post(() -> swpLayout.setRefreshing(isShow));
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
        return R.layout.frag_benefit_list;
    }

    @Override
    protected boolean navDrawerSupported() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_EDIT && resultCode == RESULT_OK) {
            getPresenter().refreshList();
        }
        // RESULT_OK here means the user accepted the location-settings resolution, so account
        // creation goes straight to the presenter.
        if (requestCode == RC_FINE_LOCATION && resultCode == RESULT_OK) {
            getPresenter().onCreateAccount();
        }
        // The base class still gets every result after the two cases above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void gotoPaymentPage(String paymentLink) {
        Intent intent = new Intent(this, PaymentInitActivity.class);
        if (paymentLink != null) {
            intent.putExtra("EXTRA_ID", paymentLink);
        }
        startActivity(intent);
        // Finishing removes this screen, so Back does not return to the list.
        finish();
    }

    @Override
    public void gotoSuccessScreen() {
        Intent intent = new Intent(this, CompletionActivity.class);
        intent.putExtra("EXTRA_SUCCESS", true);
        startActivity(intent);
        finish();
    }

    private void checkRequiredLocationSetting() {
        // The settings check covers the provider's location request and requires Bluetooth LE.
        // setAlwaysShow makes the resolution dialog appear.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .setNeedBle(true)
                .addLocationRequest(locationProvider.getLocationRequest())
                .setAlwaysShow(true);

        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this)
                .checkLocationSettings(builder.build());
        task.addOnCompleteListener(task1 -> {
            try {
                // getResult throws ApiException when the settings are not satisfied; if it does
                // not throw, creation continues at once.
                task.getResult(ApiException.class);
                getPresenter().onCreateAccount();
            } catch (ApiException exception) {
                switch (exception.getStatusCode()) {

                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            ResolvableApiException resolvable = (ResolvableApiException) exception;
                            // Shows the system dialog; the answer comes back through
                            // onActivityResult under RC_FINE_LOCATION.
                            resolvable.startResolutionForResult(this, RC_FINE_LOCATION);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        } catch (ClassCastException e) {
                            // Ignore the error.
                        }
                        break;
                    // These settings cannot be fixed from the app, so an error dialog is shown;
                    // any other status code is ignored.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        String message = getString(R.string.err_failed_location);
                        showMessage(R.string.error, message, DIALOG_OK);
                        break;
                }
            }
        });
    }

}
