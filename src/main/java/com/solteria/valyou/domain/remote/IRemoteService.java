/*
 * Declares the app's network operations as RxJava Observables, so callers depend on this contract
 * and not on Retrofit. RemoteService implements it: most calls go to the app's own API, face
 * verification goes to a face-ID service and document OCR goes to an OCR service. With Retrofit's
 * Rx adapter, no request is sent until the Observable is subscribed.
 */
package com.solteria.valyou.domain.remote;

import com.solteria.valyou.domain.models.BenefitAuthRequest;
import com.solteria.valyou.domain.models.BenefitJson;
import com.solteria.valyou.domain.models.CreateAccRequestJson;
import com.solteria.valyou.domain.models.FaceAuthRequest;
import com.solteria.valyou.domain.models.ResponseModel;
import com.solteria.valyou.domain.models.regula.RegulaRequest;
import com.solteria.valyou.domain.models.td.TDResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface IRemoteService {

    public static final String SUCCESS = "success";

    public Observable<ResponseModel> getCountryList();

    public Observable<ResponseModel> validateAccount(String idNo, String mobileNo);

    public Observable<ResponseModel> authenticate(BenefitAuthRequest requestJson);

    public Observable<ResponseModel> faceAuth(FaceAuthRequest faceAuthJson);

    public Observable<ResponseModel> getBenefitList(String mobileNo);

    public Observable<ResponseModel> addBenefit(BenefitJson param);

    public Observable<ResponseModel> updateBenefit(String mobileNo, BenefitJson param);

    public Observable<ResponseModel> createAccount(CreateAccRequestJson param);

    /**
     * The only operation whose result is a TDResponse and not a ResponseModel; the key travels as
     * a query parameter.
     */
    public Observable<TDResponse> verifyFaces(String apiKey, MultipartBody.Part faceImage0, RequestBody imageBest1);

    public Observable<ResponseModel> getBankList();

    public Observable<ResponseModel> regulaOcr(RegulaRequest param);

    public Observable<ResponseModel> checkSanction(String name);
}
