/*
 * Binds the main casino screen's layout, fragment_web_view, to typed fields. bind looks up
 * thirteen ids in order. For the three include roots it immediately calls the included layout's
 * own bind, so leftM, logoutAlert and topBar hold nested bindings rather than views. The private
 * constructor runs only after every lookup and nested bind succeeds. Otherwise bind throws, either
 * its own missing-view exception or whatever a nested bind throws.
 */
package com.example.spinoloco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spinoloco.R;

/**
 * Binding for fragment_web_view, the main casino screen. leftM, topBar and logoutAlert are the
 * bindings of the included fragment_main_menu, top_bar_layout_spinoloco and logout_alert, bound
 * from the include roots (which carry the include ids).
 */
public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animatedLogo;

  @NonNull
  public final TextView gamificationTxt;

  @NonNull
  public final TextView homeTxt;

  @NonNull
  public final TextView inboxCount;

  @NonNull
  public final TextView inboxTxt;

  /**
   * The whole included menu binding; the menu's views are reached through it.
   */
  @NonNull
  public final FragmentMainMenuBinding leftM;

  @NonNull
  public final ConstraintLayout loaderView;

  @NonNull
  public final LogoutAlertBinding logoutAlert;

  /**
   * Typed only as View, so any view class with this id satisfies it.
   */
  @NonNull
  public final View menuBg;

  @NonNull
  public final TextView recentTxt;

  @NonNull
  public final ConstraintLayout tabBar;

  @NonNull
  public final TopBarLayoutSpinolocoBinding topBar;

  @NonNull
  public final WebView webView;

  /**
   * Private; bind passes the nested bindings, not the include roots, for leftM, logoutAlert and
   * topBar.
   */
  private FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animatedLogo, @NonNull TextView gamificationTxt,
      @NonNull TextView homeTxt, @NonNull TextView inboxCount, @NonNull TextView inboxTxt,
      @NonNull FragmentMainMenuBinding leftM, @NonNull ConstraintLayout loaderView,
      @NonNull LogoutAlertBinding logoutAlert, @NonNull View menuBg, @NonNull TextView recentTxt,
      @NonNull ConstraintLayout tabBar, @NonNull TopBarLayoutSpinolocoBinding topBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.animatedLogo = animatedLogo;
    this.gamificationTxt = gamificationTxt;
    this.homeTxt = homeTxt;
    this.inboxCount = inboxCount;
    this.inboxTxt = inboxTxt;
    this.leftM = leftM;
    this.loaderView = loaderView;
    this.logoutAlert = logoutAlert;
    this.menuBg = menuBg;
    this.recentTxt = recentTxt;
    this.tabBar = tabBar;
    this.topBar = topBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    // A true attachToParent with a null parent throws on this add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either continues or breaks out with id naming the absent view.
    missingId: {
      id = R.id.animatedLogo;
      ImageView animatedLogo = ViewBindings.findChildViewById(rootView, id);
      if (animatedLogo == null) {
        break missingId;
      }

      id = R.id.gamificationTxt;
      TextView gamificationTxt = ViewBindings.findChildViewById(rootView, id);
      if (gamificationTxt == null) {
        break missingId;
      }

      id = R.id.homeTxt;
      TextView homeTxt = ViewBindings.findChildViewById(rootView, id);
      if (homeTxt == null) {
        break missingId;
      }

      id = R.id.inboxCount;
      TextView inboxCount = ViewBindings.findChildViewById(rootView, id);
      if (inboxCount == null) {
        break missingId;
      }

      id = R.id.inboxTxt;
      TextView inboxTxt = ViewBindings.findChildViewById(rootView, id);
      if (inboxTxt == null) {
        break missingId;
      }

      id = R.id.leftM;
      // Found as a plain View; the typed views inside come from FragmentMainMenuBinding.bind
      // below.
      View leftM = ViewBindings.findChildViewById(rootView, id);
      if (leftM == null) {
        break missingId;
      }
      // An exception from this nested bind leaves the method at once, before loaderView and the
      // later ids are looked up.
      FragmentMainMenuBinding binding_leftM = FragmentMainMenuBinding.bind(leftM);

      id = R.id.loaderView;
      ConstraintLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.logoutAlert;
      View logoutAlert = ViewBindings.findChildViewById(rootView, id);
      if (logoutAlert == null) {
        break missingId;
      }
      // Same pattern for the logout alert include: it is bound right after its root is found.
      LogoutAlertBinding binding_logoutAlert = LogoutAlertBinding.bind(logoutAlert);

      id = R.id.menuBg;
      View menuBg = ViewBindings.findChildViewById(rootView, id);
      if (menuBg == null) {
        break missingId;
      }

      id = R.id.recentTxt;
      TextView recentTxt = ViewBindings.findChildViewById(rootView, id);
      if (recentTxt == null) {
        break missingId;
      }

      id = R.id.tabBar;
      ConstraintLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The top bar include is bound the same way; after it, only webView remains to check.
      TopBarLayoutSpinolocoBinding binding_topBar = TopBarLayoutSpinolocoBinding.bind(topBar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups and the three nested binds succeeded; the root cast
      // requires a ConstraintLayout.
      return new FragmentWebViewBinding((ConstraintLayout) rootView, animatedLogo, gamificationTxt,
          homeTxt, inboxCount, inboxTxt, binding_leftM, loaderView, binding_logoutAlert, menuBg,
          recentTxt, tabBar, binding_topBar, webView);
    }
    // id here is always one of this layout's own ids, never an id from inside an include.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads, e.g., "Missing required view with ID: package:id/webView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
