/*
 * Wraps a ConstraintLayout-rooted layout whose single required child is a FragmentContainerView,
 * so code can reach the container through a field instead of an id lookup. inflate creates the
 * tree, optionally attaches it and routes it through bind. bind then either returns a binding
 * whose fields are non-null or throws naming the missing id.
 */
package com.example.spinoloco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spinoloco.R;

public final class DepositFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView depositHostFragment;

  private DepositFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView depositHostFragment) {
    this.rootView = rootView;
    this.depositHostFragment = depositHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's root, which bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.deposit_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositFlowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deposit_host_fragment;
      FragmentContainerView depositHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (depositHostFragment == null) {
        break missingId;
      }

      return new DepositFlowBinding((ConstraintLayout) rootView, depositHostFragment);
    }
    // Reached only through a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
