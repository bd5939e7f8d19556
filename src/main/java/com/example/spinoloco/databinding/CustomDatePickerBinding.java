/*
 * Binds a LinearLayout-rooted layout holding two title TextViews and two FrameLayouts, and exposes
 * them as public final fields. The inflate overloads create the view tree and pass it to bind.
 * bind resolves each child by id in declaration order and either constructs the holder or throws
 * NullPointerException naming the first id it could not find. Because the constructor is private,
 * instances come only from these factory methods and never change afterwards.
 */
package com.example.spinoloco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spinoloco.R;

public final class CustomDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertTitleMonth;

  @NonNull
  public final TextView alertTitleYear;

  @NonNull
  public final FrameLayout monthPicker;

  @NonNull
  public final FrameLayout yearPicker;

  private CustomDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertTitleMonth, @NonNull TextView alertTitleYear,
      @NonNull FrameLayout monthPicker, @NonNull FrameLayout yearPicker) {
    this.rootView = rootView;
    this.alertTitleMonth = alertTitleMonth;
    this.alertTitleYear = alertTitleYear;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent;
    // attaching is then done by hand when asked.
    View root = inflater.inflate(R.layout.custom_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDatePickerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The labeled block gives a single exit for every failed lookup. Reaching its end normally
    // returns the binding, while any break falls through to the error code below with id left at
    // the view that was missing.
    missingId: {
      id = R.id.alertTitleMonth;
      TextView alertTitleMonth = ViewBindings.findChildViewById(rootView, id);
      if (alertTitleMonth == null) {
        break missingId;
      }

      id = R.id.alertTitleYear;
      TextView alertTitleYear = ViewBindings.findChildViewById(rootView, id);
      if (alertTitleYear == null) {
        break missingId;
      }

      id = R.id.monthPicker;
      FrameLayout monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      // This is the last lookup; a missing yearPicker is reported as yearPicker even though the
      // three views before it were found.
      id = R.id.yearPicker;
      FrameLayout yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      return new CustomDatePickerBinding((LinearLayout) rootView, alertTitleMonth, alertTitleYear,
          monthPicker, yearPicker);
    }
    // getResourceName gives the full package:type/entry form, for example one ending in
    // id/monthPicker when that lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
