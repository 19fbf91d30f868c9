/*
 * Binds the views of the dialog_bind_phone_reward layout to typed fields. Either inflate overload
 * builds the view tree and passes its root to bind, which finds one button and two text views by
 * id and wraps them, with the card root, in an immutable holder.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bririro.onechat.R;

/**
 * Every field is final and set once by the private constructor, so an instance only comes from
 * bind and always refers to one inflated tree.
 */
public final class DialogBindPhoneRewardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnGotIt;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReward;

  private DialogBindPhoneRewardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnGotIt, @NonNull TextView tvContent, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.tvContent = tvContent;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindPhoneRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindPhoneRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because the explicit addView below does
    // the attaching. A non-null parent still supplies layout params here. attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bind_phone_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindPhoneRewardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_got_it;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new DialogBindPhoneRewardBinding((MaterialCardView) rootView, btnGotIt, tvContent,
          tvReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
