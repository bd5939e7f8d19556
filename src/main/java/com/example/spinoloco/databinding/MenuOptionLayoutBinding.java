package com.example.spinoloco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.spinoloco.R;

/**
 * Binding for menu_option_layout, one row of the side menu's nested lists. The root is the
 * TextView pendingWithdrawals itself.
 */
public final class MenuOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView pendingWithdrawals;

  private MenuOptionLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView pendingWithdrawals) {
    this.rootView = rootView;
    this.pendingWithdrawals = pendingWithdrawals;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuOptionLayoutBinding bind(@NonNull View rootView) {
    // The root itself carries the id pendingWithdrawals, so it is taken by cast, not looked up.
    TextView pendingWithdrawals = (TextView) rootView;

    return new MenuOptionLayoutBinding((TextView) rootView, pendingWithdrawals);
  }
}
