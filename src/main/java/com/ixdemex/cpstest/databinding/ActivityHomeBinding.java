/*
 * Binds the activity_home layout to typed fields for the bottom navigation bar, the clicker
 * button, ten numbered buttons, three LinearLayouts, a scroll view and three text views. inflate
 * builds the view tree from the layout and hands its root to bind. bind looks up every child by id
 * in a fixed order and either returns a binding holding all of them or throws naming the first one
 * that is absent. Callers use getRoot as the content view and reach the widgets through the public
 * final fields.
 */
package com.ixdemex.cpstest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdemex.cpstest.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * All fields are final and set once by the private constructor, so a binding never points at views
 * from another inflation.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final Button btnCliker;

  @NonNull
  public final Button btnEight;

  @NonNull
  public final Button btnFive;

  @NonNull
  public final Button btnFour;

  @NonNull
  public final Button btnNine;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnSeven;

  @NonNull
  public final Button btnSix;

  @NonNull
  public final Button btnTen;

  @NonNull
  public final Button btnThree;

  @NonNull
  public final Button btnTwo;

  @NonNull
  public final LinearLayout lblBtn;

  @NonNull
  public final LinearLayout lblClick;

  @NonNull
  public final LinearLayout lblScore;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtClick;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtTime;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull Button btnCliker,
      @NonNull Button btnEight, @NonNull Button btnFive, @NonNull Button btnFour,
      @NonNull Button btnNine, @NonNull Button btnOne, @NonNull Button btnSeven,
      @NonNull Button btnSix, @NonNull Button btnTen, @NonNull Button btnThree,
      @NonNull Button btnTwo, @NonNull LinearLayout lblBtn, @NonNull LinearLayout lblClick,
      @NonNull LinearLayout lblScore, @NonNull ScrollView scrollView, @NonNull TextView txtClick,
      @NonNull TextView txtScore, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.btnCliker = btnCliker;
    this.btnEight = btnEight;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnNine = btnNine;
    this.btnOne = btnOne;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnTen = btnTen;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.lblBtn = lblBtn;
    this.lblClick = lblClick;
    this.lblScore = lblScore;
    this.scrollView = scrollView;
    this.txtClick = txtClick;
    this.txtScore = txtScore;
    this.txtTime = txtTime;
  }

  /**
   * Returns the ConstraintLayout given to bind, which is what an activity passes to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params on the root tag are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied by addView after inflation rather than by the inflater, so bind
   * always receives the layout's root itself. parent must be non-null when attachToParent is true,
   * or addView throws.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the constructor call casts it. Any other root
   * type throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, so when several views are absent the message names only the
    // first, for example bottomNavigationView before btn_cliker.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.btn_cliker;
      Button btnCliker = ViewBindings.findChildViewById(rootView, id);
      if (btnCliker == null) {
        break missingId;
      }

      id = R.id.btn_eight;
      Button btnEight = ViewBindings.findChildViewById(rootView, id);
      if (btnEight == null) {
        break missingId;
      }

      id = R.id.btn_five;
      Button btnFive = ViewBindings.findChildViewById(rootView, id);
      if (btnFive == null) {
        break missingId;
      }

      id = R.id.btn_four;
      Button btnFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btn_nine;
      Button btnNine = ViewBindings.findChildViewById(rootView, id);
      if (btnNine == null) {
        break missingId;
      }

      // The numbered buttons are looked up in alphabetical order of their ids, not numeric order,
      // so btn_one is checked after btn_nine.
      id = R.id.btn_one;
      Button btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_seven;
      Button btnSeven = ViewBindings.findChildViewById(rootView, id);
      if (btnSeven == null) {
        break missingId;
      }

      id = R.id.btn_six;
      Button btnSix = ViewBindings.findChildViewById(rootView, id);
      if (btnSix == null) {
        break missingId;
      }

      id = R.id.btn_ten;
      Button btnTen = ViewBindings.findChildViewById(rootView, id);
      if (btnTen == null) {
        break missingId;
      }

      id = R.id.btn_three;
      Button btnThree = ViewBindings.findChildViewById(rootView, id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btn_two;
      Button btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      // The three LinearLayouts, the scroll view and the text views follow the buttons, and each
      // must exist for a binding to be returned.
      id = R.id.lbl_btn;
      LinearLayout lblBtn = ViewBindings.findChildViewById(rootView, id);
      if (lblBtn == null) {
        break missingId;
      }

      id = R.id.lbl_click;
      LinearLayout lblClick = ViewBindings.findChildViewById(rootView, id);
      if (lblClick == null) {
        break missingId;
      }

      id = R.id.lbl_score;
      LinearLayout lblScore = ViewBindings.findChildViewById(rootView, id);
      if (lblScore == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt_click;
      TextView txtClick = ViewBindings.findChildViewById(rootView, id);
      if (txtClick == null) {
        break missingId;
      }

      id = R.id.txt_score;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The arguments follow the constructor's
      // parameter order.
      return new ActivityHomeBinding((ConstraintLayout) rootView, bottomNavigationView, btnCliker,
          btnEight, btnFive, btnFour, btnNine, btnOne, btnSeven, btnSix, btnTen, btnThree, btnTwo,
          lblBtn, lblClick, lblScore, scrollView, txtClick, txtScore, txtTime);
    }
    // id still holds the failed lookup. For a missing ten button, this gives
    // "com.ixdemex.cpstest:id/btn_ten".
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException ends bind, so a partial binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
