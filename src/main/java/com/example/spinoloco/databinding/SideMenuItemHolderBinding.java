/*
 * Holds direct references to the five child views of an inflated side menu item layout, one of
 * them a nested RecyclerView. Both inflate methods create the view tree and pass its root to bind.
 * bind can also be called on a root that was inflated elsewhere. It looks up each child by id in a
 * fixed order and throws on the first one that is absent, so a built instance never holds a null
 * view.
 */
package com.example.spinoloco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spinoloco.R;

public final class SideMenuItemHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgSideMenuRv;

  @NonNull
  public final ImageView imageSideMenuRv;

  @NonNull
  public final RecyclerView nestedRvSideMenu;

  @NonNull
  public final ImageView sideMenuRvChevron;

  @NonNull
  public final TextView titleSideMenuRv;

  private SideMenuItemHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgSideMenuRv, @NonNull ImageView imageSideMenuRv,
      @NonNull RecyclerView nestedRvSideMenu, @NonNull ImageView sideMenuRvChevron,
      @NonNull TextView titleSideMenuRv) {
    this.rootView = rootView;
    this.bgSideMenuRv = bgSideMenuRv;
    this.imageSideMenuRv = imageSideMenuRv;
    this.nestedRvSideMenu = nestedRvSideMenu;
    this.sideMenuRvChevron = sideMenuRvChevron;
    this.titleSideMenuRv = titleSideMenuRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while a
    // given parent still supplies layout params. Attaching happens only in the next step, and only
    // when attachToParent is true; that case requires a non-null parent.
    View root = inflater.inflate(R.layout.side_menu_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuItemHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id at the first missing view.
    // For example, if bgSideMenuRv is found but imageSideMenuRv is not, the block exits with id =
    // R.id.imageSideMenuRv.
    missingId: {
      id = R.id.bgSideMenuRv;
      ConstraintLayout bgSideMenuRv = ViewBindings.findChildViewById(rootView, id);
      if (bgSideMenuRv == null) {
        break missingId;
      }

      id = R.id.imageSideMenuRv;
      ImageView imageSideMenuRv = ViewBindings.findChildViewById(rootView, id);
      if (imageSideMenuRv == null) {
        break missingId;
      }

      id = R.id.nestedRvSideMenu;
      RecyclerView nestedRvSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (nestedRvSideMenu == null) {
        break missingId;
      }

      id = R.id.sideMenuRvChevron;
      ImageView sideMenuRvChevron = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuRvChevron == null) {
        break missingId;
      }

      id = R.id.titleSideMenuRv;
      TextView titleSideMenuRv = ViewBindings.findChildViewById(rootView, id);
      if (titleSideMenuRv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind expects a root of that type.
      return new SideMenuItemHolderBinding((ConstraintLayout) rootView, bgSideMenuRv,
          imageSideMenuRv, nestedRvSideMenu, sideMenuRvChevron, titleSideMenuRv);
    }
    // getResourceName turns the leftover id into its full name, in package:type/entry form, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
