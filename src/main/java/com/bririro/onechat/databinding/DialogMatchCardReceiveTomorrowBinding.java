/*
 * Binds the dialog_match_card_receive_tomorrow layout to typed fields for its root, an image and a
 * text view. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each child by id and wraps them in an instance. Callers then use getRoot for the whole tree and
 * the public fields for the children.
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

public final class DialogMatchCardReceiveTomorrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final TextView tvInfo;

  private DialogMatchCardReceiveTomorrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReward, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchCardReceiveTomorrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchCardReceiveTomorrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching happens in the next step, so a caller that sets attachToParent to true must supply
    // a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_match_card_receive_tomorrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchCardReceiveTomorrowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_reward;
      // findChildViewById searches below rootView and not rootView itself, so the id must belong
      // to a descendant.
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogMatchCardReceiveTomorrowBinding((ConstraintLayout) rootView, ivReward,
          tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
