/*
 * Wraps the activity_match_result_robot layout in an object whose public final fields point at its
 * views, resolved once when bind runs. inflate creates the view tree, can add it to a parent, and
 * then calls bind; bind can also be used directly on a tree that was inflated elsewhere. bind
 * resolves each required id in a fixed order, stops at the first one that is absent and reports it
 * through a NullPointerException, and otherwise casts the root to ConstraintLayout and builds the
 * binding. Its views are those of the anchor binding plus btnVolumeMic, which is looked up between
 * btn_say_hi and btn_volume_off.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.bririro.onechat.R;

/**
 * Instances exist only when bind has found every required view, because the constructor is private
 * and bind calls it last.
 */
public final class ActivityMatchResultRobotBinding implements ViewBinding {
  /**
   * Private behind getRoot, as ViewBinding requires; stored as ConstraintLayout because bind casts
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgTime;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnSayHi;

  /**
   * Present only in this binding; its lookup sits fourth in bind, so a missing btn_volume_mic is
   * reported ahead of any absent view whose lookup comes later.
   */
  @NonNull
  public final MaterialButton btnVolumeMic;

  @NonNull
  public final MaterialButton btnVolumeOff;

  @NonNull
  public final FrameLayout flLocal;

  @NonNull
  public final FrameLayout flRemote;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivMatchBg;

  /**
   * Holds the nested binding of an included layout rather than a View, so its inner views are
   * reached through that binding's fields.
   */
  @NonNull
  public final LayoutMatchResultLinkBinding layoutMatchResultLink;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final LinearLayout llLikeHint;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final SVGAImageView svga;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed only as View, so any subclass-specific use needs a cast by the caller.
   */
  @NonNull
  public final View v;

  /**
   * Assigns fields only; bind has already rejected any absent view before calling it.
   */
  private ActivityMatchResultRobotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgTime, @NonNull MaterialButton btnNext, @NonNull MaterialButton btnSayHi,
      @NonNull MaterialButton btnVolumeMic, @NonNull MaterialButton btnVolumeOff,
      @NonNull FrameLayout flLocal, @NonNull FrameLayout flRemote, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ShapeableImageView ivHead, @NonNull ImageView ivMatchBg,
      @NonNull LayoutMatchResultLinkBinding layoutMatchResultLink, @NonNull LinearLayout llCoin,
      @NonNull LinearLayout llLikeHint, @NonNull LinearLayout llPrice,
      @NonNull RecyclerView rvMessage, @NonNull SVGAImageView svga, @NonNull TextView tvCoinCount,
      @NonNull TextView tvCountry, @NonNull TextView tvNickName, @NonNull TextView tvPrice,
      @NonNull TextView tvTime, @NonNull View v) {
    this.rootView = rootView;
    this.bgTime = bgTime;
    this.btnNext = btnNext;
    this.btnSayHi = btnSayHi;
    this.btnVolumeMic = btnVolumeMic;
    this.btnVolumeOff = btnVolumeOff;
    this.flLocal = flLocal;
    this.flRemote = flRemote;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivMatchBg = ivMatchBg;
    this.layoutMatchResultLink = layoutMatchResultLink;
    this.llCoin = llCoin;
    this.llLikeHint = llLikeHint;
    this.llPrice = llPrice;
    this.rvMessage = rvMessage;
    this.svga = svga;
    this.tvCoinCount = tvCoinCount;
    this.tvCountry = tvCountry;
    this.tvNickName = tvNickName;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the view that bind was handed, which is the inflated child rather than the parent
    // when inflate attached it.
    return rootView;
  }

  @NonNull
  public static ActivityMatchResultRobotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchResultRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root; a parent, if
    // given, only supplies layout params, and attaching is done explicitly just below.
    View root = inflater.inflate(R.layout.activity_match_result_robot, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this throws NullPointerException.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view is reported even when the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMatchResultRobotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id set to the id that failed, and the block's last
    // statement is a return, so the throw after it runs only for an absent view. For example, if
    // btn_next and svga are both absent, btn_next is checked first and is the one reported.
    missingId: {
      id = R.id.bg_time;
      ImageView bgTime = ViewBindings.findChildViewById(rootView, id);
      if (bgTime == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_say_hi;
      MaterialButton btnSayHi = ViewBindings.findChildViewById(rootView, id);
      if (btnSayHi == null) {
        break missingId;
      }

      id = R.id.btn_volume_mic;
      MaterialButton btnVolumeMic = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeMic == null) {
        break missingId;
      }

      id = R.id.btn_volume_off;
      MaterialButton btnVolumeOff = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeOff == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_match_bg;
      ImageView ivMatchBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchBg == null) {
        break missingId;
      }

      id = R.id.layout_match_result_link;
      View layoutMatchResultLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatchResultLink == null) {
        break missingId;
      }
      // The included layout's root is first checked by id like the other children, then given its
      // own binding; anything this call throws propagates as is, outside the message built below.
      LayoutMatchResultLinkBinding binding_layoutMatchResultLink = LayoutMatchResultLinkBinding.bind(layoutMatchResultLink);

      id = R.id.ll_coin;
      LinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_like_hint;
      LinearLayout llLikeHint = ViewBindings.findChildViewById(rootView, id);
      if (llLikeHint == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.svga;
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v;
      // Last lookup, so this id is reported only when all earlier ones resolved.
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once every child is found; a root of another class
      // then throws ClassCastException instead of a missing-view error.
      return new ActivityMatchResultRobotBinding((ConstraintLayout) rootView, bgTime, btnNext,
          btnSayHi, btnVolumeMic, btnVolumeOff, flLocal, flRemote, ivBack, ivBg, ivHead, ivMatchBg,
          binding_layoutMatchResultLink, llCoin, llLikeHint, llPrice, rvMessage, svga, tvCoinCount,
          tvCountry, tvNickName, tvPrice, tvTime, v);
    }
    // getResourceName gives package:type/entry. For example, a missing btn_volume_mic produces
    // "Missing required view with ID: com.bririro.onechat:id/btn_volume_mic".
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException even though nothing null was dereferenced, so handlers for absent
    // views must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
