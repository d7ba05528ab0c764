/*
 * Builds a Retrofit client for TestService and offers helpers shared by the remote layer. The url
 * method points any address at an override server, and getErrorCode and getErrorResponse take the
 * HTTP status and the parsed error body from a failed request. The client here uses 30-second
 * timeouts and an interceptor that adds the stored token to every request, whatever its host.
 */
package com.solteria.valyou.domain.remote;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solteria.valyou.domain.models.ResponseModel;
import com.solteria.valyou.helper.InputHelper;
import com.solteria.valyou.helper.PrefHelper;

import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestProvider {
    /**
     * Same settings as RemoteService's instance; used here to parse error bodies.
     */
    public static final Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).setPrettyPrinting()
            .serializeNulls()
            .create();

    private static final int CONNECT_TIMEOUT = 30;
    private static final int WRITE_TIMEOUT = 30;
    private static final int READ_TIMEOUT = 30;

    private static OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        // Attaches the stored session token (if any) and the app version to every request
        okHttpClientBuilder.addInterceptor(chain -> {
            Request original = chain.request();
            Request.Builder requestBuilders = original.newBuilder();
            String token = PrefHelper.getString("token");
            if (!InputHelper.isEmpty(token)) {
                requestBuilders.header("token", token);
            }
            requestBuilders.addHeader("appVersion", "1.1.10");
            return chain.proceed(requestBuilders.build());
        });
        return okHttpClientBuilder.build();
    }

    private static Retrofit provideRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(url("https://api.example/app//fn-middleware/"))
                .client(provideOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The address as given, or, when the "valyou.server" setting names a server (such as
     * http://127.0.0.1:8089), the same path on that server.
     */
    @NonNull
    public static String url(@NonNull String address) {
        String server = System.getProperty("valyou.server");
        // The setting is read on every call. Only a leading http or https scheme plus host and
        // port is replaced, so with a server setting S the address becomes S followed by the
        // original path, such as /app/. An address without such a scheme comes back unchanged.
        return InputHelper.isEmpty(server) ? address : address.replaceFirst("^https?://[^/]+", server);
    }

    @NonNull
    public static TestService getTestService() {
        return provideRetrofit().create(TestService.class);
    }


    public static int getErrorCode(@NonNull Throwable throwable) {
        // 0 marks a failure that carried no HTTP status, such as a network error or timeout, so
        // callers can tell it from any real status code.
        int errorCode = 0;
        if (throwable instanceof HttpException) {
            errorCode = ((HttpException) throwable).code();
        }
        return errorCode;
    }

    @Nullable
    public static ResponseModel getErrorResponse(@NonNull Throwable throwable) {
        ResponseBody response = null;
        if (throwable instanceof HttpException) {
            // Only an HttpException carries a server reply; any other throwable yields null.
            response = ((HttpException) throwable).response().errorBody();
        }

        if (response != null) {
            try {
                // string() reads the whole body and closes it, so the body can be parsed once;
                // content that can't be read or parsed ends in the catch and gives null.
                String errorResponse = response.string();
                return gson.fromJson(errorResponse, ResponseModel.class);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
