/*
 * Binds the activity_my_coin layout, including a top-up button, a RecyclerView and a TopBar, to
 * final typed fields. inflate creates the view tree and forwards its root to bind. bind finds each
 * required descendant by id and either throws for the first missing one or passes them all to the
 * private constructor. bind only stores the RecyclerView reference and sets no adapter or layout
 * manager on it.
 */
package com.bririro.onechat.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.bririro.onechat.R;
import com.bririro.onechat.view.TopBar;

public final class ActivityMyCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnTopUp;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RecyclerView rvCoinChargeRule;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvContent;

  /**
   * Private so that every instance has passed bind's null checks.
   */
  private ActivityMyCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTopUp, @NonNull ImageView iv,
      @NonNull RecyclerView rvCoinChargeRule, @NonNull TopBar topBar, @NonNull TextView tvBalance,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnTopUp = btnTopUp;
    this.iv = iv;
    this.rvCoinChargeRule = rvCoinChargeRule;
    this.topBar = topBar;
    this.tvBalance = tvBalance;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root itself, which bind requires.
    // parent still supplies layout params, and the root is added to it only when requested, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_my_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so with several views missing the error names the first one
    // checked, btn_top_up before tv_content.
    missingId: {
      id = R.id.btn_top_up;
      MaterialButton btnTopUp = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUp == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rv_coin_charge_rule;
      RecyclerView rvCoinChargeRule = ViewBindings.findChildViewById(rootView, id);
      if (rvCoinChargeRule == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass; a root of another type
      // throws ClassCastException here.
      return new ActivityMyCoinBinding((ConstraintLayout) rootView, btnTopUp, iv, rvCoinChargeRule,
          topBar, tvBalance, tvContent);
    }
    // Example: if rv_coin_charge_rule is absent, id holds R.id.rv_coin_charge_rule at the break,
    // and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
