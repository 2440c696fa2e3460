/*
 * Shows the session's name, email and avatar, then refreshes them from the server. onCreate wires
 * the shared bottom navigation and the logout button. When a session exists, it shows the stored
 * details at once and starts CheckProfile with a ProgressBar whose dismissal runs showUser a
 * second time. Both passes read only SessionManager, so the server's reply appears only through
 * what has been stored.
 */
package com.ixdemex.cpstest.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdemex.cpstest.R;
import com.ixdemex.cpstest.SessionManager;
import com.ixdemex.cpstest.network.CheckProfile;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * Profile: the stored user's details, refreshed from the server, and Log out.
 */
public class UserProfile extends Activity {
    private SessionManager sessionManager;
    private TextView txtName;
    private TextView txtEmail;
    private ImageView imageUser;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        txtName = findViewById(R.id.txt_name);
        txtEmail = findViewById(R.id.txt_email);
        imageUser = findViewById(R.id.user_image);
        ScoreBoard.navigation(this, findViewById(R.id.bottomNavigationView), R.id.navigation_profile);
        sessionManager = new SessionManager(this);
        // Logout is wired before the login check, so the button works even with no stored session;
        // ProfileTest sees it clear the session and open HomeActivity with CLEAR_TOP.
        findViewById(R.id.btn_logout).setOnClickListener(v -> sessionManager.logoutUser());
        if (sessionManager.isLoggedIn()) {
            showUser();
            // CheckProfile stores the fetched details, then dismisses the dialog: show them again.
            ProgressBar progressBar = new ProgressBar(this);
            // The listener is attached before checkProfile starts, so the dismissal redraws from
            // storage. ProfileTest shows the dialog being dismissed and the stored name kept for
            // an unknown user, an error status and a stopped server.
            progressBar.setOnDismissListener(dialog -> showUser());
            new CheckProfile(sessionManager.getUserDetails().get(SessionManager.KEY_FBID),
                    getSharedPreferences("clicker", MODE_PRIVATE), progressBar).checkProfile();
        }
    }

    private void showUser() {
        HashMap<String, String> user = sessionManager.getUserDetails();
        // Plain concatenation prints an absent name as "null", giving "null null" when neither
        // name is stored.
        txtName.setText(user.get(SessionManager.FIRST_NAME) + " " + user.get(SessionManager.LAST_NAME));
        txtEmail.setText(user.get(SessionManager.KEY_EMAIL));
        String image = user.get(SessionManager.IMAGE_URL);
        // An absent or empty URL skips Picasso, which rejects an empty path, and leaves the view's
        // current image in place.
        if (image != null && !image.isEmpty()) {
            Picasso.with(this).load(image).into(imageUser);
        }
    }
}
