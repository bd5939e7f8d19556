/*
 * Binds the fragment_brasil_reg_second layout to typed fields. inflate builds the layout without
 * attaching it and hands the root to bind. bind looks up eighteen child views one by one and only
 * then calls the private constructor, so a returned binding always has every field set. A layout
 * lacking any of those ids makes bind throw instead of returning, and the message names the first
 * absent id. The root view is kept apart from the fields and is returned by getRoot.
 */
package com.example.spinoloco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spinoloco.R;
import com.hbb20.CountryCodePicker;

/**
 * Binds layout fragment_brasil_reg_second: email, phone (country picker and number), password with
 * its hint rows, the register button and the navigation controls.
 */
public final class FragmentBrasilRegSecondBinding implements ViewBinding {
  /**
   * The layout's root, typed as ConstraintLayout because bind casts it to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alreadyHaveTxt;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView backVoltar;

  /**
   * A CountryCodePicker from the hbb20 library, found and cast like the platform widgets.
   */
  @NonNull
  public final CountryCodePicker codePicker;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final ImageButton eyeButton;

  @NonNull
  public final TextView loginBrasilFirst;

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
  public final TextView tvOneNumber;

  @NonNull
  public final TextView tvUpperCase;

  @NonNull
  public final TextView tvatLeastOneUpper;

  @NonNull
  public final ImageView xBtn;

  /**
   * Private and called only from bind, with arguments in the same order the lookups run.
   */
  private FragmentBrasilRegSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alreadyHaveTxt, @NonNull ImageView backArrow, @NonNull TextView backVoltar,
      @NonNull CountryCodePicker codePicker, @NonNull EditText email, @NonNull TextView emailError,
      @NonNull ImageButton eyeButton, @NonNull TextView loginBrasilFirst, @NonNull EditText number,
      @NonNull EditText password, @NonNull TextView phoneError, @NonNull Button regBtn,
      @NonNull TextView termsAndConditions, @NonNull TextView tvCharacterCount,
      @NonNull TextView tvOneNumber, @NonNull TextView tvUpperCase,
      @NonNull TextView tvatLeastOneUpper, @NonNull ImageView xBtn) {
    // No checks here, because bind has already rejected every null.
    this.rootView = rootView;
    this.alreadyHaveTxt = alreadyHaveTxt;
    this.backArrow = backArrow;
    this.backVoltar = backVoltar;
    this.codePicker = codePicker;
    this.email = email;
    this.emailError = emailError;
    this.eyeButton = eyeButton;
    this.loginBrasilFirst = loginBrasilFirst;
    this.number = number;
    this.password = password;
    this.phoneError = phoneError;
    this.regBtn = regBtn;
    this.termsAndConditions = termsAndConditions;
    this.tvCharacterCount = tvCharacterCount;
    this.tvOneNumber = tvOneNumber;
    this.tvUpperCase = tvUpperCase;
    this.tvatLeastOneUpper = tvatLeastOneUpper;
    this.xBtn = xBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrasilRegSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrasilRegSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false makes the inflater build layout params for parent from the
    // root's XML attributes, without adding the root.
    View root = inflater.inflate(R.layout.fragment_brasil_reg_second, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation; a true attachToParent with a null parent fails on
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrasilRegSecondBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The lookups run in alphabetical id order and stop at the first gap: a layout missing both
    // email and number reports email.
    missingId: {
      id = R.id.alreadyHaveTxt;
      // findChildViewById searches the root's descendants, not the root itself.
      TextView alreadyHaveTxt = ViewBindings.findChildViewById(rootView, id);
      if (alreadyHaveTxt == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.backVoltar;
      TextView backVoltar = ViewBindings.findChildViewById(rootView, id);
      if (backVoltar == null) {
        break missingId;
      }

      id = R.id.codePicker;
      // A view with this id but of another class fails with ClassCastException at this assignment,
      // not with the missing-view exception.
      CountryCodePicker codePicker = ViewBindings.findChildViewById(rootView, id);
      if (codePicker == null) {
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
      ImageButton eyeButton = ViewBindings.findChildViewById(rootView, id);
      if (eyeButton == null) {
        break missingId;
      }

      id = R.id.loginBrasilFirst;
      TextView loginBrasilFirst = ViewBindings.findChildViewById(rootView, id);
      if (loginBrasilFirst == null) {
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

      id = R.id.tvatLeastOneUpper;
      TextView tvatLeastOneUpper = ViewBindings.findChildViewById(rootView, id);
      if (tvatLeastOneUpper == null) {
        break missingId;
      }

      // xBtn is the last lookup; getting past it means all eighteen views were found.
      id = R.id.xBtn;
      ImageView xBtn = ViewBindings.findChildViewById(rootView, id);
      if (xBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentBrasilRegSecondBinding((ConstraintLayout) rootView, alreadyHaveTxt,
          backArrow, backVoltar, codePicker, email, emailError, eyeButton, loginBrasilFirst, number,
          password, phoneError, regBtn, termsAndConditions, tvCharacterCount, tvOneNumber,
          tvUpperCase, tvatLeastOneUpper, xBtn);
    }
    // Reached only through a break, with id left at the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the package-qualified name,
    // such as package:id/regBtn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
