/*
 * Binds the fragment_main_menu layout to typed references, so callers reach its menu rows, icons,
 * labels and lists through fields instead of repeated id lookups. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or hand an already
 * inflated root to bind directly. bind looks up each child id in a fixed order inside a labeled
 * block, and the first one not found aborts with an exception naming that id, so a returned
 * binding has every non-null field filled. The root view is kept both as the value getRoot returns
 * and as parentBackground, and sideBarDecor is the one lookup allowed to come back null. Instances
 * cannot change once built: all fields are final and the constructor is private.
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

/**
 * Holds one final reference per looked-up view; the fields point at views inside the inflated
 * hierarchy, so reading them shows that hierarchy's current state rather than a snapshot taken at
 * bind time.
 */
public final class FragmentMainMenuBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; bind casts that same root into
   * parentBackground as well, so both fields hold one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout casino;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ConstraintLayout dropsAndWins;

  @NonNull
  public final ImageView dropsAndWinsImg;

  @NonNull
  public final TextView dropsAndWinsTxt;

  @NonNull
  public final TextView enPicker;

  @NonNull
  public final ConstraintLayout evoGames;

  @NonNull
  public final ImageView evoImg;

  @NonNull
  public final TextView evoTxt;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final ImageView exit1;

  @NonNull
  public final ImageView exitCircle;

  @NonNull
  public final ImageView homeImg;

  @NonNull
  public final ConstraintLayout homeTabSide;

  @NonNull
  public final TextView homeTxtSide;

  @NonNull
  public final ImageView jackPotsImg;

  @NonNull
  public final TextView jackPotsTxt;

  @NonNull
  public final ConstraintLayout jackpots;

  @NonNull
  public final ImageView langChevron;

  @NonNull
  public final ImageView langImg;

  @NonNull
  public final ConstraintLayout language;

  @NonNull
  public final TextView languageTxt;

  @NonNull
  public final ConstraintLayout liveCasino;

  @NonNull
  public final ImageView liveCasinoImg;

  @NonNull
  public final TextView liveCasinoTxt;

  @NonNull
  public final ConstraintLayout logOut;

  @NonNull
  public final TextView logOutTxt;

  @NonNull
  public final ImageView logoutImg;

  @NonNull
  public final ConstraintLayout megaways;

  @NonNull
  public final ImageView megawaysImg;

  @NonNull
  public final TextView megawaysTxt;

  @NonNull
  public final ConstraintLayout myAcc;

  @NonNull
  public final TextView myAccTxt;

  @NonNull
  public final ImageView myacc;

  @NonNull
  public final ConstraintLayout newGames;

  @NonNull
  public final ImageView newGamesImg;

  @NonNull
  public final TextView newGamesTxt;

  /**
   * Same instance as rootView: bind does not search for it but casts the root, because the child
   * lookup does not match the root's own id.
   */
  @NonNull
  public final ConstraintLayout parentBackground;

  @NonNull
  public final ConstraintLayout promo;

  @NonNull
  public final ImageView promoImg;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final TextView ptPicker;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final ConstraintLayout scrollView;

  /**
   * Nullable unlike the other fields, since bind stores whatever the lookup returns without
   * checking it; code using this field must test for null first.
   */
  @Nullable
  public final ImageView sideBarDecor;

  @NonNull
  public final RecyclerView sideMenuRv;

  @NonNull
  public final ImageView slotsImg;

  @NonNull
  public final TextView slotsTxt;

  @NonNull
  public final ConstraintLayout support;

  @NonNull
  public final ImageView supportImg;

  @NonNull
  public final TextView supportTxt;

  @NonNull
  public final ConstraintLayout tableGames;

  @NonNull
  public final ImageView tableGamesImg;

  @NonNull
  public final TextView tableGamesTxt;

  @NonNull
  public final ConstraintLayout tttt;

  @NonNull
  public final TextView versionNumber;

  /**
   * Private so that bind is the only way to build an instance, which ties the non-null guarantee
   * of the fields to bind's checks. Arguments must arrive in exactly this order; many share a
   * type, so swapping two ConstraintLayout or ImageView arguments at the call in bind would still
   * compile yet wire fields to the wrong views.
   */
  private FragmentMainMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout casino,
      @NonNull ImageView chevron, @NonNull ConstraintLayout dropsAndWins,
      @NonNull ImageView dropsAndWinsImg, @NonNull TextView dropsAndWinsTxt,
      @NonNull TextView enPicker, @NonNull ConstraintLayout evoGames, @NonNull ImageView evoImg,
      @NonNull TextView evoTxt, @NonNull ImageView exit, @NonNull ImageView exit1,
      @NonNull ImageView exitCircle, @NonNull ImageView homeImg,
      @NonNull ConstraintLayout homeTabSide, @NonNull TextView homeTxtSide,
      @NonNull ImageView jackPotsImg, @NonNull TextView jackPotsTxt,
      @NonNull ConstraintLayout jackpots, @NonNull ImageView langChevron,
      @NonNull ImageView langImg, @NonNull ConstraintLayout language,
      @NonNull TextView languageTxt, @NonNull ConstraintLayout liveCasino,
      @NonNull ImageView liveCasinoImg, @NonNull TextView liveCasinoTxt,
      @NonNull ConstraintLayout logOut, @NonNull TextView logOutTxt, @NonNull ImageView logoutImg,
      @NonNull ConstraintLayout megaways, @NonNull ImageView megawaysImg,
      @NonNull TextView megawaysTxt, @NonNull ConstraintLayout myAcc, @NonNull TextView myAccTxt,
      @NonNull ImageView myacc, @NonNull ConstraintLayout newGames,
      @NonNull ImageView newGamesImg, @NonNull TextView newGamesTxt,
      @NonNull ConstraintLayout parentBackground, @NonNull ConstraintLayout promo,
      @NonNull ImageView promoImg, @NonNull TextView promoText, @NonNull TextView ptPicker,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull ConstraintLayout scrollView, @Nullable ImageView sideBarDecor,
      @NonNull RecyclerView sideMenuRv, @NonNull ImageView slotsImg, @NonNull TextView slotsTxt,
      @NonNull ConstraintLayout support, @NonNull ImageView supportImg,
      @NonNull TextView supportTxt, @NonNull ConstraintLayout tableGames,
      @NonNull ImageView tableGamesImg, @NonNull TextView tableGamesTxt,
      @NonNull ConstraintLayout tttt, @NonNull TextView versionNumber) {
    // Plain reference assignments with no validation; the null checks have already happened in
    // bind before this constructor runs.
    this.rootView = rootView;
    this.casino = casino;
    this.chevron = chevron;
    this.dropsAndWins = dropsAndWins;
    this.dropsAndWinsImg = dropsAndWinsImg;
    this.dropsAndWinsTxt = dropsAndWinsTxt;
    this.enPicker = enPicker;
    this.evoGames = evoGames;
    this.evoImg = evoImg;
    this.evoTxt = evoTxt;
    this.exit = exit;
    this.exit1 = exit1;
    this.exitCircle = exitCircle;
    this.homeImg = homeImg;
    this.homeTabSide = homeTabSide;
    this.homeTxtSide = homeTxtSide;
    this.jackPotsImg = jackPotsImg;
    this.jackPotsTxt = jackPotsTxt;
    this.jackpots = jackpots;
    this.langChevron = langChevron;
    this.langImg = langImg;
    this.language = language;
    this.languageTxt = languageTxt;
    this.liveCasino = liveCasino;
    this.liveCasinoImg = liveCasinoImg;
    this.liveCasinoTxt = liveCasinoTxt;
    this.logOut = logOut;
    this.logOutTxt = logOutTxt;
    this.logoutImg = logoutImg;
    this.megaways = megaways;
    this.megawaysImg = megawaysImg;
    this.megawaysTxt = megawaysTxt;
    this.myAcc = myAcc;
    this.myAccTxt = myAccTxt;
    this.myacc = myacc;
    this.newGames = newGames;
    this.newGamesImg = newGamesImg;
    this.newGamesTxt = newGamesTxt;
    this.parentBackground = parentBackground;
    this.promo = promo;
    this.promoImg = promoImg;
    this.promoText = promoText;
    this.ptPicker = ptPicker;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.scrollView = scrollView;
    this.sideBarDecor = sideBarDecor;
    this.sideMenuRv = sideMenuRv;
    this.slotsImg = slotsImg;
    this.slotsTxt = slotsTxt;
    this.support = support;
    this.supportImg = supportImg;
    this.supportTxt = supportTxt;
    this.tableGames = tableGames;
    this.tableGamesImg = tableGamesImg;
    this.tableGamesTxt = tableGamesTxt;
    this.tttt = tttt;
    this.versionNumber = versionNumber;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is built without parent layout parameters and is left detached,
   * so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is requested; with true,
    // LayoutInflater would return the parent instead of the inflated layout, and bind needs the
    // layout's own root. A given parent is then only used to derive the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_main_menu, parent, false);
    // Attaching after inflation gives the same end result as the inflater's own attach flag while
    // root keeps pointing at the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required child surfaces here as the exception thrown by bind, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any root, whether inflated here or elsewhere; the root must be a ConstraintLayout, or
   * the casts for parentBackground and for the constructor argument throw ClassCastException.
   */
  @NonNull
  public static FragmentMainMenuBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress; it is assigned before every required lookup, so
    // when a check breaks out, id names exactly the view that was missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below;
    // finishing the block always returns, so the throw is reached only on a missing view.
    missingId: {
      id = R.id.casino;
      // The lookup is generic and its result is cast to the declared variable type, so a view that
      // has this id but a different class fails with ClassCastException instead of the
      // missing-view error.
      ConstraintLayout casino = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in this fixed order and stop at the first null, so only one missing id is ever
      // reported; for example, if both chevron and exit were absent, the message would name
      // chevron and exit would never be searched.
      if (casino == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.dropsAndWins;
      ConstraintLayout dropsAndWins = ViewBindings.findChildViewById(rootView, id);
      if (dropsAndWins == null) {
        break missingId;
      }

      id = R.id.dropsAndWinsImg;
      ImageView dropsAndWinsImg = ViewBindings.findChildViewById(rootView, id);
      if (dropsAndWinsImg == null) {
        break missingId;
      }

      id = R.id.dropsAndWinsTxt;
      TextView dropsAndWinsTxt = ViewBindings.findChildViewById(rootView, id);
      if (dropsAndWinsTxt == null) {
        break missingId;
      }

      id = R.id.enPicker;
      TextView enPicker = ViewBindings.findChildViewById(rootView, id);
      if (enPicker == null) {
        break missingId;
      }

      id = R.id.evoGames;
      ConstraintLayout evoGames = ViewBindings.findChildViewById(rootView, id);
      if (evoGames == null) {
        break missingId;
      }

      id = R.id.evoImg;
      ImageView evoImg = ViewBindings.findChildViewById(rootView, id);
      if (evoImg == null) {
        break missingId;
      }

      id = R.id.evoTxt;
      TextView evoTxt = ViewBindings.findChildViewById(rootView, id);
      if (evoTxt == null) {
        break missingId;
      }

      id = R.id.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.exit1;
      ImageView exit1 = ViewBindings.findChildViewById(rootView, id);
      if (exit1 == null) {
        break missingId;
      }

      id = R.id.exitCircle;
      ImageView exitCircle = ViewBindings.findChildViewById(rootView, id);
      if (exitCircle == null) {
        break missingId;
      }

      id = R.id.homeImg;
      ImageView homeImg = ViewBindings.findChildViewById(rootView, id);
      if (homeImg == null) {
        break missingId;
      }

      id = R.id.homeTabSide;
      ConstraintLayout homeTabSide = ViewBindings.findChildViewById(rootView, id);
      if (homeTabSide == null) {
        break missingId;
      }

      id = R.id.homeTxtSide;
      TextView homeTxtSide = ViewBindings.findChildViewById(rootView, id);
      if (homeTxtSide == null) {
        break missingId;
      }

      id = R.id.jackPotsImg;
      ImageView jackPotsImg = ViewBindings.findChildViewById(rootView, id);
      if (jackPotsImg == null) {
        break missingId;
      }

      id = R.id.jackPotsTxt;
      TextView jackPotsTxt = ViewBindings.findChildViewById(rootView, id);
      if (jackPotsTxt == null) {
        break missingId;
      }

      id = R.id.jackpots;
      ConstraintLayout jackpots = ViewBindings.findChildViewById(rootView, id);
      if (jackpots == null) {
        break missingId;
      }

      id = R.id.langChevron;
      ImageView langChevron = ViewBindings.findChildViewById(rootView, id);
      if (langChevron == null) {
        break missingId;
      }

      id = R.id.langImg;
      ImageView langImg = ViewBindings.findChildViewById(rootView, id);
      if (langImg == null) {
        break missingId;
      }

      id = R.id.language;
      ConstraintLayout language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.languageTxt;
      TextView languageTxt = ViewBindings.findChildViewById(rootView, id);
      if (languageTxt == null) {
        break missingId;
      }

      id = R.id.liveCasino;
      ConstraintLayout liveCasino = ViewBindings.findChildViewById(rootView, id);
      if (liveCasino == null) {
        break missingId;
      }

      id = R.id.liveCasinoImg;
      ImageView liveCasinoImg = ViewBindings.findChildViewById(rootView, id);
      if (liveCasinoImg == null) {
        break missingId;
      }

      id = R.id.liveCasinoTxt;
      TextView liveCasinoTxt = ViewBindings.findChildViewById(rootView, id);
      if (liveCasinoTxt == null) {
        break missingId;
      }

      id = R.id.logOut;
      ConstraintLayout logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.logOutTxt;
      TextView logOutTxt = ViewBindings.findChildViewById(rootView, id);
      if (logOutTxt == null) {
        break missingId;
      }

      id = R.id.logoutImg;
      ImageView logoutImg = ViewBindings.findChildViewById(rootView, id);
      if (logoutImg == null) {
        break missingId;
      }

      id = R.id.megaways;
      ConstraintLayout megaways = ViewBindings.findChildViewById(rootView, id);
      if (megaways == null) {
        break missingId;
      }

      id = R.id.megawaysImg;
      ImageView megawaysImg = ViewBindings.findChildViewById(rootView, id);
      if (megawaysImg == null) {
        break missingId;
      }

      id = R.id.megawaysTxt;
      TextView megawaysTxt = ViewBindings.findChildViewById(rootView, id);
      if (megawaysTxt == null) {
        break missingId;
      }

      id = R.id.myAcc;
      ConstraintLayout myAcc = ViewBindings.findChildViewById(rootView, id);
      if (myAcc == null) {
        break missingId;
      }

      id = R.id.myAccTxt;
      TextView myAccTxt = ViewBindings.findChildViewById(rootView, id);
      if (myAccTxt == null) {
        break missingId;
      }

      id = R.id.myacc;
      ImageView myacc = ViewBindings.findChildViewById(rootView, id);
      if (myacc == null) {
        break missingId;
      }

      id = R.id.newGames;
      ConstraintLayout newGames = ViewBindings.findChildViewById(rootView, id);
      if (newGames == null) {
        break missingId;
      }

      id = R.id.newGamesImg;
      ImageView newGamesImg = ViewBindings.findChildViewById(rootView, id);
      if (newGamesImg == null) {
        break missingId;
      }

      id = R.id.newGamesTxt;
      TextView newGamesTxt = ViewBindings.findChildViewById(rootView, id);
      if (newGamesTxt == null) {
        break missingId;
      }

      // Cast rather than looked up: the child search starts below rootView, so the root's own id
      // would not be found that way.
      ConstraintLayout parentBackground = (ConstraintLayout) rootView;

      id = R.id.promo;
      ConstraintLayout promo = ViewBindings.findChildViewById(rootView, id);
      if (promo == null) {
        break missingId;
      }

      id = R.id.promoImg;
      ImageView promoImg = ViewBindings.findChildViewById(rootView, id);
      if (promoImg == null) {
        break missingId;
      }

      id = R.id.promoText;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.ptPicker;
      TextView ptPicker = ViewBindings.findChildViewById(rootView, id);
      if (ptPicker == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ConstraintLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      ImageView sideBarDecor = ViewBindings.findChildViewById(rootView, R.id.sideBarDecor);

      // The optional lookup just above neither sets id nor breaks, so an absent sideBarDecor never
      // reaches the throw; id is assigned again here before the next required lookup.
      id = R.id.sideMenuRv;
      RecyclerView sideMenuRv = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuRv == null) {
        break missingId;
      }

      id = R.id.slotsImg;
      ImageView slotsImg = ViewBindings.findChildViewById(rootView, id);
      if (slotsImg == null) {
        break missingId;
      }

      id = R.id.slotsTxt;
      TextView slotsTxt = ViewBindings.findChildViewById(rootView, id);
      if (slotsTxt == null) {
        break missingId;
      }

      id = R.id.support;
      ConstraintLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.supportImg;
      ImageView supportImg = ViewBindings.findChildViewById(rootView, id);
      if (supportImg == null) {
        break missingId;
      }

      id = R.id.supportTxt;
      TextView supportTxt = ViewBindings.findChildViewById(rootView, id);
      if (supportTxt == null) {
        break missingId;
      }

      id = R.id.tableGames;
      ConstraintLayout tableGames = ViewBindings.findChildViewById(rootView, id);
      if (tableGames == null) {
        break missingId;
      }

      id = R.id.tableGamesImg;
      ImageView tableGamesImg = ViewBindings.findChildViewById(rootView, id);
      if (tableGamesImg == null) {
        break missingId;
      }

      id = R.id.tableGamesTxt;
      TextView tableGamesTxt = ViewBindings.findChildViewById(rootView, id);
      if (tableGamesTxt == null) {
        break missingId;
      }

      id = R.id.tttt;
      ConstraintLayout tttt = ViewBindings.findChildViewById(rootView, id);
      if (tttt == null) {
        break missingId;
      }

      // Last required lookup; a layout lacking only this view still fails, but only after every
      // earlier lookup has succeeded.
      id = R.id.versionNumber;
      TextView versionNumber = ViewBindings.findChildViewById(rootView, id);
      if (versionNumber == null) {
        break missingId;
      }

      // Reached only when every required lookup found its view; rootView is cast once more here
      // for the root field, so the root and parentBackground are the same object.
      return new FragmentMainMenuBinding((ConstraintLayout) rootView, casino, chevron,
          dropsAndWins, dropsAndWinsImg, dropsAndWinsTxt, enPicker, evoGames, evoImg, evoTxt, exit,
          exit1, exitCircle, homeImg, homeTabSide, homeTxtSide, jackPotsImg, jackPotsTxt, jackpots,
          langChevron, langImg, language, languageTxt, liveCasino, liveCasinoImg, liveCasinoTxt,
          logOut, logOutTxt, logoutImg, megaways, megawaysImg, megawaysTxt, myAcc, myAccTxt, myacc,
          newGames, newGamesImg, newGamesTxt, parentBackground, promo, promoImg, promoText,
          ptPicker, recyclerView, recyclerView2, scrollView, sideBarDecor, sideMenuRv, slotsImg,
          slotsTxt, support, supportImg, supportTxt, tableGames, tableGamesImg, tableGamesTxt,
          tttt, versionNumber);
    }
    // Turns the numeric id into its resource name for the message, so the error shows which layout
    // id was absent rather than a bare integer; getResourceName itself throws if the id has no
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; with a layout lacking casino, the first lookup breaks out
    // and the message is the fixed prefix followed by the resource name of casino.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
