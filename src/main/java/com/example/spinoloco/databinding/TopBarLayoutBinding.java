/*
 * Binds the top bar layout to typed fields: a balance text, a deposit button, sign-in and sign-up
 * buttons, two images, and two containers referenced as loggedIn and autentification. Both inflate
 * methods create the tree and pass its root to bind, which looks up all eight children by id in a
 * fixed order. A constructed instance therefore has every field set, and a root missing any of
 * these ids makes bind throw instead.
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

public final class TopBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ConstraintLayout autentification;

  @NonNull
  public final Button depositBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout loggedIn;

  @NonNull
  public final Button signIn;

  @NonNull
  public final Button signUp;

  private TopBarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull ConstraintLayout autentification, @NonNull Button depositBtn,
      @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout loggedIn, @NonNull Button signIn, @NonNull Button signUp) {
    this.rootView = rootView;
    this.amount = amount;
    this.autentification = autentification;
    this.depositBtn = depositBtn;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.loggedIn = loggedIn;
    this.signIn = signIn;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until a caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than the parent.
    // Attaching is done separately in the next step, and asking for it requires a non-null parent.
    View root = inflater.inflate(R.layout.top_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return with id still set to the view
    // that was searched for. With amount and autentification present but depositBtn absent, id
    // ends as R.id.depositBtn.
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

      id = R.id.depositBtn;
      Button depositBtn = ViewBindings.findChildViewById(rootView, id);
      if (depositBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The layout id is logged_in with an underscore, while the field is loggedIn; a search for
      // the id must use the underscore form.
      id = R.id.logged_in;
      ConstraintLayout loggedIn = ViewBindings.findChildViewById(rootView, id);
      if (loggedIn == null) {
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

      return new TopBarLayoutBinding((ConstraintLayout) rootView, amount, autentification,
          depositBtn, imageView, imageView2, loggedIn, signIn, signUp);
    }
    // The leftover id is converted to its resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
