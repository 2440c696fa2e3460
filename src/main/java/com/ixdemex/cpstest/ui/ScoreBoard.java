/*
 * Shows the stored user's round history in a list and wires the bottom navigation. onCreate reads
 * the user id from the clicker preferences, marks this screen's tab and calls getData, which
 * builds a Retrofit client and fetches the rounds asynchronously. The reply arrives on the main
 * thread and either fills the RecyclerView through HistoryAdapter or shows a toast on an error
 * status or a failed call. navigation is static so UserProfile can use the same tab-to-activity
 * mapping.
 */
package com.ixdemex.cpstest.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.cpstest.R;
import com.ixdemex.cpstest.SessionManager;
import com.ixdemex.cpstest.adapter.HistoryAdapter;
import com.ixdemex.cpstest.model.HistoryModel;
import com.ixdemex.cpstest.network.ApiInterface;
import com.google.android.material.bottomnavigation.BottomNavigationView;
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
 * History: the stored user's past rounds, newest first as the server sends them.
 */
public class ScoreBoard extends Activity {
    /**
     * Kept as a field so the asynchronous callback in getData can give it a layout manager and an
     * adapter.
     */
    RecyclerView recyclerView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        recyclerView = findViewById(R.id.rcy_history);
        // Passing navigation_history marks this tab and keeps a tap on it from starting this
        // screen again.
        navigation(this, findViewById(R.id.bottomNavigationView), R.id.navigation_history);
        // The user id is read as HomeActivity reads it; no stored user asks for "".
        String uid = getSharedPreferences("clicker", MODE_PRIVATE).getString(SessionManager.KEY_FBID, "");
        getData(uid);
    }

    /**
     * Selects the screen's own tab before the listener is attached; each other tab opens its screen.
     */
    static void navigation(Activity activity, BottomNavigationView navView, int selected) {
        navView.setSelectedItemId(selected);
        // Returning true lets the view show the tapped item as selected; an id outside the four
        // tabs returns false and leaves the selection unchanged.
        navView.setOnNavigationItemSelectedListener(menuItem -> {
            Class<?> screen;
            switch (menuItem.getItemId()) {
                case R.id.navigation_home:
                    screen = HomeActivity.class;
                    break;
                case R.id.navigation_leaderboard:
                    screen = LeaderBoard.class;
                    break;
                case R.id.navigation_history:
                    screen = ScoreBoard.class;
                    break;
                case R.id.navigation_profile:
                    screen = UserProfile.class;
                    break;
                default:
                    return false;
            }
            // A tap on the current tab returns true without starting anything. For example, on
            // ScoreBoard the history tab opens nothing, which AppTest checks with a null entry.
            if (menuItem.getItemId() != selected) {
                // The current activity is not finished, so each tab tap stacks a new screen on top
                // of it.
                activity.startActivity(new Intent(activity, screen));
            }
            return true;
        });
    }

    public void getData(String uid) {
        // setLenient makes Gson accept loosely formed JSON instead of failing the parse.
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
        // enqueue runs the request off the main thread and delivers onResponse or onFailure on it,
        // so both callbacks can touch the views directly.
        Call<List<HistoryModel>> call = apiInterface.userScore(uid);
        call.enqueue(new Callback<List<HistoryModel>>() {
            @Override
            public void onResponse(Call<List<HistoryModel>> call, Response<List<HistoryModel>> response) {
                // A reply with a non-2xx status has a null body and lands here. The 500 in
                // ScreensTest, for example, shows the toast "Error 500".
                if (response.body() == null) {
                    Toast.makeText(ScoreBoard.this, "Error " + response.code(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The layout manager is set only once data arrives, so the list stays empty until
                // then; the adapter receives the rows in the order the server sent them.
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                recyclerView.setAdapter(new HistoryAdapter(response.body()));
            }

            @Override
            public void onFailure(Call<List<HistoryModel>> call, Throwable t) {
                // A refused connection or other I/O failure lands here. With no space after Error,
                // t.toString() starts with the exception's class name and gives text such as
                // "Errorjava.net.ConnectException…".
                Toast.makeText(ScoreBoard.this, "Error" + t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
