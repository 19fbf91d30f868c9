/*
 * Gives typed access to the views of the activity_receive_call layout, including a local video
 * container, an SVGA answer button and price and caller-info text. Both inflate overloads produce
 * the view tree and pass its root to bind. bind resolves all ten required children by id in a
 * fixed order, throws for the first one missing, and otherwise builds the holder through the
 * private constructor. The fields are final and fixed at bind time, and getRoot returns the bound
 * root.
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
import com.opensource.svgaplayer.SVGAImageView;
import com.bririro.onechat.R;

public final class ActivityReceiveCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLocal;

  @NonNull
  public final ImageView ivCancelCall;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivRemote;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final SVGAImageView vAnswerCall;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityReceiveCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLocal, @NonNull ImageView ivCancelCall, @NonNull ImageView ivCoin,
      @NonNull ShapeableImageView ivHead, @NonNull ImageView ivRemote,
      @NonNull LinearLayout llPrice, @NonNull TextView tvCountry, @NonNull TextView tvNickName,
      @NonNull TextView tvPrice, @NonNull SVGAImageView vAnswerCall) {
    this.rootView = rootView;
    this.flLocal = flLocal;
    this.ivCancelCall = ivCancelCall;
    this.ivCoin = ivCoin;
    this.ivHead = ivHead;
    this.ivRemote = ivRemote;
    this.llPrice = llPrice;
    this.tvCountry = tvCountry;
    this.tvNickName = tvNickName;
    this.tvPrice = tvPrice;
    this.vAnswerCall = vAnswerCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs. Passing parent still
    // gives the root layout params from that container, and addView runs only when attachToParent
    // is true, so parent must be non-null then.
    View root = inflater.inflate(R.layout.activity_receive_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because checks run in declaration order, the exception always names the earliest missing
    // view in this sequence, for example fl_local before v_answer_call.
    missingId: {
      id = R.id.fl_local;
      FrameLayout flLocal = ViewBindings.findChildViewById(rootView, id);
      if (flLocal == null) {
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

      id = R.id.iv_remote;
      ImageView ivRemote = ViewBindings.findChildViewById(rootView, id);
      if (ivRemote == null) {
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

      id = R.id.v_answer_call;
      // The found view must be an SVGAImageView, or the typed assignment throws
      // ClassCastException; bind only stores it and does not start any animation.
      SVGAImageView vAnswerCall = ViewBindings.findChildViewById(rootView, id);
      if (vAnswerCall == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeds, so a wrong root type surfaces after the
      // missing-view checks.
      return new ActivityReceiveCallBinding((ConstraintLayout) rootView, flLocal, ivCancelCall,
          ivCoin, ivHead, ivRemote, llPrice, tvCountry, tvNickName, tvPrice, vAnswerCall);
    }
    // Example: if iv_coin is missing, the earlier lookups succeed, the break leaves id as
    // R.id.iv_coin, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
