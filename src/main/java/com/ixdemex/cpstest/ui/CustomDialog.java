/*
 * Shows the end-of-game result popup: the rank name, the clicks-per-second rate to two decimals, a
 * message, and a rank image that Picasso loads from the server's assets. The constructor stores
 * these values and the host Activity, and onCreate reads them when the dialog is first shown. Try
 * again restarts a game of the same length through startNewGame, Close restarts with five seconds,
 * and Share opens a plain-text share chooser.
 */
package com.ixdemex.cpstest.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdemex.cpstest.R;
import com.ixdemex.cpstest.network.ApiInterface;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

public class CustomDialog extends Dialog implements
        View.OnClickListener {


    Activity context;
    public Button btnShare;
    public Button btnTryagain;
    ImageView imageView;
    ImageButton btnClose;
    TextView txtRank;
    TextView txtSpeed;
    TextView txtMsg;
    String name;
    int timed;
    String msg;
    double score;
    double click;
    /**
     * Rounds to at most two decimals and drops trailing zeros, e.g. 7.456 shows as 7.46 and 7.0
     * shows as 7.
     */
    private static DecimalFormat df2 = new DecimalFormat("#.##");
    MyInterface myInterface;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pop_up);
        btnShare = findViewById(R.id.btn_share);
        btnTryagain =  findViewById(R.id.btn_try);
        btnClose = findViewById(R.id.btn_close);
        txtRank = findViewById(R.id.txt_rank);
        txtSpeed = findViewById(R.id.txt_speed);
        txtMsg = findViewById(R.id.txt_msg);
        imageView = findViewById(R.id.res_image);
        btnShare.setOnClickListener(this);
        btnTryagain.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        String clickd = df2.format(click);
        txtRank.setText("Your Rank is " + name);
        txtSpeed.setText("You Click with the speed of " + clickd + " Cps.");
        txtMsg.setText(msg);
        // The image path comes from the rank name, e.g. "Cheetah" loads ic_cheetah.png. name must
        // be non-null, and HomeActivity.showRank names must match the server assets.
        String imageUrl = ApiInterface.SERVER + "assets/ic_" + name.toLowerCase() + ".png";
        Picasso.with(context).load(Uri.parse(imageUrl)).into(imageView);

    }

    /**
     * timed is the game length in seconds, reused by Try again and in the share text; click is the
     * clicks-per-second rate.
     */
    public CustomDialog(Activity a, String name, double click, int timed, String msg) {
        super(a);
        this.name = name;
        this.click = click;
        this.msg = msg;
        this.timed = timed;

        this.context = a;
        // The cast throws ClassCastException for an Activity that lacks MyInterface; HomeActivity
        // implements it.
        myInterface = (MyInterface)context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The text holds the raw click value, not the df2 form shown on screen, e.g. 37
                // clicks in a 5-second game reads "7.4 in 5 Seconds"; each pair of char literals
                // is one surrogate pair.
                String shareBody = "Hey Buddy :-) " + '\uD83D' + '\uDE4B' + " \r\n Look at My CPS Score: " + '\uD83D' + '\uDE31' + " " +"\r\n "+ click + " in " + timed + " Seconds " +'\uD83D'+'\uDE0E' +" \r\n "+"What About a Competition With Me? " +'\uD83D'+ '\uDE0F'+" \r\n" + "Download this App and Play With Me." + " " +'\uD83D'+ '\uDE07'+ " \r\n" +
                        "https://play.google.com/store/apps/details?id=com.ixdemex.cpstest";
                String shareSub = "CPS";
                share.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                share.putExtra(Intent.EXTRA_TEXT, shareBody);
                context.startActivity(Intent.createChooser(share, "Share via"));
                break;
            case R.id.btn_try:
                myInterface.startNewGame(timed);
                dismiss();
                break;
            case R.id.btn_close:
                // Close drops the played length, and the home screen goes back to a 5-second game.
                myInterface.startNewGame(5);
                dismiss();
                break;
            default:
                break;
        }
    }

    protected void onStop() {
        dismiss();
    }


}
