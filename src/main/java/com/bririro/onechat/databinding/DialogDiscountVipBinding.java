/*
 * Binds the dialog_discount_vip layout, a ConstraintLayout root with a buy button, a blur image,
 * three ShapeableImageView heads, another image, a LinearLayout and five text views. Inflate
 * builds the tree and passes its root to bind. Bind resolves the twelve children in declaration
 * order and builds the holder only if every one is found. The holder cannot change after
 * construction and reflects the one tree it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.bririro.onechat.R;

public final class DialogDiscountVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuyNow;

  @NonNull
  public final ImageView ivBlur;

  /**
   * The three head images share a type and sit in consecutive parameters, so the order in bind and
   * in the constructor is what keeps ivHead1 to ivHead3 matched to iv_head1 to iv_head3.
   */
  @NonNull
  public final ShapeableImageView ivHead1;

  @NonNull
  public final ShapeableImageView ivHead2;

  @NonNull
  public final ShapeableImageView ivHead3;

  @NonNull
  public final ImageView ivKing;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after all twelve references are known to be
   * non-null.
   */
  private DialogDiscountVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuyNow, @NonNull ImageView ivBlur,
      @NonNull ShapeableImageView ivHead1, @NonNull ShapeableImageView ivHead2,
      @NonNull ShapeableImageView ivHead3, @NonNull ImageView ivKing,
      @NonNull LinearLayout llVip, @NonNull TextView tv1, @NonNull TextView tvDiscount,
      @NonNull TextView tvInfo, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.ivBlur = ivBlur;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivHead3 = ivHead3;
    this.ivKing = ivKing;
    this.llVip = llVip;
    this.tv1 = tv1;
    this.tvDiscount = tvDiscount;
    this.tvInfo = tvInfo;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind always receives the layout
    // root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_discount_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountVipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Twelve checks run in field order. If tv_price and tv_title are both missing, ten lookups
    // succeed and the error names only tv_price.
    missingId: {
      id = R.id.btn_buy_now;
      MaterialButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.iv_blur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.iv_head1;
      ShapeableImageView ivHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.iv_head2;
      ShapeableImageView ivHead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.iv_head3;
      ShapeableImageView ivHead3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead3 == null) {
        break missingId;
      }

      id = R.id.iv_king;
      ImageView ivKing = ViewBindings.findChildViewById(rootView, id);
      if (ivKing == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      // The generic lookup is cast on assignment. If the view under ll_vip is not a LinearLayout,
      // this line throws ClassCastException instead of reaching the missing-view error.
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws after all twelve lookups
      // succeed.
      return new DialogDiscountVipBinding((ConstraintLayout) rootView, btnBuyNow, ivBlur, ivHead1,
          ivHead2, ivHead3, ivKing, llVip, tv1, tvDiscount, tvInfo, tvPrice, tvTitle);
    }
    // id is left at the failed lookup, so getResourceName gives that entry; when only ll_vip is
    // absent, the message ends in id/ll_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
