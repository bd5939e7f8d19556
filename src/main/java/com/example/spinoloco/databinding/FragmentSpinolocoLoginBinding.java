/*
 * Gives typed access to each id-bearing view of the login layout through final fields, so callers
 * skip repeated lookups. Both inflate overloads end in bind, which resolves every id under the
 * root in one fixed order. It either builds the object through the private constructor or throws
 * before any object exists. As a result, every field of a returned instance is non-null. getRoot
 * hands back the same ConstraintLayout that bind was given.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spinoloco.R;
import com.google.android.material.divider.MaterialDivider;

public final class FragmentSpinolocoLoginBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind casts its argument to ConstraintLayout, so
   * the layout's root element must be that class; otherwise binding fails with ClassCastException
   * after all lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider LogInDivider;

  @NonNull
  public final TextView LogInTxtBtn;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final ImageButton eyeButton;

  @NonNull
  public final TextView forgot;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Button logInButton;

  @NonNull
  public final TextView loginHeader;

  @NonNull
  public final TextView orText;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button regButton;

  @NonNull
  public final View separ1;

  @NonNull
  public final View separ2;

  @NonNull
  public final ConstraintLayout separator;

  @NonNull
  public final MaterialDivider signUpDivider;

  @NonNull
  public final TextView signUpTxtButton;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final ImageView xbutton;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument as given, with
   * no checks of its own, and relies on bind having already rejected nulls.
   */
  private FragmentSpinolocoLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider LogInDivider, @NonNull TextView LogInTxtBtn,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ImageView divider, @NonNull EditText email, @NonNull TextView emailError,
      @NonNull ImageButton eyeButton, @NonNull TextView forgot, @NonNull Guideline guideline,
      @NonNull Button logInButton, @NonNull TextView loginHeader, @NonNull TextView orText,
      @NonNull EditText password, @NonNull Button regButton, @NonNull View separ1,
      @NonNull View separ2, @NonNull ConstraintLayout separator,
      @NonNull MaterialDivider signUpDivider, @NonNull TextView signUpTxtButton,
      @NonNull TextView termsAndConditions, @NonNull ImageView xbutton) {
    this.rootView = rootView;
    this.LogInDivider = LogInDivider;
    this.LogInTxtBtn = LogInTxtBtn;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout4 = constraintLayout4;
    this.divider = divider;
    this.email = email;
    this.emailError = emailError;
    this.eyeButton = eyeButton;
    this.forgot = forgot;
    this.guideline = guideline;
    this.logInButton = logInButton;
    this.loginHeader = loginHeader;
    this.orText = orText;
    this.password = password;
    this.regButton = regButton;
    this.separ1 = separ1;
    this.separ2 = separ2;
    this.separator = separator;
    this.signUpDivider = signUpDivider;
    this.signUpTxtButton = signUpTxtButton;
    this.termsAndConditions = termsAndConditions;
    this.xbutton = xbutton;
  }

  /**
   * Returns the view bind received; repeated calls return that same instance, not a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the root themselves. With
   * a null parent, LayoutInflater has nothing to build layout params from, so the root's own
   * layout_ attributes are not turned into params.
   */
  @NonNull
  public static FragmentSpinolocoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpinolocoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, and attaching is done by hand below, so the
    // returned root is the inflated layout itself. Asked to attach, LayoutInflater would return
    // the parent instead. The parent is still passed so it can supply the root's layout params.
    View root = inflater.inflate(R.layout.fragment_spinoloco_login, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentSpinolocoLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the id whose lookup just failed. Lookups stop at the first null, so
    // later ids are never checked. For example, if email is absent, the five lookups from
    // LogInDivider to divider succeed, id becomes R.id.email, and the message names that id.
    missingId: {
      id = R.id.LogInDivider;
      // findChildViewById is generic, so its result is cast to the declared variable type. A view
      // that has this id but is of another class fails here with ClassCastException rather than
      // being reported as missing.
      MaterialDivider LogInDivider = ViewBindings.findChildViewById(rootView, id);
      if (LogInDivider == null) {
        break missingId;
      }

      id = R.id.LogInTxtBtn;
      TextView LogInTxtBtn = ViewBindings.findChildViewById(rootView, id);
      if (LogInTxtBtn == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.forgot;
      TextView forgot = ViewBindings.findChildViewById(rootView, id);
      if (forgot == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.logInButton;
      Button logInButton = ViewBindings.findChildViewById(rootView, id);
      if (logInButton == null) {
        break missingId;
      }

      id = R.id.loginHeader;
      TextView loginHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginHeader == null) {
        break missingId;
      }

      // The layout id is or_text while the field is orText; renaming the id means changing this
      // R.id reference, not the field.
      id = R.id.or_text;
      TextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.regButton;
      Button regButton = ViewBindings.findChildViewById(rootView, id);
      if (regButton == null) {
        break missingId;
      }

      id = R.id.separ1;
      View separ1 = ViewBindings.findChildViewById(rootView, id);
      if (separ1 == null) {
        break missingId;
      }

      id = R.id.separ2;
      View separ2 = ViewBindings.findChildViewById(rootView, id);
      if (separ2 == null) {
        break missingId;
      }

      id = R.id.separator;
      ConstraintLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.signUpDivider;
      MaterialDivider signUpDivider = ViewBindings.findChildViewById(rootView, id);
      if (signUpDivider == null) {
        break missingId;
      }

      id = R.id.signUpTxtButton;
      TextView signUpTxtButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpTxtButton == null) {
        break missingId;
      }

      id = R.id.termsAndConditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.xbutton;
      ImageView xbutton = ViewBindings.findChildViewById(rootView, id);
      if (xbutton == null) {
        break missingId;
      }

      // The cast of rootView happens only once all 22 lookups have succeeded. The argument order
      // must match the constructor's parameters, since many share a type and a swap would still
      // compile.
      return new FragmentSpinolocoLoginBinding((ConstraintLayout) rootView, LogInDivider,
          LogInTxtBtn, constraintLayout2, constraintLayout4, divider, email, emailError, eyeButton,
          forgot, guideline, logInButton, loginHeader, orText, password, regButton, separ1, separ2,
          separator, signUpDivider, signUpTxtButton, termsAndConditions, xbutton);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry, so the
    // message shows a readable name ending in, for example, id/email. Callers that want to handle
    // a missing view must catch NullPointerException, the type thrown here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
