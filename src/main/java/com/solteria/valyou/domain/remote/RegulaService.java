/*
 * Retrofit contract for the OCR service: one POST to v3/ocr whose JSON body is the Gson-serialized
 * RegulaRequest.
 */
package com.solteria.valyou.domain.remote;

import com.solteria.valyou.domain.models.ResponseModel;
import com.solteria.valyou.domain.models.regula.RegulaRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegulaService {

    @POST("v3/ocr")
    Observable<ResponseModel> ocr(@Body RegulaRequest requestJson);
}
