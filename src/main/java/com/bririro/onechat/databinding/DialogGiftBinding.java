/*
 * Binds the dialog_gift layout, exposing its six required views as typed final fields. inflate
 * builds the tree from that layout, and bind resolves banner, btn_send, indicator, iv, ll_coin and
 * tv_coin_count in that order before calling the private constructor. A missing id stops the chain
 * at that point and surfaces as a NullPointerException carrying the id's resource name. A returned
 * binding therefore always has every field set.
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
import com.bririro.onechat.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class DialogGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final TextView tvCoinCount;

  private DialogGiftBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull MaterialButton btnSend, @NonNull RectangleIndicator indicator, @NonNull ImageView iv,
      @NonNull LinearLayout llCoin, @NonNull TextView tvCoinCount) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnSend = btnSend;
    this.indicator = indicator;
    this.iv = iv;
    this.llCoin = llCoin;
    this.tvCoinCount = tvCoinCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent, when given, only shapes the root's layout params.
    // addView below does the attaching and requires parent to be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      // Returns null both when no descendant of the root has the id and when the root is not a
      // ViewGroup; the root itself is never matched.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.indicator;
      RectangleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      // All six views were found; a root that is not a ConstraintLayout fails this cast with
      // ClassCastException.
      return new DialogGiftBinding((ConstraintLayout) rootView, banner, btnSend, indicator, iv,
          llCoin, tvCoinCount);
    }
    // id still holds the last value assigned, which is the lookup that came back null; for
    // example, a missing ll_coin reports the ll_coin id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
