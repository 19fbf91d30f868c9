/*
 * Binds the debug screen layout to typed fields so that callers can reach its views without
 * repeated lookups. Either inflate method inflates the layout and passes its root to bind, or a
 * caller can run bind on a view that was inflated elsewhere. bind resolves all eleven required
 * children by ID in a fixed order and builds an instance only when every one is found. Otherwise
 * it throws, naming the first ID that was missing. Every field is final and set once in the
 * private constructor, so an instance keeps the views that were found at bind time.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bririro.onechat.R;
import com.bririro.onechat.view.TopBar;

/**
 * Holds the root and one reference per required view. Instances come only from bind, because the
 * constructor is private.
 */
public final class ActivityDebugBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnResetDiscountVipUse;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAppId;

  @NonNull
  public final TextView tvBlack;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvDiscountUse;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInstallTime;

  @NonNull
  public final TextView tvOutRole;

  @NonNull
  public final TextView tvUserId;

  private ActivityDebugBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnResetDiscountVipUse, @NonNull TopBar topBar,
      @NonNull TextView tvAppId, @NonNull TextView tvBlack, @NonNull TextView tvCheck,
      @NonNull TextView tvDevice, @NonNull TextView tvDiscountUse, @NonNull TextView tvId,
      @NonNull TextView tvInstallTime, @NonNull TextView tvOutRole, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.btnResetDiscountVipUse = btnResetDiscountVipUse;
    this.topBar = topBar;
    this.tvAppId = tvAppId;
    this.tvBlack = tvBlack;
    this.tvCheck = tvCheck;
    this.tvDevice = tvDevice;
    this.tvDiscountUse = tvDiscountUse;
    this.tvId = tvId;
    this.tvInstallTime = tvInstallTime;
    this.tvOutRole = tvOutRole;
    this.tvUserId = tvUserId;
  }

  /**
   * Returns the same view that bind was given, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container, and it stays
   * detached.
   */
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point. Attaching is done
    // separately below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at construction fails with ClassCastException
   * after all lookups have passed.
   */
  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Lookups run in this order and break out at the first null, so only the first missing view is
    // reported. For example, if both tv_check and tv_user_id are absent, the message names
    // tv_check.
    missingId: {
      id = R.id.btn_reset_discount_vip_use;
      // The result type is inferred from the assignment. A view with this ID but of another type
      // therefore fails here with ClassCastException rather than returning null.
      MaterialButton btnResetDiscountVipUse = ViewBindings.findChildViewById(rootView, id);
      if (btnResetDiscountVipUse == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_app_id;
      TextView tvAppId = ViewBindings.findChildViewById(rootView, id);
      if (tvAppId == null) {
        break missingId;
      }

      id = R.id.tv_black;
      TextView tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_discount_use;
      TextView tvDiscountUse = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountUse == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_install_time;
      TextView tvInstallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallTime == null) {
        break missingId;
      }

      id = R.id.tv_out_role;
      TextView tvOutRole = ViewBindings.findChildViewById(rootView, id);
      if (tvOutRole == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityDebugBinding((LinearLayout) rootView, btnResetDiscountVipUse, topBar,
          tvAppId, tvBlack, tvCheck, tvDevice, tvDiscountUse, tvId, tvInstallTime, tvOutRole,
          tvUserId);
    }
    // The name has the "package:type/entry" form, for example "com.bririro.onechat:id/tv_device" when
    // the device text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown whichever view is missing; only the message tells them
    // apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
