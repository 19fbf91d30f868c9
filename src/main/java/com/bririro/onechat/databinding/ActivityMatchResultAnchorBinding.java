/*
 * Holds typed references to the views of the activity_match_result_anchor layout so callers can
 * reach them without repeated id lookups. Instances come from inflate, which creates the view tree
 * and can add it to a parent, or from bind for a tree that already exists; both paths end in bind.
 * bind looks up every required child by id in a fixed order and builds the object only when all of
 * them are found, so each public field is non-null and never changes afterwards. The first id that
 * cannot be found stops binding with a NullPointerException that names it, and the root itself
 * must be a ConstraintLayout.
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
 * Only bind calls the private constructor, so an instance exists only after every view below was
 * located.
 */
public final class ActivityMatchResultAnchorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; typed as
   * ConstraintLayout because bind casts the root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgTime;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnSayHi;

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
   * Unlike the other fields this holds a nested binding for an included layout, not a View, so
   * that layout's children are reached through this object's own fields.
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
   * Declared as plain View, so callers need their own cast to use any subclass-specific method.
   */
  @NonNull
  public final View v;

  /**
   * Only stores its arguments; all checking for absent views happens in bind before this runs.
   */
  private ActivityMatchResultAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgTime, @NonNull MaterialButton btnNext, @NonNull MaterialButton btnSayHi,
      @NonNull MaterialButton btnVolumeOff, @NonNull FrameLayout flLocal,
      @NonNull FrameLayout flRemote, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ShapeableImageView ivHead, @NonNull ImageView ivMatchBg,
      @NonNull LayoutMatchResultLinkBinding layoutMatchResultLink, @NonNull LinearLayout llCoin,
      @NonNull LinearLayout llLikeHint, @NonNull LinearLayout llPrice,
      @NonNull RecyclerView rvMessage, @NonNull SVGAImageView svga, @NonNull TextView tvCoinCount,
      @NonNull TextView tvCountry, @NonNull TextView tvNickName, @NonNull TextView tvPrice,
      @NonNull TextView tvTime, @NonNull View v) {
    this.rootView = rootView;
    this.bgTime = bgTime;
    this.btnNext = btnNext;
    this.btnSayHi = btnSayHi;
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
    // Returns the same view bind received; when inflate attached it, this is the child that was
    // added to the parent, not the parent itself.
    return rootView;
  }

  @NonNull
  public static ActivityMatchResultAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container until
    // something adds it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchResultAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout params, and
    // attaching happens below so that bind gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_match_result_anchor, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    // Runs whether or not the root was attached, so attaching and binding fail or succeed
    // independently.
    return bind(root);
  }

  @NonNull
  public static ActivityMatchResultAnchorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id that failed; the
    // block ends in a return, so reaching the code after it always means a view was absent.
    // Because lookups run in a fixed order, if both iv_bg and tv_time are absent the error names
    // iv_bg.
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
      // The included layout's root is found by id like any other child and then wrapped in its own
      // binding; any exception from this call propagates directly and does not pass through the
      // message built below.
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
      // Looked up last, so this id appears in an error only when every other id resolved.
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The cast comes only after all children are found, so a root of another class fails with
      // ClassCastException instead of a missing-view error.
      return new ActivityMatchResultAnchorBinding((ConstraintLayout) rootView, bgTime, btnNext,
          btnSayHi, btnVolumeOff, flLocal, flRemote, ivBack, ivBg, ivHead, ivMatchBg,
          binding_layoutMatchResultLink, llCoin, llLikeHint, llPrice, rvMessage, svga, tvCoinCount,
          tvCountry, tvNickName, tvPrice, tvTime, v);
    }
    // getResourceName returns the qualified package:type/entry form. For example, a missing
    // tv_time yields "Missing required view with ID: com.bririro.onechat:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although no null was dereferenced, so code that handles a
    // missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
