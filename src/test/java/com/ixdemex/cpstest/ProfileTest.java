/*
 * Robolectric tests for the profile screen, logout, SessionManager and CheckConnection, run
 * against the server the StandIn rule starts for each test. Users are created by playing a round
 * on HomeActivity or by calling the API directly. The test then opens UserProfile and polls with
 * await while the main looper delivers the replies. The state of the latest dialog, read through
 * ShadowDialog, tells when CheckProfile has finished.
 */
package com.ixdemex.cpstest;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ixdemex.cpstest.network.CheckConnection;
import com.ixdemex.cpstest.ui.HomeActivity;
import com.ixdemex.cpstest.ui.UserProfile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import static com.ixdemex.cpstest.StandIn.await;
import static com.ixdemex.cpstest.StandIn.call;
import static com.ixdemex.cpstest.StandIn.play;
import static com.ixdemex.cpstest.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public final StandIn server = new StandIn();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void profileIsRefreshedFromTheServer() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A one-second round of three taps creates the guest session and sends its registration to
        // the server.
        play(home, R.id.btn_one, 3, 1);
        String uid = new SessionManager(app).getUserDetails().get(SessionManager.KEY_FBID);
        // Waits until the registration has arrived, so the update below changes a profile that
        // already exists.
        await(() -> !call(server.api.getProfile(uid)).isEmpty());
        // The new name exists only on the server, so the screen can show it only after
        // CheckProfile has stored the fetched details.
        call(server.api.updateProfile("neo@x", "Neo", "Anderson", 3, uid, "", ""));

        UserProfile profile = Robolectric.buildActivity(UserProfile.class).setup().get();
        // The first showUser shows the stored guest name; await keeps the looper running until the
        // dismissal's second pass shows "Neo Anderson".
        await(() -> text(profile.findViewById(R.id.txt_name)).equals("Neo Anderson"));
        assertEquals("neo@x", text(profile.findViewById(R.id.txt_email)));
        // By the time the new name appears, the wait dialog has been dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logOutClearsTheSessionAndOpensHome() {
        // Registers ann on the server and then stores the same user locally, so the fetch started
        // in onCreate finds a matching profile.
        call(server.api.userLogin("ann@x", "Ann", "A", 1, "ann", ""));
        SessionManager session = new SessionManager(app);
        session.createLoginSession("ann@x", "Ann", "A", 1, "ann", "", "");
        UserProfile profile = Robolectric.buildActivity(UserProfile.class).setup().get();
        // Logout must clear KEY_FBID as well as the login flag, since ScoreBoard reads that id.
        profile.findViewById(R.id.btn_logout).performClick();
        assertFalse(session.isLoggedIn());
        assertNull(session.getUserDetails().get(SessionManager.KEY_FBID));
        Intent home = shadowOf(profile).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP removes the screens the tabs stacked above HomeActivity.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void profileKeepsTheStoredDetailsWhenNoProfileComesBack() throws Exception {
        // The id "unknown" has no profile on the server, so the fetch has nothing to store.
        new SessionManager(app).createLoginSession("ann@x", "Ann", "A", 1, "unknown", "", "");
        UserProfile profile = Robolectric.buildActivity(UserProfile.class).setup().get();
        // The dialog closing shows that CheckProfile has finished, and the name must still be the
        // stored "Ann A".
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Ann A", text(profile.findViewById(R.id.txt_name)));

        // The server answers every request with 500 and is then stopped entirely. The dialog must
        // close in both cases, or await fails after its 400 tries.
        server.fail();
        Robolectric.buildActivity(UserProfile.class).setup();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());

        server.stop();
        Robolectric.buildActivity(UserProfile.class).setup();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sessionRules() {
        SessionManager session = new SessionManager(app);
        // A fresh app has no session, so checkLogin returns false and starts nothing.
        assertFalse(session.isLoggedIn());
        assertFalse(session.checkLogin());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(session.getUserDetails().get(SessionManager.FIRST_NAME));

        // The type 2 comes back as the text "2", since the details map holds only strings.
        session.createLoginSession("e@x", "Ann", "Lee", 2, "fb1", "g1", "http://img");
        assertTrue(session.isLoggedIn());
        HashMap<String, String> user = session.getUserDetails();
        assertEquals("2", user.get(SessionManager.KEY_TYPE));
        assertEquals("Ann Lee e@x fb1 http://img", user.get(SessionManager.FIRST_NAME) + " " + user.get(SessionManager.LAST_NAME)
                + " " + user.get(SessionManager.KEY_EMAIL) + " " + user.get(SessionManager.KEY_FBID) + " " + user.get(SessionManager.IMAGE_URL));
        // With a session, checkLogin returns true and starts HomeActivity from the application
        // context, which needs NEW_TASK because no activity is starting it.
        assertTrue(session.checkLogin());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void checkConnectionNeedsAnActiveNetwork() {
        // Robolectric reports a connected network by default, and clearing the active network info
        // must make the check fail.
        assertTrue(new CheckConnection().isNetworkAvailable(app));
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(new CheckConnection().isNetworkAvailable(app));
    }
}
