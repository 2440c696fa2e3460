/*
 * Builds a Retrofit client for BASE_URL with a Gson converter. Interface fields are implicitly
 * static final, so retrofit is always null and each getClient call builds a fresh instance.
 */
package com.ixdemex.cpstest.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public interface ApiClient {
    String BASE_URL = ApiInterface.BASE_URL;
    Retrofit retrofit = null;
    static Retrofit getClient() {
        Retrofit client = retrofit;
        if (client == null) {
            client = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

        }
        return client;
    }
}
