/*
 * Binds the dialog_permission layout: an allow button, a nested ConstraintLayout and six text
 * views become public fields. inflate builds the tree and calls bind. bind resolves the eight
 * children by id in field order, throwing at the first one missing. Once all are found, it wraps
 * them with the root, which getRoot returns.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bririro.onechat.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAllow;

  /**
   * Held as a ConstraintLayout, and the lookup casts to that type, so the view with id ll must be
   * one or binding fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvVoice;

  /**
   * Private, so each instance is built by bind after all eight lookups returned non-null.
   */
  private DialogPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAllow, @NonNull ConstraintLayout ll, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvCamera, @NonNull TextView tvLocation,
      @NonNull TextView tvStorage, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.ll = ll;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCamera = tvCamera;
    this.tvLocation = tvLocation;
    this.tvStorage = tvStorage;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout parameters here. With attachToParent true and
    // a null parent, the addView call below throws.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Eight lookups run in declaration order. If tv_camera and tv_voice are both absent, the
    // message names tv_camera.
    missingId: {
      id = R.id.btn_allow;
      MaterialButton btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.ll;
      ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // This layout uses R.id.tv1, without underscore, which is a different constant from the
      // R.id.tv_1 used by other bindings in this package.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // Six TextView arguments share a type, so their order must mirror the constructor's. A swap,
      // such as tvStorage with tvVoice, compiles but binds the fields to the wrong views.
      return new DialogPermissionBinding((ConstraintLayout) rootView, btnAllow, ll, tv1, tv2,
          tvCamera, tvLocation, tvStorage, tvVoice);
    }
    // The id left by the break is turned into its resource name, so the exception names the first
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
