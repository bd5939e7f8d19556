/*
 * Gives typed access to the registration layout's 31 id-bearing views, two of which are
 * CountryCodePicker views from the com.hbb20 library. Both inflate overloads funnel into bind,
 * which checks each id in a fixed sequence. Only when all of them resolve does bind call the
 * private constructor; otherwise it throws, naming the first id that failed. A returned instance
 * therefore holds no null field, and getRoot returns the ConstraintLayout that bind received.
 */
package com.example.spinoloco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.google.android.material.divider.MaterialDivider;
import com.hbb20.CountryCodePicker;

public final class FragmentSpinolocoRegBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the incoming root to ConstraintLayout, so
   * a layout whose top element is another class passes all lookups and then fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider LogInDivider;

  @NonNull
  public final TextView LogInTxtBtn;

  @NonNull
  public final AutoCompleteTextView bDay;

  /**
   * Declared as CountryCodePicker, the same class as countryPicker, so the lookup for this id
   * fails with ClassCastException unless the layout uses that class for it.
   */
  @NonNull
  public final CountryCodePicker bMonth;

  @NonNull
  public final CheckBox cbReceiveNotifications;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView countryHeader;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final AutoCompleteTextView currencyField5;

  @NonNull
  public final TextView currencyHeader;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final ImageButton eyeButton;

  @NonNull
  public final ImageButton hiddenEye;

  @NonNull
  public final Button logInBtn;

  @NonNull
  public final EditText number;

  /**
   * Typed as a ConstraintLayout and found under the layout id number_picker, whose spelling
   * differs from this field's name.
   */
  @NonNull
  public final ConstraintLayout numberPicker;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView phoneError;

  @NonNull
  public final Button regBtn;

  @NonNull
  public final MaterialDivider signUpDivider;

  @NonNull
  public final TextView signUpTxtButton;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final TextView tvCharacterCount;

  @NonNull
  public final TextView tvLatinLetteres;

  @NonNull
  public final TextView tvOneNumber;

  @NonNull
  public final TextView tvUpperCase;

  @NonNull
  public final TextView tvatLeastOneLowercase;

  @NonNull
  public final ImageView xbutton;

  /**
   * Takes the root and then the 31 views, in the same order as the field declarations. Long runs
   * of TextView and ConstraintLayout parameters mean a slip in order still compiles and silently
   * swaps fields. An added view therefore needs matching edits in the field list, here, and in the
   * call at the end of bind. No argument is checked here, since bind has already rejected nulls.
   */
  private FragmentSpinolocoRegBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider LogInDivider, @NonNull TextView LogInTxtBtn,
      @NonNull AutoCompleteTextView bDay, @NonNull CountryCodePicker bMonth,
      @NonNull CheckBox cbReceiveNotifications, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout3, @NonNull TextView countryHeader,
      @NonNull CountryCodePicker countryPicker, @NonNull AutoCompleteTextView currencyField5,
      @NonNull TextView currencyHeader, @NonNull ImageView divider, @NonNull EditText email,
      @NonNull TextView emailError, @NonNull ImageButton eyeButton, @NonNull ImageButton hiddenEye,
      @NonNull Button logInBtn, @NonNull EditText number, @NonNull ConstraintLayout numberPicker,
      @NonNull EditText password, @NonNull TextView phoneError, @NonNull Button regBtn,
      @NonNull MaterialDivider signUpDivider, @NonNull TextView signUpTxtButton,
      @NonNull TextView termsAndConditions, @NonNull TextView tvCharacterCount,
      @NonNull TextView tvLatinLetteres, @NonNull TextView tvOneNumber,
      @NonNull TextView tvUpperCase, @NonNull TextView tvatLeastOneLowercase,
      @NonNull ImageView xbutton) {
    this.rootView = rootView;
    this.LogInDivider = LogInDivider;
    this.LogInTxtBtn = LogInTxtBtn;
    this.bDay = bDay;
    this.bMonth = bMonth;
    this.cbReceiveNotifications = cbReceiveNotifications;
    this.constraintLayout = constraintLayout;
    this.constraintLayout3 = constraintLayout3;
    this.countryHeader = countryHeader;
    this.countryPicker = countryPicker;
    this.currencyField5 = currencyField5;
    this.currencyHeader = currencyHeader;
    this.divider = divider;
    this.email = email;
    this.emailError = emailError;
    this.eyeButton = eyeButton;
    this.hiddenEye = hiddenEye;
    this.logInBtn = logInBtn;
    this.number = number;
    this.numberPicker = numberPicker;
    this.password = password;
    this.phoneError = phoneError;
    this.regBtn = regBtn;
    this.signUpDivider = signUpDivider;
    this.signUpTxtButton = signUpTxtButton;
    this.termsAndConditions = termsAndConditions;
    this.tvCharacterCount = tvCharacterCount;
    this.tvLatinLetteres = tvLatinLetteres;
    this.tvOneNumber = tvOneNumber;
    this.tvUpperCase = tvUpperCase;
    this.tvatLeastOneLowercase = tvatLeastOneLowercase;
    this.xbutton = xbutton;
  }

  /**
   * Returns the stored root as is; each call yields the same instance bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, for callers that place the root themselves. With a null parent,
   * LayoutInflater cannot build layout params for the root, so its layout_ attributes are not
   * applied.
   */
  @NonNull
  public static FragmentSpinolocoRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpinolocoRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to LayoutInflater, which would return the parent rather than
    // the new root when told to attach. Passing the parent still lets it generate the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_spinoloco_reg, parent, false);
    // A true attachToParent requires a non-null parent; with null, this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the add, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere, not only by inflate, provided its views carry every id
   * below.
   */
  @NonNull
  public static FragmentSpinolocoRegBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break leaves this block, skipping the return and landing on the throw, while id still
    // names the lookup that failed. Checks run in field order and stop at the first null. For
    // example, with hiddenEye missing, the 15 lookups from LogInDivider to eyeButton pass, id
    // becomes R.id.hiddenEye, and that name appears in the message.
    missingId: {
      id = R.id.LogInDivider;
      MaterialDivider LogInDivider = ViewBindings.findChildViewById(rootView, id);
      if (LogInDivider == null) {
        break missingId;
      }

      id = R.id.LogInTxtBtn;
      TextView LogInTxtBtn = ViewBindings.findChildViewById(rootView, id);
      if (LogInTxtBtn == null) {
        break missingId;
      }

      id = R.id.bDay;
      AutoCompleteTextView bDay = ViewBindings.findChildViewById(rootView, id);
      if (bDay == null) {
        break missingId;
      }

      id = R.id.bMonth;
      // The generic result is cast to CountryCodePicker at this assignment, so a view of another
      // class under this id throws ClassCastException here instead of taking the missing-view
      // path.
      CountryCodePicker bMonth = ViewBindings.findChildViewById(rootView, id);
      if (bMonth == null) {
        break missingId;
      }

      id = R.id.cbReceiveNotifications;
      CheckBox cbReceiveNotifications = ViewBindings.findChildViewById(rootView, id);
      if (cbReceiveNotifications == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.countryHeader;
      TextView countryHeader = ViewBindings.findChildViewById(rootView, id);
      if (countryHeader == null) {
        break missingId;
      }

      id = R.id.countryPicker;
      CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.currencyField5;
      AutoCompleteTextView currencyField5 = ViewBindings.findChildViewById(rootView, id);
      if (currencyField5 == null) {
        break missingId;
      }

      id = R.id.currencyHeader;
      TextView currencyHeader = ViewBindings.findChildViewById(rootView, id);
      if (currencyHeader == null) {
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

      id = R.id.hiddenEye;
      ImageButton hiddenEye = ViewBindings.findChildViewById(rootView, id);
      if (hiddenEye == null) {
        break missingId;
      }

      id = R.id.logInBtn;
      Button logInBtn = ViewBindings.findChildViewById(rootView, id);
      if (logInBtn == null) {
        break missingId;
      }

      id = R.id.number;
      EditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The id uses the layout spelling number_picker; renaming it in the layout means changing
      // this reference, not the numberPicker field.
      id = R.id.number_picker;
      ConstraintLayout numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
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

      id = R.id.tvCharacterCount;
      TextView tvCharacterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterCount == null) {
        break missingId;
      }

      id = R.id.tvLatinLetteres;
      TextView tvLatinLetteres = ViewBindings.findChildViewById(rootView, id);
      if (tvLatinLetteres == null) {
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

      id = R.id.tvatLeastOneLowercase;
      TextView tvatLeastOneLowercase = ViewBindings.findChildViewById(rootView, id);
      if (tvatLeastOneLowercase == null) {
        break missingId;
      }

      id = R.id.xbutton;
      ImageView xbutton = ViewBindings.findChildViewById(rootView, id);
      if (xbutton == null) {
        break missingId;
      }

      // The root cast runs only after all 31 lookups succeed. The argument list must follow the
      // constructor's parameter order exactly.
      return new FragmentSpinolocoRegBinding((ConstraintLayout) rootView, LogInDivider, LogInTxtBtn,
          bDay, bMonth, cbReceiveNotifications, constraintLayout, constraintLayout3, countryHeader,
          countryPicker, currencyField5, currencyHeader, divider, email, emailError, eyeButton,
          hiddenEye, logInBtn, number, numberPicker, password, phoneError, regBtn, signUpDivider,
          signUpTxtButton, termsAndConditions, tvCharacterCount, tvLatinLetteres, tvOneNumber,
          tvUpperCase, tvatLeastOneLowercase, xbutton);
    }
    // getResourceName converts the failing id into a package:id/entry string, such as one ending
    // in id/hiddenEye for the case above. The failure surfaces as a NullPointerException with that
    // name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
