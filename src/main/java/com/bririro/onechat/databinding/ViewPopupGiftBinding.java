/*
 * Attaches the view_popup_gift layout directly inside a caller's container and exposes its gift
 * image, head image and three text views as fields. Unlike a standalone inflate, the container
 * itself becomes the binding's root, so getRoot returns the caller's view rather than a view from
 * the layout. bind can also be called on any tree that already holds those ids. Each lookup must
 * succeed, or bind throws before any binding is created.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.bririro.onechat.R;

public final class ViewPopupGiftBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGiftName;

  private ViewPopupGiftBinding(@NonNull View rootView, @NonNull ImageView ivGift,
      @NonNull ShapeableImageView ivHead, @NonNull TextView tv, @NonNull TextView tvCount,
      @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivHead = ivHead;
    this.tv = tv;
    this.tvCount = tvCount;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupGiftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks at runtime as well, since the annotation alone does not stop Java callers from
    // passing null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the layout's views to parent right
    // away; this class offers no unattached variant.
    inflater.inflate(R.layout.view_popup_gift, parent);
    // Binds parent rather than the inflated result, so the lookups search every child of the
    // container, including views that were there before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewPopupGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported when several are missing: iv_gift is
      // checked first and tv_gift_name last.
      return new ViewPopupGiftBinding(rootView, ivGift, ivHead, tv, tvCount, tvGiftName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
