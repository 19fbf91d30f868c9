/*
 * Adds the view_video_progress layout into a caller's container and binds its two views, with the
 * container serving as root. bind requires both ids, checking v_bg first, and throws naming
 * whichever is absent.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririro.onechat.R;

public final class ViewVideoProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vProgress;

  private ViewVideoProgressBinding(@NonNull View rootView, @NonNull View vBg,
      @NonNull View vProgress) {
    this.rootView = rootView;
    this.vBg = vBg;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check backs up the annotation, so a null parent fails here with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_video_progress, parent);
    // The result of inflate is ignored: with a non-null parent the inflater returns the parent
    // itself, so binding parent finds the same views.
    return bind(parent);
  }

  @NonNull
  public static ViewVideoProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_progress;
      View vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      // Both views must be present before construction, so a binding never holds a null vBg or
      // vProgress.
      return new ViewVideoProgressBinding(rootView, vBg, vProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
