/*
 * View binding for the call screen. inflate builds the activity_link layout and passes its root to
 * bind. bind looks up each required child by id, in the order the fields are declared, and stops
 * at the first missing one. It then throws a NullPointerException naming that id. The
 * view_connecting_camera child is an included layout: it is found like the others and then bound
 * with its own binding class, whose bind can fail the same way.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririro.onechat.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLinking;

  @NonNull
  public final ConstraintLayout clRequestLink;

  @NonNull
  public final FrameLayout flLocal;

  @NonNull
  public final FrameLayout flRemote;

  @NonNull
  public final ImageView ivCancelCall;

  @NonNull
  public final ImageView ivCancelLink;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llGifts;

  @NonNull
  public final LinearLayout llLessThanOneMinute;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTopUp;

  /**
   * A nested binding rather than a plain view, so the included layout's children are reached
   * through it.
   */
  @NonNull
  public final ViewConnectingCameraBinding viewConnectingCamera;

  private ActivityLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLinking, @NonNull ConstraintLayout clRequestLink,
      @NonNull FrameLayout flLocal, @NonNull FrameLayout flRemote, @NonNull ImageView ivCancelCall,
      @NonNull ImageView ivCancelLink, @NonNull ImageView ivGift,
      @NonNull ShapeableImageView ivHead, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llGifts, @NonNull LinearLayout llLessThanOneMinute,
      @NonNull LinearLayout llPrice, @NonNull TextView tvCoinCount, @NonNull TextView tvEndTime,
      @NonNull TextView tvNickName, @NonNull TextView tvPrice, @NonNull TextView tvTopUp,
      @NonNull ViewConnectingCameraBinding viewConnectingCamera) {
    this.rootView = rootView;
    this.clLinking = clLinking;
    this.clRequestLink = clRequestLink;
    this.flLocal = flLocal;
    this.flRemote = flRemote;
    this.ivCancelCall = ivCancelCall;
    this.ivCancelLink = ivCancelLink;
    this.ivGift = ivGift;
    this.ivHead = ivHead;
    this.llBalance = llBalance;
    this.llGifts = llGifts;
    this.llLessThanOneMinute = llLessThanOneMinute;
    this.llPrice = llPrice;
    this.tvCoinCount = tvCoinCount;
    this.tvEndTime = tvEndTime;
    this.tvNickName = tvNickName;
    this.tvPrice = tvPrice;
    this.tvTopUp = tvTopUp;
    this.viewConnectingCamera = viewConnectingCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the root by hand if asked, so root is the
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.cl_linking;
      ConstraintLayout clLinking = ViewBindings.findChildViewById(rootView, id);
      if (clLinking == null) {
        break missingId;
      }

      id = R.id.cl_request_link;
      ConstraintLayout clRequestLink = ViewBindings.findChildViewById(rootView, id);
      if (clRequestLink == null) {
        break missingId;
      }

      id = R.id.fl_local;
      FrameLayout flLocal = ViewBindings.findChildViewById(rootView, id);
      if (flLocal == null) {
        break missingId;
      }

      id = R.id.fl_remote;
      FrameLayout flRemote = ViewBindings.findChildViewById(rootView, id);
      if (flRemote == null) {
        break missingId;
      }

      id = R.id.iv_cancel_call;
      ImageView ivCancelCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelCall == null) {
        break missingId;
      }

      id = R.id.iv_cancel_link;
      ImageView ivCancelLink = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelLink == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_gifts;
      LinearLayout llGifts = ViewBindings.findChildViewById(rootView, id);
      if (llGifts == null) {
        break missingId;
      }

      id = R.id.ll_less_than_one_minute;
      LinearLayout llLessThanOneMinute = ViewBindings.findChildViewById(rootView, id);
      if (llLessThanOneMinute == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_top_up;
      TextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUp == null) {
        break missingId;
      }

      id = R.id.view_connecting_camera;
      // Found as a plain View first, because the included layout's root type is not fixed here.
      View viewConnectingCamera = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectingCamera == null) {
        break missingId;
      }
      // A child missing inside the included layout makes this call throw from
      // ViewConnectingCameraBinding itself, and the message names that child's id.
      ViewConnectingCameraBinding binding_viewConnectingCamera = ViewConnectingCameraBinding.bind(viewConnectingCamera);

      // The root is cast to ConstraintLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new ActivityLinkBinding((ConstraintLayout) rootView, clLinking, clRequestLink, flLocal,
          flRemote, ivCancelCall, ivCancelLink, ivGift, ivHead, llBalance, llGifts,
          llLessThanOneMinute, llPrice, tvCoinCount, tvEndTime, tvNickName, tvPrice, tvTopUp,
          binding_viewConnectingCamera);
    }
    // The resource name of the first missing id makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
