/*
 * Binds the views of the activity_membership_center layout, including two buttons, four plain
 * images and a custom TopBar, to the typed fields of one immutable holder. inflate builds the tree
 * and passes its root to bind. bind checks each required child in a fixed order and throws on the
 * first missing one; otherwise it calls the private constructor with all of them. getRoot hands
 * back that same root view.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.bririro.onechat.R;
import com.bririro.onechat.view.TopBar;

public final class ActivityMembershipCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRenew;

  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvName;

  /**
   * Reachable only through bind, which guarantees each argument is non-null.
   */
  private ActivityMembershipCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRenew, @NonNull MaterialButton btnSubscribe, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ShapeableImageView ivHead, @NonNull TopBar topBar, @NonNull TextView tv1,
      @NonNull TextView tvDueDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnRenew = btnRenew;
    this.btnSubscribe = btnSubscribe;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivHead = ivHead;
    this.topBar = topBar;
    this.tv1 = tv1;
    this.tvDueDate = tvDueDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the returned view is the layout root, which
    // bind needs. If attachToParent is true, the root is added to parent afterwards, so parent may
    // not be null in that case.
    View root = inflater.inflate(R.layout.activity_membership_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order, so when several views are missing the exception names the
    // earliest one in this sequence, for example btn_renew rather than tv_name.
    missingId: {
      id = R.id.btn_renew;
      MaterialButton btnRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.topBar;
      // The view found under this id must be a TopBar instance; any other class fails the implicit
      // cast with ClassCastException.
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root of the wrong type.
      return new ActivityMembershipCenterBinding((ConstraintLayout) rootView, btnRenew,
          btnSubscribe, iv1, iv2, iv3, iv4, ivHead, topBar, tv1, tvDueDate, tvName);
    }
    // Example: if only tv_due_date is absent, the breaks before it are never taken, id ends as
    // R.id.tv_due_date, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
