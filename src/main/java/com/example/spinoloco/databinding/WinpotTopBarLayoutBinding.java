/*
 * Binds the smaller top bar layout to typed fields: a balance text, a deposit button, a sign-up
 * button and one image. The inflate methods create the tree and pass its root to bind. bind finds
 * the four children by id in a fixed order and builds the instance only if all of them exist;
 * otherwise it throws with the name of the first missing id.
 */
package com.example.spinoloco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spinoloco.R;

public final class WinpotTopBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final Button depositBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button signUp;

  private WinpotTopBarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull Button depositBtn, @NonNull ImageView imageView, @NonNull Button signUp) {
    this.rootView = rootView;
    this.amount = amount;
    this.depositBtn = depositBtn;
    this.imageView = imageView;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WinpotTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WinpotTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the layout root, not the parent, is returned. It is
    // added to the parent in the next step only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.winpot_top_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WinpotTopBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the block skips the return and keeps id at the failed lookup. If amount and
    // depositBtn exist but imageView does not, the message names R.id.imageView.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.depositBtn;
      Button depositBtn = ViewBindings.findChildViewById(rootView, id);
      if (depositBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.signUp;
      Button signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      // Because of this cast, a root that is not a ConstraintLayout causes a ClassCastException
      // rather than the missing-view exception.
      return new WinpotTopBarLayoutBinding((ConstraintLayout) rootView, amount, depositBtn,
          imageView, signUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
