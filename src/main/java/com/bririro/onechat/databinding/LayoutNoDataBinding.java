/*
 * Wraps the layout_no_data layout, exposing its LinearLayout root, the MaterialButton btnToMatch
 * and the TextView tvHint. Both inflate overloads inflate detached, attach on request, and then
 * call bind. bind looks up each child by id and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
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

import com.bririro.onechat.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnToMatch;

  @NonNull
  public final TextView tvHint;

  private LayoutNoDataBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnToMatch,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnToMatch = btnToMatch;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after a detached inflate, so bind receives this layout's
    // root instead of the parent; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked before the hint, so if both are missing the message names
    // btn_to_match.
    missingId: {
      id = R.id.btn_to_match;
      MaterialButton btnToMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnToMatch == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new LayoutNoDataBinding((LinearLayout) rootView, btnToMatch, tvHint);
    }
    // Reached only through a break, so id identifies the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
