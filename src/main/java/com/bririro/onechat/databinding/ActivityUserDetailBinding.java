/*
 * Gives typed access to the twenty views of the activity_user_detail layout. Its root is a
 * CoordinatorLayout containing an app bar, buttons, images, text views, two RecyclerViews, and
 * price and action containers. Construction goes through inflate, which always ends in bind, or
 * through bind directly with a view inflated elsewhere. bind resolves each view by resource ID in
 * declaration order and hands all of them to the private constructor in one call, so a binding
 * exists only when every view was found.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririro.onechat.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityUserDetailBinding implements ViewBinding {
  /**
   * Root view of the layout; getRoot returns it with its CoordinatorLayout type, so callers need
   * no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnAge;

  @NonNull
  public final MaterialButton btnId;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnSayHi;

  @NonNull
  public final ConstraintLayout clCallMe;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout llAction;

  /**
   * rvPhotos and rvVideos are plain references; this class sets no adapter or layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final TextView tvCallMe;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvPhotoTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final LinearLayout vPrice;

  /**
   * Private so that instances come only from bind, which guarantees every argument is a non-null
   * view found in the layout; the constructor just stores them.
   */
  private ActivityUserDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnAge,
      @NonNull MaterialButton btnId, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnSayHi, @NonNull ConstraintLayout clCallMe,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivWarning,
      @NonNull LinearLayout llAction, @NonNull RecyclerView rvPhotos,
      @NonNull RecyclerView rvVideos, @NonNull TextView tvCallMe, @NonNull TextView tvOnlineStatus,
      @NonNull TextView tvPhotoTitle, @NonNull TextView tvPrice, @NonNull TextView tvSign,
      @NonNull TextView tvUserName, @NonNull TextView tvVideoTitle, @NonNull LinearLayout vPrice) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAge = btnAge;
    this.btnId = btnId;
    this.btnNext = btnNext;
    this.btnSayHi = btnSayHi;
    this.clCallMe = clCallMe;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivWarning = ivWarning;
    this.llAction = llAction;
    this.rvPhotos = rvPhotos;
    this.rvVideos = rvVideos;
    this.tvCallMe = tvCallMe;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvPhotoTitle = tvPhotoTitle;
    this.tvPrice = tvPrice;
    this.tvSign = tvSign;
    this.tvUserName = tvUserName;
    this.tvVideoTitle = tvVideoTitle;
    this.vPrice = vPrice;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root has no container layout
    // parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so this class controls attachment. A non-null parent only
    // shapes the layout parameters, and the addView below attaches the root when requested. A null
    // parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere, as long as it is the root of this layout; its
   * children are found by ID, not by position.
   */
  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID to id before the search, so breaking out of the block leaves id
    // pointing at the view that was not found. For example, if the first five lookups succeed and
    // cl_call_me is absent, the remaining lookups are skipped and the message carries the resource
    // name of cl_call_me.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_age;
      MaterialButton btnAge = ViewBindings.findChildViewById(rootView, id);
      if (btnAge == null) {
        break missingId;
      }

      id = R.id.btn_id;
      MaterialButton btnId = ViewBindings.findChildViewById(rootView, id);
      if (btnId == null) {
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

      id = R.id.cl_call_me;
      ConstraintLayout clCallMe = ViewBindings.findChildViewById(rootView, id);
      if (clCallMe == null) {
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

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.tv_call_me;
      TextView tvCallMe = ViewBindings.findChildViewById(rootView, id);
      if (tvCallMe == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_photo_title;
      TextView tvPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.v_price;
      LinearLayout vPrice = ViewBindings.findChildViewById(rootView, id);
      if (vPrice == null) {
        break missingId;
      }

      // The cast requires rootView to be a CoordinatorLayout; a different root type throws
      // ClassCastException here, after all twenty lookups have passed.
      return new ActivityUserDetailBinding((CoordinatorLayout) rootView, appBarLayout, btnAge,
          btnId, btnNext, btnSayHi, clCallMe, ivBack, ivBg, ivWarning, llAction, rvPhotos, rvVideos,
          tvCallMe, tvOnlineStatus, tvPhotoTitle, tvPrice, tvSign, tvUserName, tvVideoTitle,
          vPrice);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
