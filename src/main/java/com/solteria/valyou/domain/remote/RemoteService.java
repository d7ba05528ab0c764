/*
 * Implements IRemoteService as a lazily created singleton that sends each call as a Retrofit
 * request to one of three bases: the app API, the face-ID service or the OCR service. Every call
 * builds a fresh Retrofit and OkHttpClient through provideRetrofit, so each base address passes
 * through RestProvider.url and the valyou.server setting at call time. The interceptor adds the
 * stored token only on the app API, while all three bases get the appVersion header; timeouts here
 * are 180 seconds, six times RestProvider's 30.
 */
package com.solteria.valyou.domain.remote;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solteria.valyou.domain.models.BenefitAuthRequest;
import com.solteria.valyou.domain.models.BenefitJson;
import com.solteria.valyou.domain.models.CreateAccRequestJson;
import com.solteria.valyou.domain.models.FaceAuthRequest;
import com.solteria.valyou.domain.models.ResponseModel;
import com.solteria.valyou.domain.models.regula.RegulaRequest;
import com.solteria.valyou.domain.models.td.TDResponse;
import com.solteria.valyou.helper.InputHelper;
import com.solteria.valyou.helper.PrefHelper;

import io.reactivex.Observable;

import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RemoteService implements IRemoteService {

/**
 * Final, transient and static fields are skipped both when writing request bodies and when reading
 * replies, and null fields are written as explicit JSON nulls instead of being left out.
 */
public static final Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).setPrettyPrinting()
        .serializeNulls()
        .create();


    private static RemoteService instance;

    /**
     * Connect, read and write limits each apply on their own, so a face-image upload may take up
     * to 180 s to write and another 180 s for the reply.
     */
    private static final long CONNECT_TIMEOUT = 180;
    private static final long READ_TIMEOUT = 180;
    private static final long WRITE_TIMEOUT = 180;
    private static final String API_URL = "https://api.example/app/";

    /**
     * Creates the instance on first use and returns that same one afterwards; it holds no fields,
     * as each call builds its own Retrofit.
     */
    public static RemoteService instance() {
        if (instance == null) instance = new RemoteService();
        return instance;
    }

    /**
     * The base address is rewritten by RestProvider.url before Retrofit sees it, so interface
     * paths resolve against the override server when one is set.
     */
    private static Retrofit provideRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(RestProvider.url(baseUrl))
                .client(provideOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        clientBuilder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        // Attaches the stored session token (if any) to the app's own API only, and the app version
        // to every request
        clientBuilder.addInterceptor(chain -> {
            Request original = chain.request();
            Request.Builder requestBuilders = original.newBuilder();
            String token = PrefHelper.getString("token");
            // The prefix is the same rewritten API address, so with valyou.server set the app
            // API's requests still match, while face-ID and OCR requests, whose paths after the
            // host differ from the API's, never get the token; header() replaces any token header
            // already present.
            if (!InputHelper.isEmpty(token) && original.url().toString().startsWith(RestProvider.url(API_URL))) {
                requestBuilders.header("token", token);
            }
            requestBuilders.addHeader("appVersion", "1.1.10");
            return chain.proceed(requestBuilders.build());
        });
        return clientBuilder.build();
    }

    /**
     * Each of these three builders creates a new client on every call, and nothing is cached
     * between calls.
     */
    private ValyouRestService service() {
        return provideRetrofit(API_URL).create(ValyouRestService.class);
    }

    private TDService tdService() {
        return provideRetrofit("https://api.faceid.asia/api/faceid/").create(TDService.class);
    }

    private RegulaService regulaService() {
        return provideRetrofit("https://docs.example/ekyc/api/").create(RegulaService.class);
    }


    @Override
    public Observable<ResponseModel> getCountryList() {
        return service().getCountryList();
    }

    @Override
    public Observable<ResponseModel> validateAccount(String idNo, String mobileNo) {
        return service().validateAccount(idNo, mobileNo);
    }

    @Override
    public Observable<ResponseModel> authenticate(BenefitAuthRequest request) {
        return service().authenticate(request);
    }

    @Override
    public Observable<ResponseModel> faceAuth(FaceAuthRequest faceAuthJson) {
        return service().faceAuth(faceAuthJson);
    }

    @Override
    public Observable<ResponseModel> getBenefitList(String mobileNo) {
        return service().getBenefitList(mobileNo);
    }

    @Override
    public Observable<ResponseModel> addBenefit(BenefitJson param) {
        return service().addBenefit(param);
    }

    @Override
    public Observable<ResponseModel> updateBenefit(String mobileNo, BenefitJson param) {
        return service().updateBenefit(mobileNo, param);
    }

    @Override
    public Observable<ResponseModel> createAccount(CreateAccRequestJson param) {
        return service().createAccount(param);
    }

    @Override
    public Observable<TDResponse> verifyFaces(String apiKey, MultipartBody.Part faceImage0, RequestBody imageBest1) {
        // Goes to the face-ID base, so the interceptor never attaches the token here.
        return tdService().verifyFaces(apiKey, faceImage0, imageBest1);
    }

    @Override
    public Observable<ResponseModel> getBankList() {
        return service().getBankList();
    }

    @Override
    public Observable<ResponseModel> regulaOcr(RegulaRequest param) {
        // Sent to the OCR base; like face verification it gets appVersion but not the token.
        return regulaService().ocr(param);
    }

    @Override
    public Observable<ResponseModel> checkSanction(String name) {
        return service().checkSanction(name);
    }

}
