/*
 * Holds a ConstraintLayout root with a WebView and an ImageView found inside it by id. Creation
 * runs from inflate to bind to the private constructor. bind checks webView first and then
 * xbutton, throwing on the first one missing, so a returned instance never has a null field.
 */
package com.example.spinoloco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spinoloco.R;

public final class DepositeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageView xbutton;

  private DepositeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView,
      @NonNull ImageView xbutton) {
    this.rootView = rootView;
    this.webView = webView;
    this.xbutton = xbutton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that leaves the root detached; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies layout params, but attaching waits for the check below so
    // that inflate's return value stays the layout root.
    View root = inflater.inflate(R.layout.deposite_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositeFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when webView was found; if xbutton is then missing, the error names xbutton.
      id = R.id.xbutton;
      ImageView xbutton = ViewBindings.findChildViewById(rootView, id);
      if (xbutton == null) {
        break missingId;
      }

      return new DepositeFragmentBinding((ConstraintLayout) rootView, webView, xbutton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
