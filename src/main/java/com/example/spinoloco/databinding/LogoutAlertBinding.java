/*
 * Turns the inflated logout_alert layout into a binding that holds its ConstraintLayout root plus
 * the cancel and logout buttons. Both inflate overloads go through bind. bind looks up
 * cancelAction first, then logoutAction, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.example.spinoloco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spinoloco.R;

/**
 * Binding for logout_alert, the log-out confirmation shown over the main screen.
 */
public final class LogoutAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelAction;

  @NonNull
  public final Button logoutAction;

  private LogoutAlertBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelAction,
      @NonNull Button logoutAction) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.logoutAction = logoutAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the layout params here. Attaching is done by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.logout_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelAction;
      Button cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.logoutAction;
      Button logoutAction = ViewBindings.findChildViewById(rootView, id);
      if (logoutAction == null) {
        break missingId;
      }

      // Built only when both lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout and fails with ClassCastException otherwise.
      return new LogoutAlertBinding((ConstraintLayout) rootView, cancelAction, logoutAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
