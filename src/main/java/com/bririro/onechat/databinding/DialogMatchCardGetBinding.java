/*
 * Binds the dialog_match_card_get layout, exposing eleven required child views of a
 * ConstraintLayout root as typed final fields. inflate builds the tree and passes its root to
 * bind, which checks btn_got_it first and tv_title last and stops at the first id with no matching
 * view. On that path no binding is made and a NullPointerException carries the resource name.
 * Otherwise the private constructor receives all eleven views and getRoot returns the root.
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

public final class DialogMatchCardGetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGotIt;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivMinute;

  @NonNull
  public final ImageView ivSeconds;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvM;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvS;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional and follow the order bind looks the views up. Swapping two parameters
   * of the same type would bind views to the wrong fields without any error.
   */
  private DialogMatchCardGetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGotIt, @NonNull ImageView iv1, @NonNull ImageView ivMinute,
      @NonNull ImageView ivSeconds, @NonNull TextView tv1, @NonNull TextView tv6,
      @NonNull TextView tvM, @NonNull TextView tvMinute, @NonNull TextView tvS,
      @NonNull TextView tvSeconds, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.iv1 = iv1;
    this.ivMinute = ivMinute;
    this.ivSeconds = ivSeconds;
    this.tv1 = tv1;
    this.tv6 = tv6;
    this.tvM = tvM;
    this.tvMinute = tvMinute;
    this.tvS = tvS;
    this.tvSeconds = tvSeconds;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchCardGetBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchCardGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params for the root. A true attachToParent
    // is then handled by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_match_card_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchCardGetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets every failed lookup share one exit, the throw after the block,
    // instead of repeating the throw after each check.
    missingId: {
      id = R.id.btn_got_it;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.iv1;
      // findChildViewById scans only the root's children and their subtrees, and its result is
      // cast to ImageView, so a view of another class under iv1 throws ClassCastException here.
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_minute;
      ImageView ivMinute = ViewBindings.findChildViewById(rootView, id);
      if (ivMinute == null) {
        break missingId;
      }

      id = R.id.iv_seconds;
      ImageView ivSeconds = ViewBindings.findChildViewById(rootView, id);
      if (ivSeconds == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_m;
      TextView tvM = ViewBindings.findChildViewById(rootView, id);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_s;
      TextView tvS = ViewBindings.findChildViewById(rootView, id);
      if (tvS == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all eleven views non-null, passed in the same order as the constructor's
      // parameters.
      return new DialogMatchCardGetBinding((ConstraintLayout) rootView, btnGotIt, iv1, ivMinute,
          ivSeconds, tv1, tv6, tvM, tvMinute, tvS, tvSeconds, tvTitle);
    }
    // For a missing tv_m, for instance, id holds R.id.tv_m and this resolves it to its
    // package:id/tv_m name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
