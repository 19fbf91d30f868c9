/*
 * Binds the view_new_message layout to typed fields. inflate builds the view tree from that
 * layout, optionally adding it to a parent, and then hands it to bind. bind looks up the button,
 * the head image and the two text views by id and wraps them together with the root. Callers can
 * also pass a tree that already exists straight to bind. Either way the result holds direct
 * references to those views, and a missing view fails when bind runs rather than at first use.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralix.base.view.ShadowLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.bririro.onechat.R;

public final class ViewNewMessageBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final MaterialButton btnView;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNickName;

  private ViewNewMessageBinding(@NonNull ShadowLayout rootView, @NonNull MaterialButton btnView,
      @NonNull ShapeableImageView ivHead, @NonNull TextView tvDesc, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.ivHead = ivHead;
    this.tvDesc = tvDesc;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params for the root and
    // addView below does the adding; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.view_new_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_view;
      MaterialButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Construction happens only after all four lookups succeed, so a returned binding never
      // holds a null field.
      return new ViewNewMessageBinding((ShadowLayout) rootView, btnView, ivHead, tvDesc,
          tvNickName);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name, so the message names the absent view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
