/*
 * Robolectric tests for the layouts and the bottom navigation. One test inflates four generated
 * bindings under AppTheme and checks a text or view from each, and another builds MainActivity and
 * finds its nav_view. A third opens each of the four tab screens, selects every tab, and records
 * which activity each selection starts. A null expectation marks a tab whose selection must start
 * nothing.
 */
package com.ixdemex.cpstest;

import android.app.Activity;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.ixdemex.cpstest.databinding.ActivityAboutBinding;
import com.ixdemex.cpstest.databinding.ActivityHomeBinding;
import com.ixdemex.cpstest.databinding.ActivityLeaderboardBinding;
import com.ixdemex.cpstest.databinding.ActivityMainBinding;
import com.ixdemex.cpstest.ui.HomeActivity;
import com.ixdemex.cpstest.ui.LeaderBoard;
import com.ixdemex.cpstest.ui.ScoreBoard;
import com.ixdemex.cpstest.ui.UserProfile;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ixdemex.cpstest.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void bindingsInflateTheirLayouts() {
        // The Material views in these layouts need a theme, so inflation goes through AppTheme
        // instead of the bare application context.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        assertEquals("100s", text(ActivityHomeBinding.inflate(inflater).btnTen));
        assertEquals("CPS", text(ActivityLeaderboardBinding.inflate(inflater).tvCp));
        assertNotNull(ActivityAboutBinding.inflate(inflater).webView);
        // Four menu entries, one per tab that the navigation helper maps.
        assertEquals(4, ActivityMainBinding.inflate(inflater).navView.getMenu().size());
    }

    @Test
    public void mainActivityShowsItsNavigation() {
        // setup runs create, start and resume, so the layout is in place before the lookup.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.findViewById(R.id.nav_view));
    }

    @Test
    public void bottomNavigationOpensEachScreen() {
        // Tabs in menu order: home, leaderboard, history, profile; null where nothing opens.
        opens(HomeActivity.class, null, LeaderBoard.class, ScoreBoard.class, UserProfile.class);
        opens(LeaderBoard.class, HomeActivity.class, ScoreBoard.class, ScoreBoard.class, UserProfile.class);
        opens(ScoreBoard.class, HomeActivity.class, LeaderBoard.class, null, UserProfile.class);
        opens(UserProfile.class, HomeActivity.class, LeaderBoard.class, ScoreBoard.class, null);
    }

    /**
     * opened holds one expected activity class per tab, in the order of tabs below, or null where
     * selecting that tab must start nothing.
     */
    private void opens(Class<? extends Activity> screen, Class<?>... opened) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        BottomNavigationView navView = activity.findViewById(R.id.bottomNavigationView);
        int[] tabs = {R.id.navigation_home, R.id.navigation_leaderboard, R.id.navigation_history, R.id.navigation_profile};
        for (int i = 0; i < tabs.length; i++) {
            // Selecting in code fires the listener the screen attached, just as a tap would.
            navView.setSelectedItemId(tabs[i]);
            // getNextStartedActivity removes the intent it returns, so each tab sees only what its
            // own selection started.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The message names the screen and the tab index so that a failing entry can be found;
            // a started intent is compared by its component's class name.
            assertEquals(screen.getSimpleName() + " tab " + i, opened[i] == null ? null : opened[i].getName(),
                    next == null ? null : next.getComponent().getClassName());
        }
    }
}
