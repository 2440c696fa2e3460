package com.ixdemex.cpstest.network;

import android.content.SharedPreferences;

import com.ixdemex.cpstest.model.ProfileModel;
import com.ixdemex.cpstest.ui.ProgressBar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * uid, pref and progressBar are not set here and must be assigned before checkProfile runs.
 */
public class CheckProfile {
    String uid;
    private static final Object MODE_APPEND = "";

    SharedPreferences pref;
    ProgressBar progressBar;

    public void checkProfile() {


        // Non-cancelable, so the user cannot dismiss it while waiting; only onResponse dismisses
        // it.
        progressBar.show();
        progressBar.setCancelable(false);

        // Lenient Gson accepts slightly malformed JSON from the server.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        OkHttpClient client = new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiInterface.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<List<ProfileModel>> call = apiInterface.getProfile(uid);
        call.enqueue(new Callback<List<ProfileModel>>() {
            @Override
            public void onResponse(Call<List<ProfileModel>> call, Response<List<ProfileModel>> response) {
                List<ProfileModel> list = response.body();
                // Reads the first entry only, so the server must return at least one profile for
                // this uid.
                ProfileModel responseModel = list.get(0);

                progressBar.dismiss();


            }

            @Override
            public void onFailure(Call<List<ProfileModel>> call, Throwable t) {


            }
        });
    }
}
