/*
 * Binds the activity_leaderboard layout: the bottom navigation bar, a header LinearLayout, the
 * leaderboard RecyclerView, three heading text views and a CardView. inflate turns the layout into
 * views and passes its root to bind. bind checks seven children by id and either returns a binding
 * with all of them or throws naming the first missing id.
 */
package com.ixdemex.cpstest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdemex.cpstest.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityLeaderboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final LinearLayout lblHeader;

  /**
   * The binding only finds this list and sets nothing on it.
   */
  @NonNull
  public final RecyclerView rcyLeader;

  @NonNull
  public final TextView tvCp;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTiming;

  /**
   * view2 is named after its layout id, and that view must be a CardView in the layout.
   */
  @NonNull
  public final CardView view2;

  private ActivityLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull LinearLayout lblHeader,
      @NonNull RecyclerView rcyLeader, @NonNull TextView tvCp, @NonNull TextView tvScore,
      @NonNull TextView tvTiming, @NonNull CardView view2) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.lblHeader = lblHeader;
    this.rcyLeader = rcyLeader;
    this.tvCp = tvCp;
    this.tvScore = tvScore;
    this.tvTiming = tvTiming;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the root is returned detached.
   */
  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater for layout params and, when attachToParent is true, to addView.
   * Passing true with a null parent throws.
   */
  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the constructor call casts it after the lookups
   * succeed.
   */
  @NonNull
  public static ActivityLeaderboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block ends early on the first null lookup, leaving id on that view. A layout
    // missing both tv_cp and tv_score therefore reports tv_cp.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.lbl_header;
      LinearLayout lblHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblHeader == null) {
        break missingId;
      }

      id = R.id.rcy_leader;
      RecyclerView rcyLeader = ViewBindings.findChildViewById(rootView, id);
      if (rcyLeader == null) {
        break missingId;
      }

      id = R.id.tv_cp;
      TextView tvCp = ViewBindings.findChildViewById(rootView, id);
      if (tvCp == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_timing;
      TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      id = R.id.view2;
      CardView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The seven found views plus the cast root make up the binding.
      return new ActivityLeaderboardBinding((ConstraintLayout) rootView, bottomNavigationView,
          lblHeader, rcyLeader, tvCp, tvScore, tvTiming, view2);
    }
    // For example, a missing list gives "com.ixdemex.cpstest:id/rcy_leader" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
