/*
 * Binds profile_fragment, whose LinearLayout root holds a grid and three text views for the user's
 * id, name and nickname. Callers get a binding from inflate, which creates the tree and calls
 * bind, or from bind on an existing view. bind resolves gridLayout, userId, userName and
 * userNickname in that order and throws a NullPointerException naming the first one missing, so a
 * returned binding has no null fields.
 */
package com.example.spinoloco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spinoloco.R;

/**
 * Binding for profile_fragment: the user's name, id and nickname and the grid that
 * ProfileFragment fills with its buttons.
 */
public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNickname;

  private ProfileFragmentBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gridLayout,
      @NonNull TextView userId, @NonNull TextView userName, @NonNull TextView userNickname) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.userId = userId;
    this.userName = userName;
    this.userNickname = userNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only supplies layout params. addView below does the
    // attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the constructor. For example, a layout without
    // userName stops at that check, and userNickname is never looked up.
    missingId: {
      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNickname;
      TextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      return new ProfileFragmentBinding((LinearLayout) rootView, gridLayout, userId, userName,
          userNickname);
    }
    // getResourceName gives a name such as package:id/userName for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
