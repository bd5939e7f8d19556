/*
 * Turns the fragment_menu layout into one object that holds typed references to its views. inflate
 * builds the view tree from the layout and passes the root to bind. bind finds each required child
 * by id and passes them all to the private constructor, which stores them in final public fields.
 * If any lookup fails, bind throws before an instance exists, so a finished instance never holds a
 * null field. After construction nothing changes: every field keeps the view it got, and getRoot
 * returns the same ScrollView that bind was given.
 */
package com.example.spinoloco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spinoloco.R;

/**
 * Implements ViewBinding so callers can reach the whole tree through getRoot, for example to
 * return it as a fragment's content view, while the public fields give direct access to the menu's
 * containers, icons and labels.
 */
public final class FragmentMenuBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot; it is typed as ScrollView because bind casts
     * the view it was given before passing it here.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ConstraintLayout buyBonus;

    @NonNull
    public final ImageView buyBonusImg;

    @NonNull
    public final TextView buyBonusTxt;

    /**
     * Looked up directly below the root, like every other field, so its reference does not depend
     * on which container it sits in.
     */
    @NonNull
    public final ImageView chevron;

    @NonNull
    public final ConstraintLayout classicSlots;

    @NonNull
    public final ImageView classicSlotsImg;

    @NonNull
    public final TextView classicSlotsTxt;

    @NonNull
    public final ImageView crashGameImg;

    @NonNull
    public final TextView crashGameTxt;

    /**
     * Named crashGames, while its icon and label use the singular crashGameImg and crashGameTxt;
     * the ids are spelled exactly like the fields, so a rename in the layout must match both
     * spellings.
     */
    @NonNull
    public final ConstraintLayout crashGames;

    @NonNull
    public final ImageView exit;

    @NonNull
    public final ImageView exitCircle;

    @NonNull
    public final ImageView flagImg;

    @NonNull
    public final ImageView jackPotsImg;

    @NonNull
    public final TextView jackPotsTxt;

    /**
     * Named jackpots, while its icon and label are jackPotsImg and jackPotsTxt with a capital P;
     * each id is matched exactly, case included.
     */
    @NonNull
    public final ConstraintLayout jackpots;

    @NonNull
    public final ConstraintLayout liveCasino;

    @NonNull
    public final ImageView liveCasinoImg;

    @NonNull
    public final TextView liveCasinoTxt;

    @NonNull
    public final ConstraintLayout megaways;

    @NonNull
    public final ImageView megawaysImg;

    @NonNull
    public final TextView megawaysTxt;

    /**
     * myAcc is a ConstraintLayout and myacc further down is an ImageView; the two ids differ only
     * in letter case, so mixing them up fails with an exception rather than a compile error.
     */
    @NonNull
    public final ConstraintLayout myAcc;

    @NonNull
    public final TextView myAccTxt;

    @NonNull
    public final ImageView myacc;

    @NonNull
    public final ConstraintLayout parentBackground;

    @NonNull
    public final ConstraintLayout promo;

    @NonNull
    public final ConstraintLayout promoGames;

    @NonNull
    public final ImageView promoGamesImg;

    @NonNull
    public final TextView promoGamesTxt;

    @NonNull
    public final ImageView promoImg;

    @NonNull
    public final TextView promoText;

    @NonNull
    public final ImageView selectCountry;

    @NonNull
    public final ConstraintLayout slots;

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

    /**
     * Private, so bind is the only way to build an instance. The order of the parameters must
     * match the order of the arguments in bind's call. Many neighbours share a type (ImageView,
     * TextView, ConstraintLayout), so a swapped pair still compiles but puts views in the wrong
     * fields.
     */
    private FragmentMenuBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout buyBonus,
            @NonNull ImageView buyBonusImg, @NonNull TextView buyBonusTxt,
            @NonNull ImageView chevron, @NonNull ConstraintLayout classicSlots,
            @NonNull ImageView classicSlotsImg, @NonNull TextView classicSlotsTxt,
            @NonNull ImageView crashGameImg, @NonNull TextView crashGameTxt,
            @NonNull ConstraintLayout crashGames, @NonNull ImageView exit,
            @NonNull ImageView exitCircle, @NonNull ImageView flagImg,
            @NonNull ImageView jackPotsImg, @NonNull TextView jackPotsTxt,
            @NonNull ConstraintLayout jackpots, @NonNull ConstraintLayout liveCasino,
            @NonNull ImageView liveCasinoImg, @NonNull TextView liveCasinoTxt,
            @NonNull ConstraintLayout megaways, @NonNull ImageView megawaysImg,
            @NonNull TextView megawaysTxt, @NonNull ConstraintLayout myAcc,
            @NonNull TextView myAccTxt, @NonNull ImageView myacc,
            @NonNull ConstraintLayout parentBackground, @NonNull ConstraintLayout promo,
            @NonNull ConstraintLayout promoGames, @NonNull ImageView promoGamesImg,
            @NonNull TextView promoGamesTxt, @NonNull ImageView promoImg,
            @NonNull TextView promoText, @NonNull ImageView selectCountry,
            @NonNull ConstraintLayout slots, @NonNull ImageView slotsImg,
            @NonNull TextView slotsTxt, @NonNull ConstraintLayout support,
            @NonNull ImageView supportImg, @NonNull TextView supportTxt,
            @NonNull ConstraintLayout tableGames, @NonNull ImageView tableGamesImg,
            @NonNull TextView tableGamesTxt) {
        // Plain reference assignments with no checks; non-null values rely entirely on the checks
        // bind has already done.
        this.rootView = rootView;
        this.buyBonus = buyBonus;
        this.buyBonusImg = buyBonusImg;
        this.buyBonusTxt = buyBonusTxt;
        this.chevron = chevron;
        this.classicSlots = classicSlots;
        this.classicSlotsImg = classicSlotsImg;
        this.classicSlotsTxt = classicSlotsTxt;
        this.crashGameImg = crashGameImg;
        this.crashGameTxt = crashGameTxt;
        this.crashGames = crashGames;
        this.exit = exit;
        this.exitCircle = exitCircle;
        this.flagImg = flagImg;
        this.jackPotsImg = jackPotsImg;
        this.jackPotsTxt = jackPotsTxt;
        this.jackpots = jackpots;
        this.liveCasino = liveCasino;
        this.liveCasinoImg = liveCasinoImg;
        this.liveCasinoTxt = liveCasinoTxt;
        this.megaways = megaways;
        this.megawaysImg = megawaysImg;
        this.megawaysTxt = megawaysTxt;
        this.myAcc = myAcc;
        this.myAccTxt = myAccTxt;
        this.myacc = myacc;
        this.parentBackground = parentBackground;
        this.promo = promo;
        this.promoGames = promoGames;
        this.promoGamesImg = promoGamesImg;
        this.promoGamesTxt = promoGamesTxt;
        this.promoImg = promoImg;
        this.promoText = promoText;
        this.selectCountry = selectCountry;
        this.slots = slots;
        this.slotsImg = slotsImg;
        this.slotsTxt = slotsTxt;
        this.support = support;
        this.supportImg = supportImg;
        this.supportTxt = supportTxt;
        this.tableGames = tableGames;
        this.tableGamesImg = tableGamesImg;
        this.tableGamesTxt = tableGamesTxt;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the same object bind received, so the binding's root and the view a caller
        // inflated or attached are one view.
        return rootView;
    }

    /**
     * Calls the three-argument form with no parent and no attaching. With no parent,
     * LayoutInflater cannot build layout params for the root from its layout_ attributes, so the
     * caller must set them or attach it elsewhere.
     */
    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, or parent.addView throws a
     * NullPointerException. When it is false, parent may be null and is used only for layout
     * params during inflation.
     */
    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout's own root
        // and not the parent. Passing parent still lets the root get layout params that suit the
        // parent's type.
        View root = inflater.inflate(R.layout.fragment_menu, parent, false);
        if (attachToParent) {
            // Attaching by hand here, instead of through inflate, keeps root pointing at the
            // layout root, which bind needs as its ScrollView.
            parent.addView(root);
        }
        // Can throw if the layout lacks any of the required ids; the view may already be attached
        // to parent when that happens.
        return bind(root);
    }

    /**
     * rootView must be a ScrollView, but the cast only runs after every lookup has succeeded. A
     * wrong root type therefore shows up as a ClassCastException only when all children were
     * found, and otherwise as the missing-view exception.
     */
    @NonNull
    public static FragmentMenuBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view leaves the block
        // with that id available for the error message.
        int id;
        // Labelled block: the only normal exit is the return at its end, and each break jumps
        // straight to building the error message. The fixed lookup order decides which id is
        // reported when several are missing. For example, if both chevron and exit are absent, the
        // message names chevron, because its lookup comes first.
        missingId: {
            id = R.id.buyBonus;
            // The generic return type is cast at this assignment. If the id belongs to a view of
            // another type, the result is a ClassCastException here, not the null branch.
            ConstraintLayout buyBonus = ViewBindings.findChildViewById(rootView, id);
            if (buyBonus == null) {
                break missingId;
            }

            id = R.id.buyBonusImg;
            ImageView buyBonusImg = ViewBindings.findChildViewById(rootView, id);
            if (buyBonusImg == null) {
                break missingId;
            }

            id = R.id.buyBonusTxt;
            TextView buyBonusTxt = ViewBindings.findChildViewById(rootView, id);
            if (buyBonusTxt == null) {
                break missingId;
            }

            id = R.id.chevron;
            ImageView chevron = ViewBindings.findChildViewById(rootView, id);
            if (chevron == null) {
                break missingId;
            }

            id = R.id.classicSlots;
            ConstraintLayout classicSlots = ViewBindings.findChildViewById(rootView, id);
            if (classicSlots == null) {
                break missingId;
            }

            id = R.id.classicSlotsImg;
            ImageView classicSlotsImg = ViewBindings.findChildViewById(rootView, id);
            if (classicSlotsImg == null) {
                break missingId;
            }

            id = R.id.classicSlotsTxt;
            TextView classicSlotsTxt = ViewBindings.findChildViewById(rootView, id);
            if (classicSlotsTxt == null) {
                break missingId;
            }

            id = R.id.crashGameImg;
            ImageView crashGameImg = ViewBindings.findChildViewById(rootView, id);
            if (crashGameImg == null) {
                break missingId;
            }

            id = R.id.crashGameTxt;
            TextView crashGameTxt = ViewBindings.findChildViewById(rootView, id);
            if (crashGameTxt == null) {
                break missingId;
            }

            id = R.id.crashGames;
            ConstraintLayout crashGames = ViewBindings.findChildViewById(rootView, id);
            if (crashGames == null) {
                break missingId;
            }

            id = R.id.exit;
            ImageView exit = ViewBindings.findChildViewById(rootView, id);
            if (exit == null) {
                break missingId;
            }

            id = R.id.exitCircle;
            ImageView exitCircle = ViewBindings.findChildViewById(rootView, id);
            if (exitCircle == null) {
                break missingId;
            }

            id = R.id.flagImg;
            ImageView flagImg = ViewBindings.findChildViewById(rootView, id);
            if (flagImg == null) {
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

            // The lower-case myacc id, read into an ImageView, separate from the myAcc container
            // found a few lookups earlier.
            id = R.id.myacc;
            ImageView myacc = ViewBindings.findChildViewById(rootView, id);
            if (myacc == null) {
                break missingId;
            }

            // Looked up like any other child; despite its name it is a descendant of the
            // ScrollView root, not the root itself.
            id = R.id.parentBackground;
            ConstraintLayout parentBackground = ViewBindings.findChildViewById(rootView, id);
            if (parentBackground == null) {
                break missingId;
            }

            id = R.id.promo;
            ConstraintLayout promo = ViewBindings.findChildViewById(rootView, id);
            if (promo == null) {
                break missingId;
            }

            id = R.id.promoGames;
            ConstraintLayout promoGames = ViewBindings.findChildViewById(rootView, id);
            if (promoGames == null) {
                break missingId;
            }

            id = R.id.promoGamesImg;
            ImageView promoGamesImg = ViewBindings.findChildViewById(rootView, id);
            if (promoGamesImg == null) {
                break missingId;
            }

            id = R.id.promoGamesTxt;
            TextView promoGamesTxt = ViewBindings.findChildViewById(rootView, id);
            if (promoGamesTxt == null) {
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

            // Same pattern as the rest: record the id, look it up, break on null. New views must
            // follow this order of steps, or the error message names the wrong id.
            id = R.id.selectCountry;
            ImageView selectCountry = ViewBindings.findChildViewById(rootView, id);
            if (selectCountry == null) {
                break missingId;
            }

            id = R.id.slots;
            ConstraintLayout slots = ViewBindings.findChildViewById(rootView, id);
            if (slots == null) {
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

            // Last required lookup; reaching the next statement means every field value is
            // non-null.
            id = R.id.tableGamesTxt;
            TextView tableGamesTxt = ViewBindings.findChildViewById(rootView, id);
            if (tableGamesTxt == null) {
                break missingId;
            }

            // The arguments must stay in the constructor's parameter order. The cast to ScrollView
            // happens only here, after all lookups have passed.
            return new FragmentMenuBinding((ScrollView) rootView, buyBonus, buyBonusImg, buyBonusTxt,
                    chevron, classicSlots, classicSlotsImg, classicSlotsTxt, crashGameImg,
                    crashGameTxt, crashGames, exit, exitCircle, flagImg, jackPotsImg, jackPotsTxt,
                    jackpots, liveCasino, liveCasinoImg, liveCasinoTxt, megaways, megawaysImg,
                    megawaysTxt, myAcc, myAccTxt, myacc, parentBackground, promo, promoGames,
                    promoGamesImg, promoGamesTxt, promoImg, promoText, selectCountry, slots,
                    slotsImg, slotsTxt, support, supportImg, supportTxt, tableGames, tableGamesImg,
                    tableGamesTxt);
        }
        // Reached only through a break, so id holds the first id that was not found.
        // getResourceName gives the full package:type/entry form, and it throws
        // Resources.NotFoundException if the id has no name in the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException carrying the resource name, so callers
        // see which view the layout lacks rather than a null field later on.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
