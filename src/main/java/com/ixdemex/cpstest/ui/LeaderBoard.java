/*
 * Shows the server leaderboard in a RecyclerView, with three tab labels that choose the key sent
 * as getScore's data field. onCreate highlights the first tab and loads score. Each tab press
 * moves the black highlight to that tab and calls getData with its key. latest holds the newest
 * request, so only its reply fills the list. The bottom bar starts other screens without finishing
 * this one, and home opens without a transition animation.
 */
package com.ixdemex.cpstest.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.cpstest.R;
import com.ixdemex.cpstest.adapter.ScoreAdapter;
import com.ixdemex.cpstest.model.ScoreModel;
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

public class LeaderBoard extends Activity implements View.OnClickListener {
    private TextView tvClick;
    private TextView tvScore;
    private TextView tvTimer;
    RecyclerView recyclerView;
    ScoreAdapter scoreAdapter;
    /**
     * Only read and written on the main thread, since Retrofit on Android delivers its callbacks
     * there, so the identity check needs no locking.
     */
    Call<List<ScoreModel>> latest;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);

        tvClick = findViewById(R.id.tv_cp);
        tvScore = findViewById(R.id.tv_score);
        tvTimer = findViewById(R.id.tv_timing);
        tvClick.setOnClickListener(this);
        tvScore.setOnClickListener(this);
        tvTimer.setOnClickListener(this);
        recyclerView = findViewById(R.id.rcy_leader);
        BottomNavigationView navView = findViewById(R.id.bottomNavigationView);
        navView.setSelectedItemId(R.id.navigation_leaderboard);
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.navigation_profile:
                        Intent profile = new Intent(LeaderBoard.this, UserProfile.class);
                        startActivity(profile);
                        return true;
                    case R.id.navigation_history:
                        Intent sh = new Intent(LeaderBoard.this, ScoreBoard.class);
                        startActivity(sh);
                        return true;
                    case R.id.navigation_home:
                        Intent home = new Intent(LeaderBoard.this, HomeActivity.class);
                        startActivity(home);
                        overridePendingTransition(0, 0);
                        return true;
                    case R.id.navigation_leaderboard:
                        // The leaderboard item opens ScoreBoard, the same screen as the history
                        // item.
                        Intent sh2 = new Intent(LeaderBoard.this, ScoreBoard.class);
                        startActivity(sh2);
                        return true;
                    default:
                        return false;
                }
            }
        });
        // Matches the initial getData("score") call, so the highlighted tab and the loaded list
        // agree at start.
        tvClick.setBackgroundColor(getResources().getColor(R.color.black));
        getData("score");
    }

    /**
     * Builds a fresh lenient client per call. The latest request's response replaces the adapter
     * and layout manager.
     */
    public void getData(String data) {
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
        Call<List<ScoreModel>> call = apiInterface.getScore(data);
        // Set before enqueue, so latest already names this call by the time any reply arrives; a
        // later tab press overwrites it.
        latest = call;
        call.enqueue(new Callback<List<ScoreModel>>() {
            @Override
            public void onResponse(Call<List<ScoreModel>> call, Response<List<ScoreModel>> response) {
                // A reply to an earlier tab's request is dropped. Retrofit gives a null body on a
                // non-2xx status, which is shown as an error.
                if (call != latest) {
                    return;
                }
                List<ScoreModel> list = response.body();
                if (list == null) {
                    Toast.makeText(LeaderBoard.this, "Error " + response.code(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each accepted reply builds a new adapter from the list, and an empty list shows
                // an empty board.
                scoreAdapter = new ScoreAdapter(list);
                LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
                recyclerView.setLayoutManager(llm);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(scoreAdapter);
            }

            @Override
            public void onFailure(Call<List<ScoreModel>> call, Throwable t) {
                // This path has no latest check, so a failed request from an earlier tab still
                // shows its toast.
                Toast.makeText(LeaderBoard.this, "Error" + t.toString(), Toast.LENGTH_SHORT).show();


            }
        });
    }


    @Override
    public void onClick(View v) {
        // Label ids do not match their keys: tv_cp loads score, tv_score loads clicks and
        // tv_timing loads timer.
        switch (v.getId()) {
            case R.id.tv_cp:
                tvScore.setBackgroundColor(Color.TRANSPARENT);
                tvClick.setBackgroundColor(getResources().getColor(R.color.black));
                tvTimer.setBackgroundColor(Color.TRANSPARENT);
                getData("score");
                break;
            case R.id.tv_score:
                tvScore.setBackgroundColor(getResources().getColor(R.color.black));
                tvClick.setBackgroundColor(Color.TRANSPARENT);
                tvTimer.setBackgroundColor(Color.TRANSPARENT);
                getData("clicks");
                break;
            case R.id.tv_timing:
                tvScore.setBackgroundColor(Color.TRANSPARENT);
                tvTimer.setBackgroundColor(getResources().getColor(R.color.black));
                tvClick.setBackgroundColor(Color.TRANSPARENT);
                getData("timer");
                break;
            default:
                break;
        }
    }
}
