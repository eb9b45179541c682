package com.ralvavan.fushi.service;

import okhttp3.OkHttpClient;

/**
 * The one OkHttp client every service shares; UnifiedRequestHead adds the common headers.
 */
public class OkHttpClientFactory {
    private static OkHttpClient defaultOkClient;

    public static synchronized OkHttpClient getDefaultOkClient() {
        if (defaultOkClient == null) {
            defaultOkClient = new OkHttpClient.Builder()
                    .addInterceptor(new UnifiedRequestHead())
                    .build();
        }
        return defaultOkClient;
    }
}
