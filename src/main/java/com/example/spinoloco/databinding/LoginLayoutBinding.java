/*
 * Resolves the login_layout views into final fields, so screens use them without repeated lookups.
 * inflate builds the view tree and passes it to bind. bind looks up email, eyeButton, password,
 * regBtn and xbutton in that order; on the first one not found it stops and throws a
 * NullPointerException naming that id. The root must be a ConstraintLayout, since bind casts it.
 */
package com.example.spinoloco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spinoloco.R;

/**
 * Binds layout login_layout: email and password fields, the show-password button, the login button
 * and the close button.
 */
public final class LoginLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView eyeButton;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button regBtn;

  @NonNull
  public final ImageView xbutton;

  private LoginLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText email,
      @NonNull ImageView eyeButton, @NonNull EditText password, @NonNull Button regBtn,
      @NonNull ImageView xbutton) {
    this.rootView = rootView;
    this.email = email;
    this.eyeButton = eyeButton;
    this.password = password;
    this.regBtn = regBtn;
    this.xbutton = xbutton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: the parent lends its layout params, then
    // addView attaches the root. The parent must be non-null in that case.
    View root = inflater.inflate(R.layout.login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, and a null result breaks out with id still holding the
    // failed lookup. For example, with eyeButton and password both absent, only eyeButton is
    // reported.
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.eyeButton;
      ImageView eyeButton = ViewBindings.findChildViewById(rootView, id);
      if (eyeButton == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.regBtn;
      Button regBtn = ViewBindings.findChildViewById(rootView, id);
      if (regBtn == null) {
        break missingId;
      }

      id = R.id.xbutton;
      ImageView xbutton = ViewBindings.findChildViewById(rootView, id);
      if (xbutton == null) {
        break missingId;
      }

      return new LoginLayoutBinding((ConstraintLayout) rootView, email, eyeButton, password, regBtn,
          xbutton);
    }
    // Reached only through a break; getResourceName turns the int id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
