package com.ralrobex.beltevio_api.net;

import com.ralrobex.lib_common.AppConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit client built from AppConfig.baseUrl.
 */
public class NetWorkManager {

    private static Retrofit retrofit;
    private static ApiService request;

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            refreshBaseUrl();
        }
        return retrofit;
    }

    public static synchronized ApiService getRequest() {
        if (request == null) {
            refreshBaseUrl();
        }
        return request;
    }

    /**
     * Rebuilds the client from the current AppConfig.baseUrl.
     */
    public static synchronized void refreshBaseUrl() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request original = chain.request();
                    // Backend requests get the common parameters; signed requests already hold them.
                    if (!original.url().toString().startsWith(AppConfig.baseUrl) || original.url().queryParameter("sig") != null) {
                        return chain.proceed(original);
                    }
                    HttpUrl.Builder builder = original.url().newBuilder();
                    ApiHelper.addCommonParam(builder);
                    return chain.proceed(original.newBuilder().url(builder.build()).build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        request = retrofit.create(ApiService.class);
    }
}
