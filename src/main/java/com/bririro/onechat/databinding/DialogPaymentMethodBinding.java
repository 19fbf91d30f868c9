/*
 * Maps the dialog_payment_method layout to twelve typed fields. These cover a buy button, a nested
 * ConstraintLayout, an icon, two LinearLayouts, a radio button, a RecyclerView and five text
 * views. inflate builds the tree and passes its root to bind. bind looks up the children by id in
 * field order and stops at the first one absent. Only when all twelve are found does it build the
 * binding, whose getRoot returns the ConstraintLayout root.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bririro.onechat.R;

public final class DialogPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuyNow;

  /**
   * A nested layout found by id under the root; findChildViewById never returns the root itself,
   * so this must be a descendant.
   */
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llGp;

  @NonNull
  public final LinearLayout llPayParent;

  @NonNull
  public final RadioButton rbChecked;

  /**
   * bind attaches no adapter, so the list shows no items until a caller sets one.
   */
  @NonNull
  public final RecyclerView rvPaymentMethods;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPayDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup succeeded; the parameter order
   * here fixes the argument order bind must use.
   */
  private DialogPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuyNow, @NonNull ConstraintLayout clInfo,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llGp, @NonNull LinearLayout llPayParent,
      @NonNull RadioButton rbChecked, @NonNull RecyclerView rvPaymentMethods,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvAmount,
      @NonNull TextView tvPayDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.clInfo = clInfo;
    this.ivIcon = ivIcon;
    this.llGp = llGp;
    this.llPayParent = llPayParent;
    this.rbChecked = rbChecked;
    this.rvPaymentMethods = rvPaymentMethods;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAmount = tvAmount;
    this.tvPayDetail = tvPayDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is left to the explicit step so root stays the layout's
    // own top view for bind.
    View root = inflater.inflate(R.layout.dialog_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentMethodBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Twelve lookups run in a fixed order. If rb_checked and tv_amount are both absent, only
    // rb_checked is reported, because it comes first.
    missingId: {
      id = R.id.btn_buy_now;
      MaterialButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_gp;
      LinearLayout llGp = ViewBindings.findChildViewById(rootView, id);
      if (llGp == null) {
        break missingId;
      }

      id = R.id.ll_pay_parent;
      LinearLayout llPayParent = ViewBindings.findChildViewById(rootView, id);
      if (llPayParent == null) {
        break missingId;
      }

      id = R.id.rb_checked;
      // The assigned type casts the result, so a view with id rb_checked that is not a RadioButton
      // throws ClassCastException rather than breaking out.
      RadioButton rbChecked = ViewBindings.findChildViewById(rootView, id);
      if (rbChecked == null) {
        break missingId;
      }

      id = R.id.rv_payment_methods;
      RecyclerView rvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // This id is tv2, while the previous lookup used tv_1; each name is a distinct R.id constant
      // and must match the layout exactly.
      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_detail;
      TextView tvPayDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Five TextView arguments share a type, so a reordering among tv1, tv2, tvAmount,
      // tvPayDetail and tvTitle would still compile but bind fields to the wrong views.
      return new DialogPaymentMethodBinding((ConstraintLayout) rootView, btnBuyNow, clInfo, ivIcon,
          llGp, llPayParent, rbChecked, rvPaymentMethods, tv1, tv2, tvAmount, tvPayDetail,
          tvTitle);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
