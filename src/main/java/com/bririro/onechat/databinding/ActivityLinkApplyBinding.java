/*
 * Binds the layout of a link request screen to typed fields: a ConstraintLayout root, two frame
 * containers, images, a price row, text views and an included camera section. inflate produces the
 * root and passes it to bind, which can also be called directly. bind resolves eleven IDs in
 * order. For the included section, it wraps the found view in its own binding through
 * ViewConnectingCameraBinding.bind. The instance is built only after every step succeeds, and the
 * first missing ID ends bind with an exception naming it.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.bririro.onechat.R;

/**
 * Created only by bind, so each instance has already passed every lookup.
 */
public final class ActivityLinkApplyBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's root must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRequestLink;

  @NonNull
  public final FrameLayout flLocal;

  @NonNull
  public final FrameLayout flRemote;

  @NonNull
  public final ImageView ivCancelCall;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Holds a nested binding rather than a plain view, so the included section's own views are
   * reached through this field.
   */
  @NonNull
  public final ViewConnectingCameraBinding viewConnectingCamera;

  /**
   * Called by bind only after all lookups and the nested bind have finished.
   */
  private ActivityLinkApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRequestLink, @NonNull FrameLayout flLocal,
      @NonNull FrameLayout flRemote, @NonNull ImageView ivCancelCall, @NonNull ImageView ivCoin,
      @NonNull ShapeableImageView ivHead, @NonNull LinearLayout llPrice,
      @NonNull TextView tvCountry, @NonNull TextView tvNickName, @NonNull TextView tvPrice,
      @NonNull ViewConnectingCameraBinding viewConnectingCamera) {
    this.rootView = rootView;
    this.clRequestLink = clRequestLink;
    this.flLocal = flLocal;
    this.flRemote = flRemote;
    this.ivCancelCall = ivCancelCall;
    this.ivCoin = ivCoin;
    this.ivHead = ivHead;
    this.llPrice = llPrice;
    this.tvCountry = tvCountry;
    this.tvNickName = tvNickName;
    this.tvPrice = tvPrice;
    this.viewConnectingCamera = viewConnectingCamera;
  }

  /**
   * Returns the root view originally passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ActivityLinkApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false only shapes layout params. Attaching is left to
    // the next step.
    View root = inflater.inflate(R.layout.activity_link_apply, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkApplyBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it holding the ID that failed.
    int id;
    // The label and the String declared after the block share a name. Java keeps labels in a
    // separate namespace, so the two do not clash.
    missingId: {
      id = R.id.cl_request_link;
      // Lookups run in a fixed order. If fl_remote and tv_price are both missing, only fl_remote
      // is reported.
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

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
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

      id = R.id.view_connecting_camera;
      // Typed as a plain View because it is only a handle for the nested binding built just below.
      View viewConnectingCamera = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectingCamera == null) {
        break missingId;
      }
      // Runs after the null check, so it always receives a real view. Nothing here catches an
      // exception it throws, so any such exception leaves bind unchanged.
      ViewConnectingCameraBinding binding_viewConnectingCamera = ViewConnectingCameraBinding.bind(viewConnectingCamera);

      // Reached only when every lookup and the nested bind succeeded; a non-ConstraintLayout root
      // fails at this cast.
      return new ActivityLinkApplyBinding((ConstraintLayout) rootView, clRequestLink, flLocal,
          flRemote, ivCancelCall, ivCoin, ivHead, llPrice, tvCountry, tvNickName, tvPrice,
          binding_viewConnectingCamera);
    }
    // For example, an absent view_connecting_camera gives "Missing required view with ID:
    // com.bririro.onechat:id/view_connecting_camera".
    String missingId = rootView.getResources().getResourceName(id);
    // Each missing view ends in this same exception type, and only the resource name in the
    // message tells them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
