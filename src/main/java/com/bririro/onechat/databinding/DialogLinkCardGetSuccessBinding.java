/*
 * Binds the dialog_link_card_get_success layout to one button, two images and three text views
 * held in final fields. Callers either inflate the layout through inflate or pass an existing tree
 * to bind, which looks up all six ids in field order before constructing the binding. Construction
 * follows only a full set of successful lookups, so the fields are never null. A missing view
 * instead raises a NullPointerException with its resource name.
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

public final class DialogLinkCardGetSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGotIt;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLinkCardGetCount;

  /**
   * Only bind calls this, after each view has passed its null check.
   */
  private DialogLinkCardGetSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGotIt, @NonNull ImageView ivBlur, @NonNull ImageView ivReward,
      @NonNull TextView tvDescription, @NonNull TextView tvInfo,
      @NonNull TextView tvLinkCardGetCount) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.ivBlur = ivBlur;
    this.ivReward = ivReward;
    this.tvDescription = tvDescription;
    this.tvInfo = tvInfo;
    this.tvLinkCardGetCount = tvLinkCardGetCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkCardGetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkCardGetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs because it treats this view as the root.
    View root = inflater.inflate(R.layout.dialog_link_card_get_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkCardGetSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each assignment to id comes just before its lookup, so a break leaves id on the missing
    // view. With btn_got_it and iv_blur present but iv_reward absent, id is R.id.iv_reward when
    // the block exits.
    missingId: {
      id = R.id.btn_got_it;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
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

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_link_card_get_count;
      TextView tvLinkCardGetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkCardGetCount == null) {
        break missingId;
      }

      // Reached only after all six lookups; the root must be a ConstraintLayout or the cast
      // throws.
      return new DialogLinkCardGetSuccessBinding((ConstraintLayout) rootView, btnGotIt, ivBlur,
          ivReward, tvDescription, tvInfo, tvLinkCardGetCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
