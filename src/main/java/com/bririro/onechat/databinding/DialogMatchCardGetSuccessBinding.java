/*
 * Binds the dialog_match_card_get_success layout to a button, two images and five text views under
 * a ConstraintLayout root. Inflation and binding are split so bind can also serve a tree inflated
 * elsewhere. inflate creates the views from the layout, and bind resolves the eight ids in
 * declaration order. The binding is created only after every lookup succeeds, and the first
 * failure ends bind with a NullPointerException naming the absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bririro.onechat.R;

public final class DialogMatchCardGetSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMatch;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMatchCardGetCount;

  /**
   * Private; bind is the only caller and guarantees every view passed in is non-null.
   */
  private DialogMatchCardGetSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMatch, @NonNull ImageView ivBlur, @NonNull ImageView ivReward,
      @NonNull TextView tv1, @NonNull TextView tvDescription, @NonNull TextView tvExpireTime,
      @NonNull TextView tvInfo, @NonNull TextView tvMatchCardGetCount) {
    this.rootView = rootView;
    this.btnMatch = btnMatch;
    this.ivBlur = ivBlur;
    this.ivReward = ivReward;
    this.tv1 = tv1;
    this.tvDescription = tvDescription;
    this.tvExpireTime = tvExpireTime;
    this.tvInfo = tvInfo;
    this.tvMatchCardGetCount = tvMatchCardGetCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchCardGetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchCardGetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. addView then attaches it only
    // on request and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_match_card_get_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchCardGetSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_match;
      // Null here means no descendant of the root has btn_match, or the root is not a ViewGroup;
      // the root view itself is never searched.
      MaterialButton btnMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnMatch == null) {
        break missingId;
      }

      id = R.id.iv_blur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_match_card_get_count;
      TextView tvMatchCardGetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchCardGetCount == null) {
        break missingId;
      }

      // All eight lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new DialogMatchCardGetSuccessBinding((ConstraintLayout) rootView, btnMatch, ivBlur,
          ivReward, tv1, tvDescription, tvExpireTime, tvInfo, tvMatchCardGetCount);
    }
    // id was last set by the failing lookup, so a missing tv_expire_time is reported under the
    // tv_expire_time name even though the views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
