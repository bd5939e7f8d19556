/*
 * Resolves the reg_first_step layout into one binding, so the first registration step reaches its
 * fourteen views without lookups. The fields cover the email and number inputs with their error
 * texts, the password with eyeButton and four tv text views, regBtn, the terms text, acceder and
 * xbutton. inflate builds the tree and calls bind. bind checks each id in the order shown and
 * throws a NullPointerException naming the first absent one, so a returned binding never has a
 * null view.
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
 * Binds layout reg_first_step: email, phone and password with their error and hint texts, the next
 * button and the link to the login screen.
 */
public final class RegFirstStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceder;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final ImageView eyeButton;

  @NonNull
  public final EditText number;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView phoneError;

  @NonNull
  public final Button regBtn;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final TextView tvCharacterCount;

  @NonNull
  public final TextView tvLowerCase;

  @NonNull
  public final TextView tvOneNumber;

  @NonNull
  public final TextView tvUpperCase;

  @NonNull
  public final ImageView xbutton;

  /**
   * Takes views already resolved by bind. The constructor is private, so the static methods are
   * the only way to get an instance.
   */
  private RegFirstStepBinding(@NonNull ConstraintLayout rootView, @NonNull TextView acceder,
      @NonNull EditText email, @NonNull TextView emailError, @NonNull ImageView eyeButton,
      @NonNull EditText number, @NonNull EditText password, @NonNull TextView phoneError,
      @NonNull Button regBtn, @NonNull TextView termsAndConditions,
      @NonNull TextView tvCharacterCount, @NonNull TextView tvLowerCase,
      @NonNull TextView tvOneNumber, @NonNull TextView tvUpperCase, @NonNull ImageView xbutton) {
    this.rootView = rootView;
    this.acceder = acceder;
    this.email = email;
    this.emailError = emailError;
    this.eyeButton = eyeButton;
    this.number = number;
    this.password = password;
    this.phoneError = phoneError;
    this.regBtn = regBtn;
    this.termsAndConditions = termsAndConditions;
    this.tvCharacterCount = tvCharacterCount;
    this.tvLowerCase = tvLowerCase;
    this.tvOneNumber = tvOneNumber;
    this.tvUpperCase = tvUpperCase;
    this.xbutton = xbutton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the root is
    // created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: the parent only shapes layout params, and the next step
    // adds the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.reg_first_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegFirstStepBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each check below follows one pattern: set id, look the view up, break on null. For example,
    // if the layout lacked both number and xbutton, the block stops at number, and only number is
    // reported.
    missingId: {
      id = R.id.acceder;
      TextView acceder = ViewBindings.findChildViewById(rootView, id);
      if (acceder == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailError;
      TextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.eyeButton;
      ImageView eyeButton = ViewBindings.findChildViewById(rootView, id);
      if (eyeButton == null) {
        break missingId;
      }

      id = R.id.number;
      EditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phoneError;
      TextView phoneError = ViewBindings.findChildViewById(rootView, id);
      if (phoneError == null) {
        break missingId;
      }

      id = R.id.regBtn;
      Button regBtn = ViewBindings.findChildViewById(rootView, id);
      if (regBtn == null) {
        break missingId;
      }

      id = R.id.termsAndConditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.tvCharacterCount;
      TextView tvCharacterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterCount == null) {
        break missingId;
      }

      id = R.id.tvLowerCase;
      TextView tvLowerCase = ViewBindings.findChildViewById(rootView, id);
      if (tvLowerCase == null) {
        break missingId;
      }

      id = R.id.tvOneNumber;
      TextView tvOneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOneNumber == null) {
        break missingId;
      }

      id = R.id.tvUpperCase;
      TextView tvUpperCase = ViewBindings.findChildViewById(rootView, id);
      if (tvUpperCase == null) {
        break missingId;
      }

      id = R.id.xbutton;
      ImageView xbutton = ViewBindings.findChildViewById(rootView, id);
      if (xbutton == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root is cast to ConstraintLayout
      // without a check, so another root type throws ClassCastException here.
      return new RegFirstStepBinding((ConstraintLayout) rootView, acceder, email, emailError,
          eyeButton, number, password, phoneError, regBtn, termsAndConditions, tvCharacterCount,
          tvLowerCase, tvOneNumber, tvUpperCase, xbutton);
    }
    // After a break, id still holds the failed lookup, and getResourceName renders it as
    // package:id/entry, for example package:id/phoneError, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it also propagates out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
