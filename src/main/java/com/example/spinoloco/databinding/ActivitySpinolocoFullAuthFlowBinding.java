/*
 * Wraps an inflated layout whose root is a ConstraintLayout holding one FragmentContainerView, and
 * exposes both as typed references. Both inflate overloads build the view tree and pass it to
 * bind. bind looks the container up by id and then either builds the wrapper or throws with the
 * name of the missing id, so every instance holds non-null views.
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

public final class ActivitySpinolocoFullAuthFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView spinolocoFullAuthHost;

  private ActivitySpinolocoFullAuthFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView spinolocoFullAuthHost) {
    this.rootView = rootView;
    this.spinolocoFullAuthHost = spinolocoFullAuthHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpinolocoFullAuthFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent layout params, and the view is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpinolocoFullAuthFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand keeps root as the layout's own top view;
    // inflating with attach set to true would return parent instead, which bind could not use. A
    // true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_spinoloco_full_auth_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpinolocoFullAuthFlowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.spinoloco_fullAuth_host;
      FragmentContainerView spinolocoFullAuthHost = ViewBindings.findChildViewById(rootView, id);
      if (spinolocoFullAuthHost == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySpinolocoFullAuthFlowBinding((ConstraintLayout) rootView,
          spinolocoFullAuthHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
