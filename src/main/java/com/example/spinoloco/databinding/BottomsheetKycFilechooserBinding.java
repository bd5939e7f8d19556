/*
 * Gives typed access to three buttons in a LinearLayout-rooted layout, with the root itself
 * available through getRoot. Callers get an instance only through inflate or bind. inflate builds
 * the view tree and delegates to bind, which resolves the buttons by id in a fixed order and
 * throws on the first one that is absent, so every field is non-null once constructed.
 */
package com.example.spinoloco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spinoloco.R;

public final class BottomsheetKycFilechooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCamera;

  @NonNull
  public final Button btnFile;

  @NonNull
  public final Button btnGallery;

  private BottomsheetKycFilechooserBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCamera, @NonNull Button btnFile, @NonNull Button btnGallery) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnFile = btnFile;
    this.btnGallery = btnGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetKycFilechooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetKycFilechooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root stays the layout's own top view, which bind needs; setting
    // attachToParent to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottomsheet_kyc_filechooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetKycFilechooserBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run camera, then file, then gallery. If btnFile is absent, id still holds
    // R.id.btnFile when the break lands, so the message names that view and btnGallery is never
    // looked up.
    missingId: {
      id = R.id.btnCamera;
      // The generic result is cast to Button on assignment, so a view with this id but a different
      // class throws ClassCastException instead of reaching the break.
      Button btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnFile;
      Button btnFile = ViewBindings.findChildViewById(rootView, id);
      if (btnFile == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      Button btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      return new BottomsheetKycFilechooserBinding((LinearLayout) rootView, btnCamera, btnFile,
          btnGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
