/*
 * Retrofit contract for the app's own API, with paths relative to the base address that
 * RemoteService supplies; each method maps to one endpoint and returns the body as a
 * ResponseModel. GET calls pass their arguments as query parameters, while POST and PUT send a
 * Gson-serialized body.
 */
package com.solteria.valyou.domain.remote;

import com.solteria.valyou.domain.models.BenefitAuthRequest;
import com.solteria.valyou.domain.models.BenefitJson;
import com.solteria.valyou.domain.models.CreateAccRequestJson;
import com.solteria.valyou.domain.models.FaceAuthRequest;
import com.solteria.valyou.domain.models.ResponseModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ValyouRestService {

    public static final String END_POINT_VERSION_1 = "v1";
    public static final String END_POINT_VERSION_2 = "v2";
    public static final String END_POINT_VERSION_3 = "v3";


    @GET("api/v1/country")
    Observable<ResponseModel> getCountryList();

    /**
     * Same path as createAccount: GET checks an account by ID and mobile number, and POST creates
     * one.
     */
    @GET("api/v1/account")
    Observable<ResponseModel> validateAccount(@Query("idNo") String idNo, @Query("mobileNo") String mobileNo);

    @POST("api/v1/authenticate")
    Observable<ResponseModel> authenticate(@Body BenefitAuthRequest mcCardJson);

    /**
     * Face authentication is the only call on version 2 of the API.
     */
    @POST("api/v2/face-authenticate")
    Observable<ResponseModel> faceAuth(@Body FaceAuthRequest mcCardJson);

    @GET("api/v1/beneficiary")
    Observable<ResponseModel> getBenefitList(@Query("mobileNo") String mobileNo);

    @POST("api/v1/beneficiary")
    Observable<ResponseModel> addBenefit(@Body BenefitJson param);

    /**
     * The mobile number goes in the query string and the beneficiary goes in the body.
     */
    @PUT("api/v1/beneficiary")
    Observable<ResponseModel> updateBenefit(@Query("mobileNo") String mobileNo, @Body BenefitJson param);

    @POST("api/v1/account")
    Observable<ResponseModel> createAccount(@Body CreateAccRequestJson param);

    @GET("api/v1/bank")
    Observable<ResponseModel> getBankList();

    @GET("api/v1/sanction")
    Observable<ResponseModel> checkSanction(@Query("name") String name);
}
