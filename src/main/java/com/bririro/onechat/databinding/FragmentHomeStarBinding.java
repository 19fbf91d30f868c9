/*
 * Binds fragment_home_star, a ConstraintLayout root with a single required RecyclerView, reached
 * through the same inflate-then-bind path as the other bindings.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririro.onechat.R;

public final class FragmentHomeStarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAngels;

  private FragmentHomeStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAngels) {
    this.rootView = rootView;
    this.rvAngels = rvAngels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. It is attached by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeStarBinding bind(@NonNull View rootView) {
    // With only one child to find, no labeled block is needed. The failure branch throws directly,
    // with a message naming rv_angels.
    int id = R.id.rv_angels;
    RecyclerView rvAngels = ViewBindings.findChildViewById(rootView, id);
    if (rvAngels == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after the lookup, so a root that is not a ConstraintLayout fails here with
    // ClassCastException even when rv_angels exists.
    return new FragmentHomeStarBinding((ConstraintLayout) rootView, rvAngels);
  }
}
