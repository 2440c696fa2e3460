package com.ixdemex.cpstest.network;

import android.content.SharedPreferences;

import com.ixdemex.cpstest.SessionManager;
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
 * Fetches the profile of uid and stores it in pref under SessionManager's keys. The caller hands
 * in uid, pref and progressBar.
 */
public class CheckProfile {
    String uid;

    SharedPreferences pref;
    ProgressBar progressBar;

    public CheckProfile(String uid, SharedPreferences pref, ProgressBar progressBar) {
        this.uid = uid;
        this.pref = pref;
        this.progressBar = progressBar;
    }

    public void checkProfile() {


        // Non-cancelable, so the user cannot dismiss it while waiting; only the reply dismisses it.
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
                // Reads the first entry only. An error status (null body) or no profile for this
                // uid keeps the stored details.
                if (list != null && !list.isEmpty()) {
                    ProfileModel responseModel = list.get(0);
                    pref.edit()
                            .putString(SessionManager.FIRST_NAME, responseModel.getFirstName())
                            .putString(SessionManager.LAST_NAME, responseModel.getLastName())
                            .putString(SessionManager.KEY_EMAIL, responseModel.getEmail())
                            .putString(SessionManager.IMAGE_URL, responseModel.getImage())
                            .commit();
                }

                progressBar.dismiss();


            }

            @Override
            public void onFailure(Call<List<ProfileModel>> call, Throwable t) {
                progressBar.dismiss();

            }
        });
    }
}
