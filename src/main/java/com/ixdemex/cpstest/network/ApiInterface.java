/*
 * Declares the score server's endpoints, and Retrofit generates their implementation through
 * create(ApiInterface.class). Every method is a form-encoded POST relative to BASE_URL, and each
 * parameter becomes the form field named in its @Field. Score, history and profile reads are
 * parsed by Gson into lists of models. Score submission, login and profile updates return a
 * ServerResponse.
 */
package com.ixdemex.cpstest.network;

import com.ixdemex.cpstest.ServerResponse;
import com.ixdemex.cpstest.model.HistoryModel;
import com.ixdemex.cpstest.model.ProfileModel;
import com.ixdemex.cpstest.model.ScoreModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {
    /**
     * The score server; the system property cpstest.server points the app at another one.
     */
    String SERVER = System.getProperty("cpstest.server", "https://backend.cpstest.example/clicker/");

    String BASE_URL = SERVER + "api/";

    @FormUrlEncoded
    @POST("getScore")
    Call<List<ScoreModel>> getScore(@Field("data") String data);

    @FormUrlEncoded
    @POST("getUserScore")
    Call<List<HistoryModel>> userScore(@Field("uid") String uid);

    @FormUrlEncoded
    @POST("setScore")
    Call<ServerResponse> setScore(@Field("uid") String uid, @Field("clicks") String clicks, @Field("timer") String timer, @Field("score") String score);

    @FormUrlEncoded
    @POST("login")
    Call<ServerResponse> userLogin(@Field("email") String email, @Field("first_name") String firstname, @Field("last_name") String lastname, @Field("type") int ftype, @Field("id") String id, @Field("image") String image);

    @FormUrlEncoded
    @POST("updateProfile")
    Call<ServerResponse> updateProfile(@Field("email") String email, @Field("first_name") String firstname, @Field("last_name") String lastname, @Field("type") int ftype, @Field("id") String id, @Field("gid") String gid, @Field("image") String image);

    @FormUrlEncoded
    @POST("getProfile")
    Call<List<ProfileModel>> getProfile(@Field("uid") String uid);
}
