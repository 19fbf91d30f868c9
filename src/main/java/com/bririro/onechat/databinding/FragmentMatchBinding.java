/*
 * Binds the views of the fragment_match layout to typed fields, so callers reach them without
 * repeated id lookups. They include Material and custom view classes, two ConstraintLayout Group
 * helpers, and a plain View. inflate builds the layout and passes its root to bind. bind looks up
 * all eighteen required ids in a fixed order and constructs the binding only if each one is
 * present; otherwise it throws, naming the first id that was missing. All fields are final and
 * assigned once by the private constructor.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bririro.onechat.R;
import com.bririro.onechat.view.FreeCardGetView;
import com.bririro.onechat.view.SrcLoopScrollFrameLayout;

public final class FragmentMatchBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which keeps its ConstraintLayout type for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMatch;

  @NonNull
  public final SrcLoopScrollFrameLayout fl;

  @NonNull
  public final FreeCardGetView freeCardView;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references. bind
   * looks it up like any other child, so the layout must give it this id.
   */
  @NonNull
  public final Group groupCardNum;

  @NonNull
  public final Group groupPriceBalance;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivCoin2;

  @NonNull
  public final ImageView ivDailyBonus;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final LinearLayout llCardNum;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCardNumInfo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNumbers;

  @NonNull
  public final TextView tvPrice;

  /**
   * Typed as plain View, so any view class carrying v_center passes the cast in bind.
   */
  @NonNull
  public final View vCenter;

  /**
   * Private so instances are only created by bind, after every argument has been checked for null.
   */
  private FragmentMatchBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnMatch,
      @NonNull SrcLoopScrollFrameLayout fl, @NonNull FreeCardGetView freeCardView,
      @NonNull Group groupCardNum, @NonNull Group groupPriceBalance, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCoin, @NonNull ImageView ivCoin2, @NonNull ImageView ivDailyBonus,
      @NonNull ImageView ivRule, @NonNull LinearLayout llCardNum, @NonNull TextView tvB,
      @NonNull TextView tvBalance, @NonNull TextView tvCardNumInfo, @NonNull TextView tvInfo,
      @NonNull TextView tvNumbers, @NonNull TextView tvPrice, @NonNull View vCenter) {
    this.rootView = rootView;
    this.btnMatch = btnMatch;
    this.fl = fl;
    this.freeCardView = freeCardView;
    this.groupCardNum = groupCardNum;
    this.groupPriceBalance = groupPriceBalance;
    this.ivArrow = ivArrow;
    this.ivCoin = ivCoin;
    this.ivCoin2 = ivCoin2;
    this.ivDailyBonus = ivDailyBonus;
    this.ivRule = ivRule;
    this.llCardNum = llCardNum;
    this.tvB = tvB;
    this.tvBalance = tvBalance;
    this.tvCardNumInfo = tvCardNumInfo;
    this.tvInfo = tvInfo;
    this.tvNumbers = tvNumbers;
    this.tvPrice = tvPrice;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent-specific layout params are made for the root and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the layout's root, not the
    // parent. The parent is passed only so the root's layout attributes are turned into params for
    // that parent type.
    View root = inflater.inflate(R.layout.fragment_match, parent, false);
    // Manual attachment keeps root as the layout's root. A true flag requires a non-null parent,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind makes inflate fail at once if the layout lacks any required view.
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // A break jumps past the return at the end of this block to the error code after it.
    missingId: {
      // id is updated before every lookup so that it names the failing view after a break. For
      // example, if only tv_info is missing, the fourteen lookups before it pass, and the break
      // leaves id at R.id.tv_info.
      id = R.id.btn_match;
      // findChildViewById searches the descendants of rootView; a null result means the id is not
      // present under it.
      MaterialButton btnMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnMatch == null) {
        break missingId;
      }

      id = R.id.fl;
      // The lookup result is cast to SrcLoopScrollFrameLayout on assignment, so a different view
      // class under this id throws ClassCastException instead of the missing-id error.
      SrcLoopScrollFrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.free_card_view;
      FreeCardGetView freeCardView = ViewBindings.findChildViewById(rootView, id);
      if (freeCardView == null) {
        break missingId;
      }

      id = R.id.group_card_num;
      // A Group is found by the same search as ordinary views.
      Group groupCardNum = ViewBindings.findChildViewById(rootView, id);
      if (groupCardNum == null) {
        break missingId;
      }

      id = R.id.group_price_balance;
      Group groupPriceBalance = ViewBindings.findChildViewById(rootView, id);
      if (groupPriceBalance == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_coin2;
      ImageView ivCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin2 == null) {
        break missingId;
      }

      id = R.id.iv_daily_bonus;
      ImageView ivDailyBonus = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyBonus == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.ll_card_num;
      LinearLayout llCardNum = ViewBindings.findChildViewById(rootView, id);
      if (llCardNum == null) {
        break missingId;
      }

      id = R.id.tv_b;
      TextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_card_num_info;
      TextView tvCardNumInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_numbers;
      TextView tvNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvNumbers == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.v_center;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // Runs only when all eighteen lookups succeeded. The cast requires rootView to be a
      // ConstraintLayout.
      return new FragmentMatchBinding((ConstraintLayout) rootView, btnMatch, fl, freeCardView,
          groupCardNum, groupPriceBalance, ivArrow, ivCoin, ivCoin2, ivDailyBonus, ivRule,
          llCardNum, tvB, tvBalance, tvCardNumInfo, tvInfo, tvNumbers, tvPrice, vCenter);
    }
    // getResourceName converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException rather than a dedicated exception
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
