/*
 * Shows the user's beneficiaries and submits the account-creation request that carries them. init
 * stores the mode, the mobile number and the location provider, then loads the list, so it must
 * run before refreshList or onCreateAccount. The list comes from local storage or from the remote
 * service, and deleting an item only touches local storage. onCreateAccount waits for a location,
 * builds the request on the io scheduler from stored personal, bank, OCR and beneficiary data,
 * sends it, and reports the server status to the view. Every subscription is handed to
 * manageDisposable.
 */
package com.solteria.valyou.ui.benefitList;

import android.annotation.SuppressLint;
import android.location.Location;
import android.text.TextUtils;

import com.solteria.valyou.R;
import com.solteria.valyou.base.mvp.presenter.BasePresenter;
import com.solteria.valyou.domain.local.ILocalService;
import com.solteria.valyou.domain.models.BankInfoEntity;
import com.solteria.valyou.domain.models.BeneficiaryEntity;
import com.solteria.valyou.domain.models.BeneficiaryParcelable;
import com.solteria.valyou.domain.models.BenefitJson;
import com.solteria.valyou.domain.models.CreateAccRequestJson;
import com.solteria.valyou.domain.models.PersonalInfoEntity;
import com.solteria.valyou.domain.models.regula.CreateAccRegulaRequest;
import com.solteria.valyou.domain.models.regula.ListVerifiedFields;
import com.solteria.valyou.domain.models.regula.PFieldMapEntity;
import com.solteria.valyou.domain.models.regula.RegulaImage;
import com.solteria.valyou.domain.models.regula.Result;
import com.solteria.valyou.domain.remote.IRemoteService;
import com.solteria.valyou.helper.BitmapHelper;
import com.solteria.valyou.helper.DeviceHelper;
import com.solteria.valyou.helper.Logger;
import com.solteria.valyou.provider.location.LocationProvider;
import com.solteria.valyou.provider.scheduler.ISchedulerManager;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BenefitListPresenter extends BasePresenter<BenefitListMvp.View> implements BenefitListMvp.Presenter {

    private final ILocalService mLocalService;
    private final ISchedulerManager mSchedulerManager;
    private final DeviceHelper mDeviceHelper;

    private final IRemoteService mRemoteService;
    /**
     * Not final because it arrives through init; onCreateAccount dereferences it, so it must not
     * be called before init.
     */
    private LocationProvider mLocationProvider;

    /**
     * Read only by refreshList to pick the data source.
     */
    private int mMode;
    /**
     * Only used as the argument of the remote beneficiary list request.
     */
    private String mMobileNo;

    public BenefitListPresenter(ILocalService localService, IRemoteService remoteService, ISchedulerManager schedulerManager, DeviceHelper deviceHelper) {
        super(schedulerManager);

        this.mLocalService = localService;
        this.mSchedulerManager = schedulerManager;
        this.mRemoteService = remoteService;
        this.mDeviceHelper = deviceHelper;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void init(int mode, String mobileNo, LocationProvider locationProvider) {
        // All three fields are assigned before refreshList, because refreshList reads mMode and
        // loadFromApi reads mMobileNo.
        this.mMode = mode;
        this.mMobileNo = mobileNo;
        this.mLocationProvider = locationProvider;

        refreshList();
    }

    @Override
    public void onItemDeleted(BeneficiaryParcelable item) {
        // The parcelable is converted back to an entity for the local delete. On success the view
        // drops that same item instead of reloading the whole list.
        BeneficiaryEntity entity = BeneficiaryParcelable.convert(item);
        Disposable disposable = mLocalService.deleteBeneficiary(entity)
                .subscribeOn(mSchedulerManager.io())
                .observeOn(mSchedulerManager.mainThread())
                .subscribe(() -> sendToView(view -> view.removeItemFromList(item)),
                        throwable -> {
                            throwable.printStackTrace();
                            sendToView(view -> view.showMessage(R.string.error, throwable.getMessage(), "DIALOG_OK"));
                        });

        manageDisposable(disposable);
    }

    @Override
    public void onCreateAccount() {
        // progress_location is shown at subscription while the location is fetched. It is replaced
        // by the creating message once a location arrives, and the request is then built on the io
        // scheduler and posted.
        Disposable disposable = mLocationProvider.getLocation()
                .flatMap(location -> {
                    sendToView(view -> view.showProgress(R.string.creating));
                    // prepareAccJson reads the database and image files synchronously, so it is
                    // subscribed on io and not on the location provider's thread.
                    return prepareAccJson(location).subscribeOn(mSchedulerManager.io());
                }).flatMapObservable(createAccJson -> {
                    Logger.d("request =>" + createAccJson.getIdCardBackImageWithFlash());
                    // flatMapObservable switches from the Single chain to the Observable returned
                    // by createAccount; each emitted result is delivered on the main thread.
                    return mRemoteService.createAccount(createAccJson);
                })
                .doOnSubscribe(disposable1 -> sendToView(view -> view.showProgress(R.string.progress_location)))
                .observeOn(mSchedulerManager.mainThread())
                .subscribe(successModel -> sendToView(view -> {
                            // Only an exact "success" status moves on to payment with the returned
                            // id; any other status shows the server's message in an error dialog.
                            if (TextUtils.equals(successModel.getStatus(), "success"))
                                view.gotoPaymentPage(successModel.getId());
                            else
                                view.showMessage(R.string.error, successModel.getStatusMessage(), R.drawable.ic_error, "DIALOG_OK");
                        }),
                        throwable -> {
                            throwable.printStackTrace();
                            // When handleCommonError returns true, neither this dialog nor
                            // hideProgress runs here.
                            if (!handleCommonError(throwable))
                                sendToView(view -> {
                                    view.showMessage(R.string.error, throwable.getMessage(), R.drawable.ic_error, "DIALOG_OK");
                                    view.hideProgress();
                                });
                        });

        manageDisposable(disposable);
    }

    private void loadFromDb() {
        // The map to parcelables, which fills in country names, runs before observeOn, so it
        // executes on the io scheduler.
        Disposable disposable = mLocalService.getAllBeneficiaries()
                .map(list -> BeneficiaryParcelable.convertWithCountryName(list))
                .subscribeOn(mSchedulerManager.io())
                .observeOn(mSchedulerManager.mainThread())
                .subscribe(list -> sendToView(view -> view.resetItem(list)),
                        throwable -> {
                            sendToView(view -> {
                                throwable.printStackTrace();
                                view.showToast(throwable.getMessage());
                            });
                        });

        manageDisposable(disposable);
    }

    private void loadFromApi() {
        // The refresh indicator is switched on at subscription and off first in both the success
        // and the error path, so it never stays visible after a response.
        Disposable disposable = mRemoteService.getBenefitList(mMobileNo)
                .subscribeOn(mSchedulerManager.io())
                .observeOn(mSchedulerManager.mainThread())
                .doOnSubscribe(disposable1 -> sendToView(view -> view.showRefreshing(true)))
                .subscribe(response -> sendToView(view -> {
                            view.showRefreshing(false);
                            if (TextUtils.equals(response.getStatus(), "success")) {
                                // Only a successful response is converted and replaces the whole
                                // list; a failure leaves the current items on screen.
                                List<BeneficiaryParcelable> list = BenefitJson.convertWithCountryName(response.getResponseList());
                                Logger.d("parcelable list => " + list);
                                view.resetItem(list);
                            } else view.showMessage(R.string.error, response.getStatusMessage(), R.drawable.ic_error, "DIALOG_OK");
                        }),
                        throwable -> {
                            throwable.printStackTrace();
                            sendToView(view -> {
                                view.showRefreshing(false);
                                if (!handleCommonError(throwable))
                                    view.showMessage(R.string.error, throwable.getMessage(), R.drawable.ic_error, "DIALOG_OK");
                            });
                        });

        manageDisposable(disposable);
    }

    @Override
    public void refreshList() {
        // mode 1 reads the locally stored beneficiaries, any other mode fetches them from the server
        if (mMode == 1) loadFromDb();
        else loadFromApi();
    }


    @SuppressLint("MissingPermission")
    Single<CreateAccRequestJson> prepareAccJson(Location location) {
        // Runs synchronously on whatever thread subscribes. Any exception thrown while reading
        // storage or encoding image files is caught and passed to onError, so it fails the
        // onCreateAccount chain instead of escaping.
        return Single.create(emitter -> {
            try {
                Logger.d("device id => " + mDeviceHelper.getDeviceId());
                CreateAccRequestJson request = new CreateAccRequestJson();
                PersonalInfoEntity personalInfo = mLocalService.getPersonalInfoSync();
                BankInfoEntity bank = mLocalService.getBankInfoSync();

                // Without a location the coordinates stay unset and the request is still built.
                if (location != null) {
                    request.setlocationLatitude(location.getLatitude());
                    request.setlocationLongtitude(location.getLongitude());
                }

                // Missing bank info leaves the bank field unset rather than failing.
                if (bank != null) {
                    request.setBank(bank.getBankName());
                }

                // Without personal info none of the identity fields or images are filled, but the
                // beneficiary list is still attached and the request is still emitted.
                if (personalInfo != null) {
                    request.setMobileNo(personalInfo.getMobileNo());
                    request.setIdType(personalInfo.getIdType());
                    request.setIdNo(personalInfo.getIc());
                    request.setBackIdNo(personalInfo.getBackSideDocNo());
                    request.setEmploymentType(personalInfo.getEmploymentType());
                    request.setResidenceType(personalInfo.getResidenceType());
                    request.setDob(personalInfo.getDob());
                    request.setFirstName(personalInfo.getFname());
                    request.setLastName(personalInfo.getLname());
                    request.setMiddleName(personalInfo.getName());
                    request.setGender(personalInfo.getGender());
                    request.setAddress(personalInfo.getAddress());
                    request.setCity(personalInfo.getCity());
                    request.setZipcode(personalInfo.getZipCode());
                    request.setProvince(personalInfo.getProvince());
                    request.setIdIssueDate(personalInfo.getIdIssueDate());
                    request.setIdExpiryDate(personalInfo.getDoe());
                    request.setCountryCode(personalInfo.getCountryCode());
                    request.setOccupation(personalInfo.getOccupation());
                    request.setFullName(personalInfo.getFullName());
                    request.setEmail(personalInfo.getEmail());
                    request.setFaceIdScore(String.valueOf(personalInfo.getFaceIdScore()));
                    // Each stored image path is read and base64-encoded into the request, so the
                    // request holds full copies of the front, back, flash and non-flash, liveness
                    // and high-quality images.
                    request.setIdCardImage(BitmapHelper.fileToBase64(personalInfo.getFullPath()));
                    request.setIdCardImageWithoutFlash(BitmapHelper.fileToBase64(personalInfo.getFullPathWithoutFlash()));
                    request.setIdCardImageWithFlash(BitmapHelper.fileToBase64(personalInfo.getFullPathFlash()));
                    request.setIdCardBackImageWithoutFlash(BitmapHelper.fileToBase64(personalInfo.getBackSideWithoutFlash()));
                    request.setIdCardBackImageWithFlash(BitmapHelper.fileToBase64(personalInfo.getBackSideWithFlash()));
                    request.setLivenessFaceImage(BitmapHelper.fileToBase64(personalInfo.getLiveFacePath()));
                    request.setIdCardImageHighQuality(BitmapHelper.fileToBase64(personalInfo.getHighResPath()));
                    // The OCR payload reuses the same front image path as setIdCardImage, so that
                    // image is encoded twice.
                    request.setOcrResponse(prepareRegulaRequest(personalInfo.getFullPath()));
                }

                // Beneficiaries always come from local storage here, whatever mMode is. They are
                // converted to parcelables first and then to the JSON model the request expects.
                List<BeneficiaryParcelable> beneficiaries = BeneficiaryParcelable.convert(mLocalService.getAllBenefitSync());
                List<BenefitJson> benefitList = BenefitJson.convertJsonList(null, beneficiaries);
                request.setBeneficiaryList(benefitList);
                Logger.d("create acc request=>" + request);

                emitter.onSuccess(request);
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Wraps the stored OCR field maps in a single Result and the encoded image in a single
     * RegulaImage. Each goes into a one-element list, the shape the request object takes.
     */
    private CreateAccRegulaRequest prepareRegulaRequest(String imagePath) {
        CreateAccRegulaRequest request = new CreateAccRegulaRequest();
        List<PFieldMapEntity> pFieldMaps = mLocalService.getRegulaOcrInfoSync();
        Result result = new Result();
        ListVerifiedFields listVerifiedFields = new ListVerifiedFields();
        listVerifiedFields.setPFieldMaps(pFieldMaps);
        result.setListVerifiedFields(listVerifiedFields);

        RegulaImage regulaImage = new RegulaImage();
        regulaImage.setBase64ImageString(BitmapHelper.fileToBase64(imagePath));

        List<RegulaImage> regulaImageList = new ArrayList<>();
        regulaImageList.add(regulaImage);

        List<Result> resultList = new ArrayList<>();
        resultList.add(result);

        request.setResult(resultList);
        request.setImages(regulaImageList);
        return request;
    }
}
