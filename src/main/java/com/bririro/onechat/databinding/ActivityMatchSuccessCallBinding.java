/*
 * Gives typed access to the views of the activity_match_success_call layout, where the root
 * ConstraintLayout itself is exposed as callSuccess. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each required child by id and stops at the first absent
 * one; if all are present it hands them to the private constructor. The resulting object holds
 * only final references fixed at bind time, and getRoot returns the same root that was bound.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.bririro.onechat.R;

public final class ActivityMatchSuccessCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout callSuccess;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final SVGAImageView ivAnswerCall;

  @NonNull
  public final ImageView ivCancelCall;

  @NonNull
  public final ShapeableImageView ivMineHead;

  @NonNull
  public final ShapeableImageView ivOtherHead;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvLikeEachOther;

  @NonNull
  public final ImageView v3;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ActivityMatchSuccessCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout callSuccess, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull SVGAImageView ivAnswerCall, @NonNull ImageView ivCancelCall,
      @NonNull ShapeableImageView ivMineHead, @NonNull ShapeableImageView ivOtherHead,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvLikeEachOther,
      @NonNull ImageView v3) {
    this.rootView = rootView;
    this.callSuccess = callSuccess;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivAnswerCall = ivAnswerCall;
    this.ivCancelCall = ivCancelCall;
    this.ivMineHead = ivMineHead;
    this.ivOtherHead = ivOtherHead;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvLikeEachOther = tvLikeEachOther;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchSuccessCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchSuccessCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root rather than the
    // parent, which is what bind needs. parent is still passed so the root gets layout params
    // suited to it, and the view is added by hand below. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_match_success_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchSuccessCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is the callSuccess layout itself, because child lookups search only below the
      // root. This cast runs before any lookup, so a root of another type fails with
      // ClassCastException rather than a missing-view error.
      ConstraintLayout callSuccess = (ConstraintLayout) rootView;

      id = R.id.iv1;
      // The lookup's result is typed by the variable it is assigned to, so a view with this id but
      // a different class fails with ClassCastException.
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_answer_call;
      SVGAImageView ivAnswerCall = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerCall == null) {
        break missingId;
      }

      id = R.id.iv_cancel_call;
      ImageView ivCancelCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelCall == null) {
        break missingId;
      }

      id = R.id.iv_mine_head;
      ShapeableImageView ivMineHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHead == null) {
        break missingId;
      }

      id = R.id.iv_other_head;
      ShapeableImageView ivOtherHead = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherHead == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_like_each_other;
      TextView tvLikeEachOther = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeEachOther == null) {
        break missingId;
      }

      id = R.id.v3;
      ImageView v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as callSuccess, so both fields point to
      // the same view.
      return new ActivityMatchSuccessCallBinding((ConstraintLayout) rootView, callSuccess, iv1,
          iv2, ivAnswerCall, ivCancelCall, ivMineHead, ivOtherHead, tv1, tv2, tvLikeEachOther, v3);
    }
    // Example: if iv1 is found but iv2 is not, id still holds R.id.iv2, and the message ends with
    // that id's full resource name in the package:id/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
