/*
 * Robolectric tests for a round on HomeActivity: the result popup's rank and speed, its share,
 * try-again and close buttons, and the score sent to the server. Each test starts from a freshly
 * set-up HomeActivity and drives it with play, which picks a duration, taps, and advances the main
 * looper past the end of the round. The server the StandIn rule starts stores what the round
 * sends, and the test reads it back through the same API.
 */
package com.ixdemex.cpstest;

import android.app.Dialog;
import android.content.Intent;

import com.ixdemex.cpstest.model.HistoryModel;
import com.ixdemex.cpstest.ui.CustomDialog;
import com.ixdemex.cpstest.ui.HomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;

import static com.ixdemex.cpstest.StandIn.await;
import static com.ixdemex.cpstest.StandIn.call;
import static com.ixdemex.cpstest.StandIn.play;
import static com.ixdemex.cpstest.StandIn.text;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {
    @Rule
    public final StandIn server = new StandIn();
    private HomeActivity home;

    @Before
    public void start() {
        // Built before each test, so every test starts from a new HomeActivity.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void roundIsRankedShownAndSent() throws Exception {
        // 33 taps over 5 seconds gives 33 / 5 = 6.6 per second, which ranks as Octopus.
        play(home, R.id.btn_three, 33, 5);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Your Rank is Octopus", text(popup.findViewById(R.id.txt_rank)));
        assertEquals("You Click with the speed of 6.6 Cps.", text(popup.findViewById(R.id.txt_speed)));
        // A tap after the round has ended must not count, so the score stays 33.0, shown as a
        // decimal.
        home.findViewById(R.id.btn_cliker).performClick();
        assertEquals("33.0", text(home.findViewById(R.id.txt_score)));

        HashMap<String, String> guest = new SessionManager(home).getUserDetails();
        // Playing without a login creates a guest session of type 3 with its own id.
        assertEquals("3", guest.get(SessionManager.KEY_TYPE));
        String uid = guest.get(SessionManager.KEY_FBID);
        // Registration and score are sent asynchronously, so the test polls the server until both
        // have arrived.
        await(() -> !call(server.api.getProfile(uid)).isEmpty() && !call(server.api.userScore(uid)).isEmpty());
        List<HistoryModel> rounds = call(server.api.userScore(uid));
        assertEquals(1, rounds.size());
        // The round is stored as text: 33.0 clicks over 5.0 seconds at 6.6 per second.
        assertEquals(asList("33.0", "5.0", "6.6"), asList(rounds.get(0).getClicks(), rounds.get(0).getTimer(), rounds.get(0).getScore()));
    }

    @Test
    public void popupButtons() {
        // The popup is built directly with rank Rabbit, speed 7.5 and 10 seconds, so its buttons
        // can be tested without playing a round.
        CustomDialog popup = new CustomDialog(home, "Rabbit", 7.5, 10, "msg");
        popup.show();
        popup.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent sits inside the chooser as EXTRA_INTENT, and its text carries the speed
        // and the duration, as in "7.5 in 10 Seconds".
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("7.5 in 10 Seconds"));

        // Try again closes the popup and sets the home timer to the popup's 10 seconds.
        popup.findViewById(R.id.btn_try).performClick();
        assertFalse(popup.isShowing());
        assertEquals("10 Sec", text(home.findViewById(R.id.txt_time)));
        popup.show();
        // Close brings the shown time back to 5 Sec instead of keeping 10.
        popup.findViewById(R.id.btn_close).performClick();
        assertEquals("5 Sec", text(home.findViewById(R.id.txt_time)));
    }

    @Test
    public void rankBoundaries() {
        // With one second per round, the tap count equals the clicks per second: 4 Snail, 5
        // Turtle, 6 Octopus, 7 and 8 Rabbit, 9 Cheetah. Each step in the list marks where the rank
        // changes.
        List<String> ranks = asList("Snail", "Turtle", "Octopus", "Rabbit", "Rabbit", "Cheetah");
        for (int taps = 4; taps <= 9; taps++) {
            // Rounds run back to back on the same activity, and the latest dialog is the one this
            // round opened.
            play(home, R.id.btn_one, taps, 1);
            assertEquals(taps + " Cps", "Your Rank is " + ranks.get(taps - 4),
                    text(ShadowDialog.getLatestDialog().findViewById(R.id.txt_rank)));
        }
    }
}
