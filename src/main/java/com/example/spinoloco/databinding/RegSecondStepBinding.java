/*
 * Turns the reg_second_step layout into a binding over nine views: the AutoCompleteTextView fields
 * bDay, bMonth and bYear, the EditText fields cupon, userName and userLastName, the register
 * button, the terms text and the close button. inflate builds the tree under an optional parent
 * and defers to bind. bind resolves the ids in the order shown and throws a NullPointerException
 * naming the first one it cannot find. The root is cast to ConstraintLayout when the binding is
 * built.
 */
package com.example.spinoloco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
 * Binds layout reg_second_step: first name, surname, the day, month and year dropdowns, the coupon
 * field and the register button.
 */
public final class RegSecondStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView bDay;

  @NonNull
  public final AutoCompleteTextView bMonth;

  @NonNull
  public final AutoCompleteTextView bYear;

  @NonNull
  public final EditText cupon;

  @NonNull
  public final Button regBtn;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final EditText userLastName;

  @NonNull
  public final EditText userName;

  @NonNull
  public final ImageView xbutton;

  /**
   * Private, so bind is the only place an instance is made, and it passes only views already
   * checked for null.
   */
  private RegSecondStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView bDay, @NonNull AutoCompleteTextView bMonth,
      @NonNull AutoCompleteTextView bYear, @NonNull EditText cupon, @NonNull Button regBtn,
      @NonNull TextView termsAndConditions, @NonNull EditText userLastName,
      @NonNull EditText userName, @NonNull ImageView xbutton) {
    this.rootView = rootView;
    this.bDay = bDay;
    this.bMonth = bMonth;
    this.bYear = bYear;
    this.cupon = cupon;
    this.regBtn = regBtn;
    this.termsAndConditions = termsAndConditions;
    this.userLastName = userLastName;
    this.userName = userName;
    this.xbutton = xbutton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the parent only supplies layout
    // params. addView then attaches the root, and a null parent would throw.
    View root = inflater.inflate(R.layout.reg_second_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegSecondStepBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id left on the failing view. For example, a
    // missing cupon stops the checks there, so regBtn and the later views are not looked up.
    missingId: {
      id = R.id.bDay;
      AutoCompleteTextView bDay = ViewBindings.findChildViewById(rootView, id);
      if (bDay == null) {
        break missingId;
      }

      id = R.id.bMonth;
      AutoCompleteTextView bMonth = ViewBindings.findChildViewById(rootView, id);
      if (bMonth == null) {
        break missingId;
      }

      id = R.id.bYear;
      AutoCompleteTextView bYear = ViewBindings.findChildViewById(rootView, id);
      if (bYear == null) {
        break missingId;
      }

      id = R.id.cupon;
      EditText cupon = ViewBindings.findChildViewById(rootView, id);
      if (cupon == null) {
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

      id = R.id.userLastName;
      EditText userLastName = ViewBindings.findChildViewById(rootView, id);
      if (userLastName == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.xbutton;
      ImageView xbutton = ViewBindings.findChildViewById(rootView, id);
      if (xbutton == null) {
        break missingId;
      }

      // Runs only when all nine lookups found a view; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new RegSecondStepBinding((ConstraintLayout) rootView, bDay, bMonth, bYear, cupon,
          regBtn, termsAndConditions, userLastName, userName, xbutton);
    }
    // getResourceName maps the int id to a name such as package:id/bMonth, which the message below
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
