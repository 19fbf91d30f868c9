/*
 * Binds the dialog_coin_charge layout, whose LinearLayout root holds a buy button, two images, a
 * RecyclerView and three text views. Either inflate overload builds the tree and passes its root
 * to bind. Bind finds each child by id in a fixed order and returns a holder only when all seven
 * are present. The holder keeps no state beyond these final view references, so bind can also wrap
 * any tree already inflated from this layout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bririro.onechat.R;

public final class DialogCoinChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBuyNow;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the reference is held; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCoinChargeRule;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvContent;

  private DialogCoinChargeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBuyNow, @NonNull ImageView iv, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvCoinChargeRule, @NonNull TextView tv1, @NonNull TextView tvBalance,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.iv = iv;
    this.ivClose = ivClose;
    this.rvCoinChargeRule = rvCoinChargeRule;
    this.tv1 = tv1;
    this.tvBalance = tvBalance;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached and with no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false. A non-null parent is used only for layout params, and
    // attachment happens through addView, so bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.dialog_coin_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinChargeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The lookups run in field order, btn_buy_now first and tv_content last. If iv and tv_balance
    // are both absent, the break happens at iv, so only iv is named in the error.
    missingId: {
      id = R.id.btn_buy_now;
      MaterialButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_coin_charge_rule;
      RecyclerView rvCoinChargeRule = ViewBindings.findChildViewById(rootView, id);
      if (rvCoinChargeRule == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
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

      return new DialogCoinChargeBinding((LinearLayout) rootView, btnBuyNow, iv, ivClose,
          rvCoinChargeRule, tv1, tvBalance, tvContent);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
