/*
 * Hands out one Retrofit API service per base URL. builder turns a host type into a URL with
 * getHost, where any unknown type falls to the dev URL. It then returns the cached manager for
 * that URL, or builds one whose Retrofit uses the shared OkHttp client, Gson conversion and the
 * RxJava call adapter. The cache is keyed by URL, so host types that map to the same URL share one
 * manager.
 */
package com.belbenix.http;

import com.belbenix.app.C;
import com.belbenix.http.network.OkHttpUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 按 HostType 取得对应域名的 Retrofit 接口；每个域名只建一次
 */
public class RetrofitManager {

    private static final Map<String, RetrofitManager> sManagers = new HashMap<>();

    public final ApiManagerService apiService;

    private RetrofitManager(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpUtil.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiManagerService.class);
    }

    public static RetrofitManager builder(int hostType) {
        String baseUrl = getHost(hostType);
        // Lookup and insert happen under one lock on the map, so two threads asking for a new URL
        // at once still create only one manager.
        synchronized (sManagers) {
            RetrofitManager manager = sManagers.get(baseUrl);
            if (manager == null) {
                manager = new RetrofitManager(baseUrl);
                sManagers.put(baseUrl, manager);
            }
            return manager;
        }
    }

    private static String getHost(int hostType) {
        switch (hostType) {
            case HostType.H5_HOST:
                return C.H5_BASE_PATH;
            case HostType.FILE_HOST:
                return C.FILE_HOST_URL;
            case HostType.GAMMA_HOST:
                return C.GAMMA_HOST_URL;
            case HostType.PRODUCT_HOST:
                return C.PRODUCT_HOST_URL;
            default:
                return C.DEV_HOST_URL;
        }
    }
}
