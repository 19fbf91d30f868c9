/*
 * Wraps the item_daily_sign layout in typed view fields, either by inflating it or by taking an
 * already inflated root, and then looking up each required child by id. Both inflate overloads end
 * in bind, which does every lookup. bind either returns a binding with every field set or throws,
 * so a caller never gets a binding that holds a null view. The root view fills two fields:
 * rootView and clRoot are the same object.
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

import com.bririro.onechat.R;

public final class ItemDailySignBinding implements ViewBinding {
  /**
   * Holds the object getRoot returns; bind sets it to the same view as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the root view itself, because bind casts the root rather than searching for a child
   * with this id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvDay;

  private ItemDailySignBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivBlur, @NonNull ImageView ivIcon, @NonNull TextView tvCoinCount,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBlur = ivBlur;
    this.ivIcon = ivIcon;
    this.tvCoinCount = tvCoinCount;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailySignBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is not attached, and the layout parameters declared on
    // the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so that the item root
    // comes back rather than the parent; the parent is still passed so the root gets its layout
    // parameters. When attachToParent is true, parent must not be null, or the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_daily_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailySignBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, the id being searched is stored in id, so a break out of this labeled
    // block leaves id naming the first missing view. Lookups run in the order iv_blur, iv_icon,
    // tv_coin_count, tv_day.
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout, before any child id is
      // checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_blur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      return new ItemDailySignBinding((ConstraintLayout) rootView, clRoot, ivBlur, ivIcon,
          tvCoinCount, tvDay);
    }
    // Reached only through a break. If iv_blur, iv_icon and tv_coin_count are found but tv_day is
    // not, id still holds R.id.tv_day, so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
