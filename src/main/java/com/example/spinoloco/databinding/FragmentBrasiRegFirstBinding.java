/*
 * Exposes twenty-two named views of a ConstraintLayout-rooted form layout as public final fields,
 * along with the root through getRoot. Construction always runs through bind: the inflate
 * overloads build the view tree and pass its top view in. bind resolves each child by id in the
 * same order as the fields, stops at the first one that is absent and throws NullPointerException
 * with that id's resource name. Any binding that is returned therefore has every field non-null
 * and typed as declared, tied for good to the one view tree it was built from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spinoloco.R;

public final class FragmentBrasiRegFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alreadyHaveTxt;

  @NonNull
  public final EditText bdayDateBrasil;

  @NonNull
  public final TextView bdayError;

  @NonNull
  public final ImageView calendar;

  @NonNull
  public final Button cicrularButton2Second;

  @NonNull
  public final Button circularButtonSecond;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final AutoCompleteTextView cpf;

  @NonNull
  public final TextView cpfError;

  @NonNull
  public final TextView criarContaHeader;

  /**
   * Declared as plain View, so whatever class the layout uses for this id passes the lookup
   * without a ClassCastException.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView dividerThree;

  @NonNull
  public final ImageView dividerTwo;

  /**
   * A Guideline is a ConstraintLayout helper that only positions other children, yet it is still a
   * required lookup, and a missing one fails bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView loginBrasilFirst;

  @NonNull
  public final TextView nameError;

  @NonNull
  public final EditText nameField;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final Button proximoBtn;

  @NonNull
  public final ConstraintLayout separator;

  @NonNull
  public final ImageView xbutton;

  /**
   * Parameters are assigned to fields by position. Several neighbours share a type (the TextViews,
   * the ConstraintLayouts, the ImageViews), so swapping two arguments still compiles but wires the
   * wrong view to a field.
   */
  private FragmentBrasiRegFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alreadyHaveTxt, @NonNull EditText bdayDateBrasil,
      @NonNull TextView bdayError, @NonNull ImageView calendar,
      @NonNull Button cicrularButton2Second, @NonNull Button circularButtonSecond,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout4,
      @NonNull AutoCompleteTextView cpf, @NonNull TextView cpfError,
      @NonNull TextView criarContaHeader, @NonNull View divider2, @NonNull ImageView dividerThree,
      @NonNull ImageView dividerTwo, @NonNull Guideline guideline,
      @NonNull TextView loginBrasilFirst, @NonNull TextView nameError, @NonNull EditText nameField,
      @NonNull ConstraintLayout progressLayout, @NonNull Button proximoBtn,
      @NonNull ConstraintLayout separator, @NonNull ImageView xbutton) {
    this.rootView = rootView;
    this.alreadyHaveTxt = alreadyHaveTxt;
    this.bdayDateBrasil = bdayDateBrasil;
    this.bdayError = bdayError;
    this.calendar = calendar;
    this.cicrularButton2Second = cicrularButton2Second;
    this.circularButtonSecond = circularButtonSecond;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout4 = constraintLayout4;
    this.cpf = cpf;
    this.cpfError = cpfError;
    this.criarContaHeader = criarContaHeader;
    this.divider2 = divider2;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.guideline = guideline;
    this.loginBrasilFirst = loginBrasilFirst;
    this.nameError = nameError;
    this.nameField = nameField;
    this.progressLayout = progressLayout;
    this.proximoBtn = proximoBtn;
    this.separator = separator;
    this.xbutton = xbutton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrasiRegFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrasiRegFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is this layout's own ConstraintLayout
    // root, not parent; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_brasi_reg_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrasiRegFirstBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each block sets id before its lookup so that, at any break, id names exactly the view that
    // was not found. For example, if nameField is missing, the seventeen lookups before it succeed
    // and id is R.id.nameField when the break runs. The message then ends with id/nameField, and
    // progressLayout and the views after it are never looked up.
    missingId: {
      id = R.id.alreadyHaveTxt;
      TextView alreadyHaveTxt = ViewBindings.findChildViewById(rootView, id);
      if (alreadyHaveTxt == null) {
        break missingId;
      }

      id = R.id.bdayDateBrasil;
      EditText bdayDateBrasil = ViewBindings.findChildViewById(rootView, id);
      if (bdayDateBrasil == null) {
        break missingId;
      }

      id = R.id.bdayError;
      TextView bdayError = ViewBindings.findChildViewById(rootView, id);
      if (bdayError == null) {
        break missingId;
      }

      id = R.id.calendar;
      ImageView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.cicrularButton2Second;
      Button cicrularButton2Second = ViewBindings.findChildViewById(rootView, id);
      if (cicrularButton2Second == null) {
        break missingId;
      }

      id = R.id.circularButtonSecond;
      Button circularButtonSecond = ViewBindings.findChildViewById(rootView, id);
      if (circularButtonSecond == null) {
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

      id = R.id.cpf;
      // The generic result is cast to AutoCompleteTextView at this assignment, so a view with this
      // id but a different class throws ClassCastException here instead of breaking to the
      // missing-id message.
      AutoCompleteTextView cpf = ViewBindings.findChildViewById(rootView, id);
      if (cpf == null) {
        break missingId;
      }

      id = R.id.cpfError;
      TextView cpfError = ViewBindings.findChildViewById(rootView, id);
      if (cpfError == null) {
        break missingId;
      }

      id = R.id.criarContaHeader;
      TextView criarContaHeader = ViewBindings.findChildViewById(rootView, id);
      if (criarContaHeader == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.dividerThree;
      ImageView dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.dividerTwo;
      ImageView dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.loginBrasilFirst;
      TextView loginBrasilFirst = ViewBindings.findChildViewById(rootView, id);
      if (loginBrasilFirst == null) {
        break missingId;
      }

      id = R.id.nameError;
      TextView nameError = ViewBindings.findChildViewById(rootView, id);
      if (nameError == null) {
        break missingId;
      }

      id = R.id.nameField;
      EditText nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.proximoBtn;
      Button proximoBtn = ViewBindings.findChildViewById(rootView, id);
      if (proximoBtn == null) {
        break missingId;
      }

      id = R.id.separator;
      ConstraintLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // This is the last lookup; once xbutton resolves, all twenty-two children exist and control
      // reaches the return below.
      id = R.id.xbutton;
      ImageView xbutton = ViewBindings.findChildViewById(rootView, id);
      if (xbutton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child was found, so a layout
      // whose top view is another type fails with ClassCastException at this point. The argument
      // order must mirror the constructor's parameter list exactly.
      return new FragmentBrasiRegFirstBinding((ConstraintLayout) rootView, alreadyHaveTxt,
          bdayDateBrasil, bdayError, calendar, cicrularButton2Second, circularButtonSecond,
          constraintLayout2, constraintLayout4, cpf, cpfError, criarContaHeader, divider2,
          dividerThree, dividerTwo, guideline, loginBrasilFirst, nameError, nameField,
          progressLayout, proximoBtn, separator, xbutton);
    }
    // Reached only by a break, so getResourceName receives an id that exists as a resource but had
    // no matching view under this root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
