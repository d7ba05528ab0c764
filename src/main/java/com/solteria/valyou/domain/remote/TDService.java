/*
 * Retrofit contract for the face-ID service: a multipart POST to v3/verify with the API key as a
 * query parameter, one prebuilt part for the face image and a part named imageBest.
 */
package com.solteria.valyou.domain.remote;

import com.solteria.valyou.domain.models.td.TDResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface TDService {

    @Multipart
    @POST("v3/verify")
    Observable<TDResponse> verifyFaces(@Query("apiKey") String apiKey, @Part MultipartBody.Part faceImage0, @Part("imageBest") RequestBody imageBest1);
}
