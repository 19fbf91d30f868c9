/*
 * Wraps an inflated floating_com_screen_layout so callers reach its seventeen child views through
 * typed final fields instead of repeated findViewById calls. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated view to bind. Both routes end
 * in bind, which looks up every required child in a fixed order and only then calls the private
 * constructor. A missing child aborts the whole binding with a NullPointerException naming the
 * first absent id, so a returned instance always has every field set.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.bririro.onechat.R;
import com.bririro.onechat.float_screen.OvalImageView;

public final class FloatingComScreenLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is typed RelativeLayout because bind casts the
   * passed view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OvalImageView floatScreenAvatar;

  @NonNull
  public final TextView floatScreenGetName;

  @NonNull
  public final ImageView floatScreenGiftImg;

  @NonNull
  public final TextView floatScreenGiftNum;

  @NonNull
  public final ImageView floatScreenGo;

  @NonNull
  public final TextView floatScreenSendName;

  /**
   * SVGAImageView comes from the SVGA player library. If the view under float_screen_svga is of
   * another class, the typed assignment in bind fails with ClassCastException rather than
   * returning null.
   */
  @NonNull
  public final SVGAImageView floatScreenSvga;

  @NonNull
  public final OvalImageView iv0;

  @NonNull
  public final OvalImageView iv1;

  @NonNull
  public final OvalImageView iv2;

  @NonNull
  public final OvalImageView iv3;

  @NonNull
  public final TextView ivGiftNum;

  @NonNull
  public final ImageView ivGiftUrl;

  @NonNull
  public final LinearLayout llCommon;

  @NonNull
  public final LinearLayout llGiftDescripition;

  @NonNull
  public final ConstraintLayout parentGame;

  @NonNull
  public final TextView tvBeanNum;

  /**
   * Private, so every instance goes through bind, which has already null-checked each argument. It
   * only stores references and does no lookup of its own.
   */
  private FloatingComScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull OvalImageView floatScreenAvatar, @NonNull TextView floatScreenGetName,
      @NonNull ImageView floatScreenGiftImg, @NonNull TextView floatScreenGiftNum,
      @NonNull ImageView floatScreenGo, @NonNull TextView floatScreenSendName,
      @NonNull SVGAImageView floatScreenSvga, @NonNull OvalImageView iv0,
      @NonNull OvalImageView iv1, @NonNull OvalImageView iv2, @NonNull OvalImageView iv3,
      @NonNull TextView ivGiftNum, @NonNull ImageView ivGiftUrl, @NonNull LinearLayout llCommon,
      @NonNull LinearLayout llGiftDescripition, @NonNull ConstraintLayout parentGame,
      @NonNull TextView tvBeanNum) {
    this.rootView = rootView;
    this.floatScreenAvatar = floatScreenAvatar;
    this.floatScreenGetName = floatScreenGetName;
    this.floatScreenGiftImg = floatScreenGiftImg;
    this.floatScreenGiftNum = floatScreenGiftNum;
    this.floatScreenGo = floatScreenGo;
    this.floatScreenSendName = floatScreenSendName;
    this.floatScreenSvga = floatScreenSvga;
    this.iv0 = iv0;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivGiftNum = ivGiftNum;
    this.ivGiftUrl = ivGiftUrl;
    this.llCommon = llCommon;
    this.llGiftDescripition = llGiftDescripition;
    this.parentGame = parentGame;
    this.tvBeanNum = tvBeanNum;
  }

  /**
   * Satisfies ViewBinding with a covariant RelativeLayout return type, so callers need no cast to
   * use layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is attached nowhere. The
   * caller must add it to a container itself.
   */
  @NonNull
  public static FloatingComScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingComScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the parent only supplies layout params
    // here. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.floating_com_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, but bind searches from root, so the lookups give the same
    // result whether or not the view was attached.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere. That view must be a RelativeLayout and must contain every
   * id below, or this throws.
   */
  @NonNull
  public static FloatingComScreenLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup jumps past the return to the throw below while id still holds the failing
    // resource id. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.float_screen_avatar;
      OvalImageView floatScreenAvatar = ViewBindings.findChildViewById(rootView, id);
      if (floatScreenAvatar == null) {
        break missingId;
      }

      id = R.id.float_screen_get_name;
      TextView floatScreenGetName = ViewBindings.findChildViewById(rootView, id);
      if (floatScreenGetName == null) {
        break missingId;
      }

      id = R.id.float_screen_gift_img;
      ImageView floatScreenGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (floatScreenGiftImg == null) {
        break missingId;
      }

      id = R.id.float_screen_gift_num;
      TextView floatScreenGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (floatScreenGiftNum == null) {
        break missingId;
      }

      id = R.id.float_screen_go;
      ImageView floatScreenGo = ViewBindings.findChildViewById(rootView, id);
      if (floatScreenGo == null) {
        break missingId;
      }

      id = R.id.float_screen_send_name;
      TextView floatScreenSendName = ViewBindings.findChildViewById(rootView, id);
      if (floatScreenSendName == null) {
        break missingId;
      }

      id = R.id.float_screen_svga;
      SVGAImageView floatScreenSvga = ViewBindings.findChildViewById(rootView, id);
      if (floatScreenSvga == null) {
        break missingId;
      }

      id = R.id.iv_0;
      OvalImageView iv0 = ViewBindings.findChildViewById(rootView, id);
      if (iv0 == null) {
        break missingId;
      }

      id = R.id.iv_1;
      OvalImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      OvalImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      OvalImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_gift_num;
      TextView ivGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftNum == null) {
        break missingId;
      }

      id = R.id.iv_gift_url;
      ImageView ivGiftUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftUrl == null) {
        break missingId;
      }

      id = R.id.ll_common;
      LinearLayout llCommon = ViewBindings.findChildViewById(rootView, id);
      if (llCommon == null) {
        break missingId;
      }

      id = R.id.ll_gift_descripition;
      LinearLayout llGiftDescripition = ViewBindings.findChildViewById(rootView, id);
      if (llGiftDescripition == null) {
        break missingId;
      }

      id = R.id.parent_game;
      ConstraintLayout parentGame = ViewBindings.findChildViewById(rootView, id);
      if (parentGame == null) {
        break missingId;
      }

      id = R.id.tv_bean_num;
      TextView tvBeanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanNum == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast runs after the child lookups,
      // so a root of the wrong type throws ClassCastException only if every child was found.
      return new FloatingComScreenLayoutBinding((RelativeLayout) rootView, floatScreenAvatar,
          floatScreenGetName, floatScreenGiftImg, floatScreenGiftNum, floatScreenGo,
          floatScreenSendName, floatScreenSvga, iv0, iv1, iv2, iv3, ivGiftNum, ivGiftUrl, llCommon,
          llGiftDescripition, parentGame, tvBeanNum);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing iv_2 yields a message ending in id/iv_2 instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
