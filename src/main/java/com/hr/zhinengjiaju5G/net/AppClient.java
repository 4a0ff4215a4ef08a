/*
 * Builds the HTTP stack once: an OkHttp client with timeouts, wrapped by Retrofit with Gson
 * conversion and RxJava 2 adapters.
 */
package com.hr.zhinengjiaju5G.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's single Retrofit instance, based at Api.BASE_HOST and built on first use.
 */
public class AppClient {

    private static Retrofit mRetrofit;

    /**
     * synchronized so two first callers cannot both build; later changes to Api.BASE_HOST are not
     * picked up.
     */
    public static synchronized Retrofit getRetrofit() {
        if (mRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            // Retrofit rejects a base URL whose path lacks a trailing slash, so a host override
            // must keep it.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(Api.BASE_HOST)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
