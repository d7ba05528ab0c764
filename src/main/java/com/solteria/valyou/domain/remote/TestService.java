/*
 * Retrofit contract with one GET, whose leading slash makes /posts resolve from the host root,
 * dropping the base path.
 */
package com.solteria.valyou.domain.remote;

import com.solteria.valyou.domain.models.ResponseModel;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface TestService {

    @GET("/posts")
    Observable<ResponseModel> getPost();
}
