/*
 * Robolectric tests for the leaderboard and history screens and for ScoreAdapter, run against the
 * server the StandIn rule starts. Data is put in place through the API or by playing rounds, and
 * then the screen is built. await polls until the RecyclerView rows, read with rows, match the
 * expected texts. The server is also switched to answering 500, or stopped, to check the error
 * toasts.
 */
package com.ixdemex.cpstest;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.cpstest.adapter.ScoreAdapter;
import com.ixdemex.cpstest.model.ScoreModel;
import com.ixdemex.cpstest.ui.HomeActivity;
import com.ixdemex.cpstest.ui.LeaderBoard;
import com.ixdemex.cpstest.ui.ScoreBoard;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.ixdemex.cpstest.StandIn.await;
import static com.ixdemex.cpstest.StandIn.call;
import static com.ixdemex.cpstest.StandIn.play;
import static com.ixdemex.cpstest.StandIn.rows;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void leaderboardOrdersEachTab() throws Exception {
        // Two users, ann with an avatar URL and bob without one, each with two rounds whose values
        // order differently on every tab.
        call(server.api.userLogin("ann@x", "Ann", "A", 1, "ann", "http://127.0.0.1/ann.png"));
        call(server.api.userLogin("bob@x", "Bob", "B", 1, "bob", ""));
        call(server.api.setScore("ann", "100.0", "20.0", "5.0"));
        call(server.api.setScore("bob", "9.0", "1.0", "9.0"));
        call(server.api.setScore("bob", "60.0", "30.0", "2.0"));
        call(server.api.setScore("ann", "3.0", "2.0", "1.5"));
        LeaderBoard board = Robolectric.buildActivity(LeaderBoard.class).setup().get();
        RecyclerView list = board.findViewById(R.id.rcy_leader);
        // The default tab orders by the third value sent (9.0, 5.0, 2.0, 1.5), tv_score by the
        // first and tv_timing by the second, each highest first.
        List<String> byScore = asList("1. Bob 9.0", "2. Ann 5.0", "3. Bob 2.0", "4. Ann 1.5");
        // Each row reads "rank. name value", and the rank is counted from 1.
        await(() -> rows(list, R.id.user_name, R.id.user_click).equals(byScore));

        // tv_score switches the order, turns its own background black and makes tv_cp transparent.
        board.findViewById(R.id.tv_score).performClick();
        List<String> byClicks = asList("1. Ann 100.0", "2. Bob 60.0", "3. Bob 9.0", "4. Ann 3.0");
        await(() -> rows(list, R.id.user_name, R.id.user_score).equals(byClicks));
        assertEquals(Color.BLACK, ((ColorDrawable) board.findViewById(R.id.tv_score).getBackground()).getColor());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) board.findViewById(R.id.tv_cp).getBackground()).getColor());

        board.findViewById(R.id.tv_timing).performClick();
        List<String> byTimer = asList("1. Bob 30.0", "2. Ann 20.0", "3. Ann 2.0", "4. Bob 1.0");
        await(() -> rows(list, R.id.user_name, R.id.user_timer).equals(byTimer));
        // On this tab the top three rows carry a badge and the fourth has none.
        for (int row = 0; row < 4; row++) {
            ImageView badge = list.getChildAt(row).findViewById(R.id.user_badge);
            if (row < 3) {
                assertNotNull(badge.getDrawable());
            } else {
                assertNull(badge.getDrawable());
            }
        }
    }

    @Test
    public void rowWithoutImageClearsARecycledAvatar() {
        // The row's image is empty, so binding it must clear whatever avatar the recycled holder
        // still shows.
        ScoreModel[] models = new Gson().fromJson("[{\"first_name\":\"Bob\",\"image\":\"\"}]", ScoreModel[].class);
        ScoreAdapter adapter = new ScoreAdapter(asList(models));
        // A bare FrameLayout serves as the parent, so the holder can be created outside any
        // RecyclerView.
        ScoreAdapter.viewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        ImageView avatar = holder.itemView.findViewById(R.id.user_image);
        // The red drawable plays the avatar left over from an earlier row.
        avatar.setImageDrawable(new ColorDrawable(Color.RED));
        adapter.onBindViewHolder(holder, 0);
        assertNull(avatar.getDrawable());
    }

    @Test
    public void leaderboardToastsWhenTheServerIsDown() throws Exception {
        // An error status gives a null body and the toast "Error " plus the code; a stopped server
        // makes the call fail, and the toast carries the exception text.
        server.fail();
        Robolectric.buildActivity(LeaderBoard.class).setup();
        await(() -> "Error 500".equals(ShadowToast.getTextOfLatestToast()));

        server.stop();
        Robolectric.buildActivity(LeaderBoard.class).setup();
        // No space follows Error in the failure toast, which gives "Errorjava" for a java.net
        // exception.
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("Errorjava"));
    }

    @Test
    public void historyToastsOnAnErrorStatus() throws Exception {
        server.fail();
        // No user is stored, so ScoreBoard asks with an empty id and reaches its null-body branch
        // on the 500.
        Robolectric.buildActivity(ScoreBoard.class).setup();
        await(() -> "Error 500".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void historyShowsTheUsersRounds() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Two guest rounds under the same id: 3 taps in 1 second and 4 taps in 2 seconds.
        play(home, R.id.btn_one, 3, 1);
        play(home, R.id.btn_two, 4, 2);
        String uid = new SessionManager(home).getUserDetails().get(SessionManager.KEY_FBID);
        // Polls until both scores have reached the server, since the history reads them back.
        await(() -> call(server.api.userScore(uid)).size() == 2);

        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.navigation_history);
        // Selecting the history tab from home starts ScoreBoard, and that intent is used to build
        // the screen.
        Intent history = shadowOf(home).getNextStartedActivity();
        ScoreBoard board = Robolectric.buildActivity(ScoreBoard.class, history).setup().get();
        RecyclerView list = board.findViewById(R.id.rcy_history);
        // Newest first: 4 taps over 2 seconds gives 2.0 CPS and comes before 3 taps over 1 second
        // at 3.0 CPS.
        List<String> rounds = asList("Score: 4.0 CPS: 2.0 Timer: 2.0 Sec", "Score: 3.0 CPS: 3.0 Timer: 1.0 Sec");
        await(() -> rows(list, R.id.txt_score, R.id.txt_clicks, R.id.txt_timer).equals(rounds));
    }
}
