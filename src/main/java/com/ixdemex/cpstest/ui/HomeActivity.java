/*
 * Runs the click-speed game. A duration button calls newGame, which resets count and sets timer
 * and timed to that length. The first press of the click button starts a CountDownTimer through
 * hitMe and counter, and each press adds one to count through play. When the countdown ends,
 * onFinish sets timer to 0 so later presses are ignored, and rates the game as count divided by
 * timed. It then shows the rank popup, creates a guest account if no user id is stored, and posts
 * the score, and the popup's buttons come back through startNewGame.
 */
package com.ixdemex.cpstest.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ixdemex.cpstest.R;
import com.ixdemex.cpstest.ServerResponse;
import com.ixdemex.cpstest.SessionManager;
import com.ixdemex.cpstest.network.ApiInterface;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.SecureRandom;
import java.text.DecimalFormat;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomeActivity extends Activity implements View.OnClickListener, MyInterface {
    public void startNewGame(int seconds) {
        newGame(seconds);
    }

    CountDownTimer cTimer;
    private static DecimalFormat df2 = new DecimalFormat("#.##");
    private static DecimalFormat df3 = new DecimalFormat("#.###");
    private static DecimalFormat df4 = new DecimalFormat("#.####");
    private LinearLayout linearLayout;
    private Button btnClicker;
    private Button btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnTen;
    private CustomDialog cd;
    TextView txtTime;
    TextView txtClick;
    TextView txtScore;
    /**
     * Becomes true once a countdown has been created, so stopCounter never calls cancel on a null
     * cTimer.
     */
    boolean ready = false;
    double count = 0;
    double score;
    /**
     * Final clicks per second, count divided by timed, e.g. 37 presses in a 5-second game give
     * 7.4.
     */
    double click;
    /**
     * Seconds of the current game while it runs; onFinish sets it to 0, and 0 stops hitMe from
     * counting.
     */
    int timer = 5;
    /**
     * The chosen length, kept after timer drops to 0, used for the final rate and to restart a
     * game of the same length.
     */
    int timed = 5;
    private Bundle bundle;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bundle = savedInstanceState;
        setContentView(R.layout.activity_home);

        linearLayout = findViewById(R.id.lbl_click);
        btnOne = findViewById(R.id.btn_one);
        btnTwo = findViewById(R.id.btn_two);
        btnThree = findViewById(R.id.btn_three);
        btnFour = findViewById(R.id.btn_four);
        btnFive = findViewById(R.id.btn_five);
        btnSix = findViewById(R.id.btn_six);
        btnSeven = findViewById(R.id.btn_seven);
        btnEight = findViewById(R.id.btn_eight);
        btnNine = findViewById(R.id.btn_nine);
        btnTen = findViewById(R.id.btn_ten);
        btnClicker = findViewById(R.id.btn_cliker);
        txtTime = findViewById(R.id.txt_time);
        txtClick = findViewById(R.id.txt_click);
        txtScore = findViewById(R.id.txt_score);
        txtTime.setText("5 Sec");
        BottomNavigationView navView = findViewById(R.id.bottomNavigationView);
        navView.setSelectedItemId(R.id.navigation_home);
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // Home is already shown, so its item does nothing, and only the leaderboard opens
                // without a transition animation.
                switch (menuItem.getItemId()) {
                    case R.id.navigation_profile:
                        Intent profile = new Intent(HomeActivity.this, UserProfile.class);
                        startActivity(profile);
                        return true;
                    case R.id.navigation_leaderboard:
                        Intent leaderboard = new Intent(HomeActivity.this, LeaderBoard.class);
                        startActivity(leaderboard);
                        overridePendingTransition(0, 0);
                        break;
                    case R.id.navigation_history:
                        Intent sh = new Intent(HomeActivity.this, ScoreBoard.class);
                        startActivity(sh);
                        return true;
                    case R.id.navigation_home:

                        break;
                    default:
                        return false;

                }
                return true;
            }
        });

        //buttons click
        btnClicker.setOnClickListener(this);
        btnOne.setOnClickListener(this);
        btnTwo.setOnClickListener(this);
        btnThree.setOnClickListener(this);
        btnFour.setOnClickListener(this);
        btnFive.setOnClickListener(this);
        btnSix.setOnClickListener(this);
        btnSeven.setOnClickListener(this);
        btnEight.setOnClickListener(this);
        btnNine.setOnClickListener(this);
        btnTen.setOnClickListener(this);


    }

    public void play() {
        if (timer != 0)
            count = count + 1;
        txtScore.setText("" + count);
        // Before the first tick this divides by the full length, e.g. the first press in a
        // 5-second game shows 0.2; onTick then replaces it with the elapsed-time rate.
        txtClick.setText("" + df3.format(count / timer));
        btnClicker.setText("You Have Clicked:" + df3.format(count));
    }

    public void hitMe() {
        // No length chosen yet asks for one; the first press of a game starts the countdown and
        // counts; later presses only count. With timer 0 and count above 0 the game has ended, and
        // presses are ignored until newGame.
        if (timer == 0 && count == 0) {
            Toast.makeText(this, "Please Select Timer", Toast.LENGTH_SHORT).show();
        } else if (timer != 0 && count == 0) {
            counter();
            play();
        } else if (timer != 0 && count != 0) {
            play();
        }
    }

    public void stopCounter() {
        // newGame calls this before every reset, so a running countdown cannot finish into the new
        // game.
        if (ready) {
            cTimer.cancel();
        }
    }

    public void counter() {
        ready = true;
        // Runs for timer seconds, given in milliseconds, and asks for a tick every millisecond,
        // e.g. a 5-second game counts down from 5000.
        cTimer = new CountDownTimer(timer * 1000, 1) {
            public void resetRepeatingTask() {
                timer = 0;
                click = count / timed;
                showRank(click, timed);
                txtTime.setText("0");
            }


            public void onTick(long millisUntilFinished) {

                // Elapsed milliseconds, e.g. in a 5-second game with 3200 left this is 1800, the
                // label shows 3.2, and 10 presses give a rate of 5.556.
                long millis = timer * 1000 - millisUntilFinished;
                txtTime.setText("" + df3.format((millisUntilFinished / 1000.0f)));
                // The first tick can come at 0 ms elapsed; the rate that play() showed stays.
                if (millis > 0)
                    txtClick.setText("" + df3.format((count / millis) * 1000));
            }

            public void onFinish() {
                // Zeroing timer first makes hitMe ignore presses that arrive after the end.
                timer = 0;
                // The divisor is timed because timer is now 0, e.g. 37 presses over 5 seconds give
                // 7.4, which ranks as Rabbit.
                click = count / timed;
                showRank(click, timed);

                txtTime.setText("0");
                // A missing fbuserId key reads as an empty string and takes the guest branch.
                SharedPreferences pref = getSharedPreferences("clicker", MODE_APPEND);
                String id = pref.getString("fbuserId", "");
                // No stored user yet: register a random guest account first
                if ("".equals(id)) {
                    SessionManager sessionManager = new SessionManager(HomeActivity.this);
                    // nextInt(999999000) returns 0 to 999998999, so rnd lies between 1000 and
                    // 999999999, e.g. Guest1000 at the lowest.
                    int rnd = new SecureRandom().nextInt(999999000) + 1000;
                    String guest = "Guest" + rnd;
                    sessionManager.createLoginSession(guest, "Guest","Guest", 3, guest, "","");
                    createAccount(guest);
                    // The score is posted right after createAccount is enqueued, without waiting
                    // for its reply; id is set here so this submission uses the new guest name.
                    id = guest;
                }
                // Sends total presses, game length and rate, e.g. 37, 5 and 7.4 go out as 37.0,
                // 5.0 and 7.4.
                submitScore(id, count, timed, click);
            }

        }.start();
    }

    /**
     * Registers data as a type 3 login, used as email, both names and id, with an empty image; a
     * non-2xx reply or a network failure only shows a toast.
     */
    private void createAccount(String data) {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        OkHttpClient client = new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiInterface.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);

        Call<ServerResponse> call = apiInterface.userLogin(data,data,data, 3, data, "");
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                if (!response.isSuccessful())
                    Toast.makeText(HomeActivity.this, "Error", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Toast.makeText(HomeActivity.this, "Error", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Buckets the rate: below 5 is Snail, 5 up to 6 is Turtle, 6 up to 7 is Octopus, 7 up to 9 is
     * Rabbit, and 9 or more is Cheetah. The if/else sets Snail for every rate outside the Turtle
     * band, and the later checks overwrite it, e.g. 8.2 ends as Rabbit.
     */
    private void showRank(double click, int timed) {
        String msg="";
        String winner ="Snail";
        if (click >= 5 && click < 6) {
            winner = "Turtle";
            msg = "Snap Those Finger, You Can do it Much Better";
        } else {
            winner = "Snail";
            msg = "Stop Feeling Sorry For Yourself, Don't be a Looser";
        }
        if (click >= 6 && click < 7) {
            winner = "Octopus";
            msg = "Smart but not Fast, Flicker Your Finger Even Faster";
        }
        if (click >= 7 && click < 9) {
            winner = "Rabbit";
            msg = "Time to go Full Throttle, You are not Far from Being the Best";
        }

        if (click >= 9) {
            winner = "Cheetah";
            msg = "Your Finger Snap at Blistering Speed just Like a Speedi Cat. Hail to the King of Clicking";
        }
        alertDialog(winner, click, timed, msg);

    }

    private void alertDialog(String name, double score, int timed, String msg) {
        cd = new CustomDialog(this, name, score, timed, msg);
        // Tapping outside closes the popup without calling startNewGame, so timer stays 0 and
        // presses are ignored until a duration button is pressed.
        cd.setCanceledOnTouchOutside(true);
        cd.show();
    }

    public void newGame(int time) {
        stopCounter();
        timer = time;
        count = 0;
        timed = timer;
        // With a length of 0 the labels keep their old text, and hitMe then asks for a timer.
        if (time != 0) {
            txtTime.setText(timer + " Sec");
            txtClick.setText("0");
            txtScore.setText("0");
            btnClicker.setText("Click Here To Start");
        }

    }

    public void submitScore(String uid, double clicks, double seconds, double score) {
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        OkHttpClient client = new OkHttpClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiInterface.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call<ServerResponse> call = apiInterface.setScore(uid, String.valueOf(clicks), String.valueOf(seconds), String.valueOf(score));
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                if (!response.isSuccessful())
                    Toast.makeText(HomeActivity.this, "Error", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Toast.makeText(HomeActivity.this, "Error", Toast.LENGTH_LONG).show();

            }
        });


    }

    /**
     * The empty body keeps Back from closing the game screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onClick(View v) {
        // Button ids are positions, not lengths: the third button starts a 5-second game, the
        // fourth a 10-second one, and so on up to 100 seconds for the tenth.
        switch (v.getId()) {
            case R.id.btn_cliker:
                hitMe();
                break;
            case R.id.btn_one:
                newGame(1);
                break;
            case R.id.btn_two:
                newGame(2);
                break;
            case R.id.btn_three:
                newGame(5);
                break;
            case R.id.btn_four:
                newGame(10);
                break;
            case R.id.btn_five:
                newGame(15);
                break;
            case R.id.btn_six:
                newGame(20);
                break;
            case R.id.btn_seven:
                newGame(30);
                break;
            case R.id.btn_eight:
                newGame(45);
                break;
            case R.id.btn_nine:
                newGame(50);
                break;
            case R.id.btn_ten:
                newGame(100);
                break;
            default:
                break;
        }
    }
}
