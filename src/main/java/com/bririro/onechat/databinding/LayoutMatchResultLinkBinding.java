/*
 * Wraps the layout_match_result_link layout, whose root is a LinearLayout, and exposes eight of
 * its child views as final fields: two ImageViews, three LinearLayouts and three TextViews. Both
 * inflate overloads end in bind, which looks each child up by id in a fixed order and builds the
 * binding only when all eight are found. A missing view stops the lookup at the first gap and
 * becomes a NullPointerException naming that view's resource. Callers therefore get either a
 * complete binding or an exception, never a partly filled one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririro.onechat.R;

public final class LayoutMatchResultLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLinkCancelCall;

  @NonNull
  public final ImageView ivLinkGift;

  @NonNull
  public final LinearLayout llLinkBalance;

  @NonNull
  public final LinearLayout llLinkGifts;

  @NonNull
  public final LinearLayout llLinkLessThanOneMinute;

  @NonNull
  public final TextView tvLinkCoinCount;

  @NonNull
  public final TextView tvLinkEndTime;

  @NonNull
  public final TextView tvLinkTopUp;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutMatchResultLinkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLinkCancelCall, @NonNull ImageView ivLinkGift,
      @NonNull LinearLayout llLinkBalance, @NonNull LinearLayout llLinkGifts,
      @NonNull LinearLayout llLinkLessThanOneMinute, @NonNull TextView tvLinkCoinCount,
      @NonNull TextView tvLinkEndTime, @NonNull TextView tvLinkTopUp) {
    this.rootView = rootView;
    this.ivLinkCancelCall = ivLinkCancelCall;
    this.ivLinkGift = ivLinkGift;
    this.llLinkBalance = llLinkBalance;
    this.llLinkGifts = llLinkGifts;
    this.llLinkLessThanOneMinute = llLinkLessThanOneMinute;
    this.tvLinkCoinCount = tvLinkCoinCount;
    this.tvLinkEndTime = tvLinkEndTime;
    this.tvLinkTopUp = tvLinkTopUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchResultLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchResultLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root pointing at this
    // layout's LinearLayout; inflating with attach true would return the parent, and bind would
    // then search the wrong tree.
    View root = inflater.inflate(R.layout.layout_match_result_link, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, because parent is dereferenced directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchResultLinkBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // Each break leaves this labelled block, skips the constructor and jumps to the error path
    // below.
    missingId: {
      id = R.id.iv_link_cancel_call;
      ImageView ivLinkCancelCall = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkCancelCall == null) {
        break missingId;
      }

      id = R.id.iv_link_gift;
      ImageView ivLinkGift = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkGift == null) {
        break missingId;
      }

      id = R.id.ll_link_balance;
      LinearLayout llLinkBalance = ViewBindings.findChildViewById(rootView, id);
      if (llLinkBalance == null) {
        break missingId;
      }

      id = R.id.ll_link_gifts;
      LinearLayout llLinkGifts = ViewBindings.findChildViewById(rootView, id);
      if (llLinkGifts == null) {
        break missingId;
      }

      id = R.id.ll_link_less_than_one_minute;
      LinearLayout llLinkLessThanOneMinute = ViewBindings.findChildViewById(rootView, id);
      if (llLinkLessThanOneMinute == null) {
        break missingId;
      }

      id = R.id.tv_link_coin_count;
      TextView tvLinkCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_link_end_time;
      TextView tvLinkEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkEndTime == null) {
        break missingId;
      }

      id = R.id.tv_link_top_up;
      TextView tvLinkTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTopUp == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new LayoutMatchResultLinkBinding((LinearLayout) rootView, ivLinkCancelCall, ivLinkGift,
          llLinkBalance, llLinkGifts, llLinkLessThanOneMinute, tvLinkCoinCount, tvLinkEndTime,
          tvLinkTopUp);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows the id as
    // written in the layout instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
