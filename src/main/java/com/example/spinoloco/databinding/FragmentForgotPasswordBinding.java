/*
 * Binds the forgot-password layout. inflate creates fragment_forgot_password, and bind looks up
 * its six child views in a fixed order. The private constructor runs only when all six are found,
 * so every field of a returned binding is a real view. Otherwise the first absent id ends bind
 * with an exception naming it. The layout root must be a ConstraintLayout, and getRoot returns it.
 */
package com.example.spinoloco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spinoloco.R;

/**
 * Binds layout fragment_forgot_password: the email field, its error text, the submit button and
 * the back and close controls.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backChevron;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final TextView loginHeader;

  @NonNull
  public final Button regBtn;

  @NonNull
  public final ImageView xbutton;

  /**
   * Private; bind is the only caller and passes the arguments in lookup order.
   */
  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backChevron, @NonNull EditText email, @NonNull TextView emailError,
      @NonNull TextView loginHeader, @NonNull Button regBtn, @NonNull ImageView xbutton) {
    this.rootView = rootView;
    this.backChevron = backChevron;
    this.email = email;
    this.emailError = emailError;
    this.loginHeader = loginHeader;
    this.regBtn = regBtn;
    this.xbutton = xbutton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent ignores the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added below instead, after
    // parent-based layout params have been built.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The first absent view ends the lookups; with email and xbutton both absent, email is
    // reported.
    missingId: {
      id = R.id.backChevron;
      ImageView backChevron = ViewBindings.findChildViewById(rootView, id);
      if (backChevron == null) {
        break missingId;
      }

      id = R.id.email;
      // findChildViewById looks only among the root's descendants.
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailError;
      TextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.loginHeader;
      TextView loginHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginHeader == null) {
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

      // This cast is why the layout root must be a ConstraintLayout.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, backChevron, email,
          emailError, loginHeader, regBtn, xbutton);
    }
    // Runs only after a break; getResourceName turns the stored id into a package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a layout lacking one of the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
