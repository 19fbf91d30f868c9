/*
 * Exposes the six children of the dialog_new_version layout as typed fields: a button, two image
 * views and three text views. inflate creates the tree, and bind resolves each child by id in
 * declaration order. bind constructs the binding only when all six exist; otherwise it throws
 * naming the first absent id. getRoot gives the ConstraintLayout for display.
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
import com.bririro.onechat.R;

public final class DialogNewVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnUpdated;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNewVersion;

  /**
   * Private, so instances exist only after bind has found every child. This keeps each public
   * field non-null for the binding's lifetime.
   */
  private DialogNewVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnUpdated, @NonNull ImageView iv, @NonNull ImageView ivClose,
      @NonNull TextView tv, @NonNull TextView tvContent, @NonNull TextView tvNewVersion) {
    this.rootView = rootView;
    this.btnUpdated = btnUpdated;
    this.iv = iv;
    this.ivClose = ivClose;
    this.tv = tv;
    this.tvContent = tvContent;
    this.tvNewVersion = tvNewVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the root is returned detached and without layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewVersionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The six lookups run in this order. If both iv_close and tv_content are absent, only
    // iv_close, the earlier one, is reported.
    missingId: {
      id = R.id.btn_updated;
      MaterialButton btnUpdated = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdated == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      // Three image and text pairs share types, so the arguments must follow the constructor's
      // parameter order; a swapped pair would compile and bind the wrong view.
      return new DialogNewVersionBinding((ConstraintLayout) rootView, btnUpdated, iv, ivClose, tv,
          tvContent, tvNewVersion);
    }
    // getResourceName turns the numeric id held at the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
