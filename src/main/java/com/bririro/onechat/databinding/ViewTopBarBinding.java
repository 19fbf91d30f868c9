/*
 * Inflates the view_top_bar layout into a given container and binds its action button, back and
 * more icons, and centre and left text views. The container both receives the inflated views and
 * becomes the root the binding reports, so the binding has no separate root view of its own. bind
 * walks the ids in a fixed order and stops at the first missing one, throwing with that id's
 * resource name. Only when all five are found is the binding built.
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

import com.google.android.material.button.MaterialButton;
import com.bririro.onechat.R;

public final class ViewTopBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLeft;

  private ViewTopBarBinding(@NonNull View rootView, @NonNull MaterialButton btnAction,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull TextView tvCenter,
      @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.tvCenter = tvCenter;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null up front, because bind needs the parent as the view it searches and reports as
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches immediately because a non-null root is given; calling this twice on the same parent
    // adds a second copy of the bar's views.
    inflater.inflate(R.layout.view_top_bar, parent);
    // Returning bind(parent) means getRoot yields parent itself, not a view created from the
    // layout.
    return bind(parent);
  }

  @NonNull
  public static ViewTopBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      return new ViewTopBarBinding(rootView, btnAction, ivBack, ivMore, tvCenter, tvLeft);
    }
    // Only a break reaches here, with id still holding the lookup that failed; for example, if
    // iv_more is absent the message names iv_more even when tv_center and tv_left are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
