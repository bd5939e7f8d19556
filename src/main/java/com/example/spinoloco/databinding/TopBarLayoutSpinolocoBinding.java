/*
 * Binds the larger top bar variant and exposes sixteen child views as typed fields. They include
 * deposit controls, an inbox icon with its counter text, a menu icon, a user name button, and two
 * containers referenced as loggedIn and autentification. The inflate methods build the tree and
 * pass its root to bind. bind checks fifteen ids in a fixed order and reuses the root itself as
 * mainLayout. A constructed instance never has a null field, and the first absent id stops bind
 * with an exception naming that id.
 */
package com.example.spinoloco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spinoloco.R;

public final class TopBarLayoutSpinolocoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ConstraintLayout autentification;

  @NonNull
  public final ConstraintLayout decorBg;

  @NonNull
  public final Button depositBtn;

  @NonNull
  public final Button depositBtnCircle;

  @NonNull
  public final ConstraintLayout depositSection;

  @NonNull
  public final ImageView gameTopBtn;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView inboxCounterTop;

  @NonNull
  public final ImageView inboxTop;

  @NonNull
  public final ConstraintLayout loggedIn;

  /**
   * mainLayout is the same view object as the private root returned by getRoot, not a separate
   * child.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView menuView;

  @NonNull
  public final Button signIn;

  @NonNull
  public final Button signUp;

  @NonNull
  public final Button userName;

  private TopBarLayoutSpinolocoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull ConstraintLayout autentification,
      @NonNull ConstraintLayout decorBg, @NonNull Button depositBtn,
      @NonNull Button depositBtnCircle, @NonNull ConstraintLayout depositSection,
      @NonNull ImageView gameTopBtn, @NonNull ImageView imageView2,
      @NonNull TextView inboxCounterTop, @NonNull ImageView inboxTop,
      @NonNull ConstraintLayout loggedIn, @NonNull ConstraintLayout mainLayout,
      @NonNull ImageView menuView, @NonNull Button signIn, @NonNull Button signUp,
      @NonNull Button userName) {
    this.rootView = rootView;
    this.amount = amount;
    this.autentification = autentification;
    this.decorBg = decorBg;
    this.depositBtn = depositBtn;
    this.depositBtnCircle = depositBtnCircle;
    this.depositSection = depositSection;
    this.gameTopBtn = gameTopBtn;
    this.imageView2 = imageView2;
    this.inboxCounterTop = inboxCounterTop;
    this.inboxTop = inboxTop;
    this.loggedIn = loggedIn;
    this.mainLayout = mainLayout;
    this.menuView = menuView;
    this.signIn = signIn;
    this.signUp = signUp;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarLayoutSpinolocoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarLayoutSpinolocoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout root, which bind needs.
    // The optional parent only lends layout params, and setting attachToParent to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.top_bar_layout_spinoloco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarLayoutSpinolocoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a break leaves id at the view that failed. For example,
    // if the first ten views are found but logged_in is not, the exception names R.id.logged_in.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.autentification;
      ConstraintLayout autentification = ViewBindings.findChildViewById(rootView, id);
      if (autentification == null) {
        break missingId;
      }

      id = R.id.decorBg;
      ConstraintLayout decorBg = ViewBindings.findChildViewById(rootView, id);
      if (decorBg == null) {
        break missingId;
      }

      id = R.id.depositBtn;
      Button depositBtn = ViewBindings.findChildViewById(rootView, id);
      if (depositBtn == null) {
        break missingId;
      }

      id = R.id.depositBtnCircle;
      Button depositBtnCircle = ViewBindings.findChildViewById(rootView, id);
      if (depositBtnCircle == null) {
        break missingId;
      }

      id = R.id.depositSection;
      ConstraintLayout depositSection = ViewBindings.findChildViewById(rootView, id);
      if (depositSection == null) {
        break missingId;
      }

      id = R.id.gameTopBtn;
      ImageView gameTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (gameTopBtn == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.inboxCounterTop;
      TextView inboxCounterTop = ViewBindings.findChildViewById(rootView, id);
      if (inboxCounterTop == null) {
        break missingId;
      }

      id = R.id.inboxTop;
      ImageView inboxTop = ViewBindings.findChildViewById(rootView, id);
      if (inboxTop == null) {
        break missingId;
      }

      // The layout id is logged_in with an underscore, while the field it fills is loggedIn.
      id = R.id.logged_in;
      ConstraintLayout loggedIn = ViewBindings.findChildViewById(rootView, id);
      if (loggedIn == null) {
        break missingId;
      }

      // mainLayout needs no lookup because the root itself is used, so this step cannot fail on a
      // missing id. The cast does require the root to be a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.menuView;
      ImageView menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.signIn;
      Button signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.signUp;
      Button signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.userName;
      Button userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The constructor receives rootView twice, once as the private root and once as mainLayout.
      return new TopBarLayoutSpinolocoBinding((ConstraintLayout) rootView, amount, autentification,
          decorBg, depositBtn, depositBtnCircle, depositSection, gameTopBtn, imageView2,
          inboxCounterTop, inboxTop, loggedIn, mainLayout, menuView, signIn, signUp, userName);
    }
    // getResourceName resolves the leftover id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
