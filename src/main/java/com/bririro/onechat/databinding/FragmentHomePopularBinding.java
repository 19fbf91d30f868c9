/*
 * Binds fragment_home_popular, whose root is itself a SwipeRefreshLayout holding two
 * RecyclerViews. bind takes the refresh view straight from the root instead of searching for it,
 * then looks up the two lists. As a result, rootView and refreshView always refer to the same
 * object.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririro.onechat.R;

public final class FragmentHomePopularBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvAngels;

  @NonNull
  public final RecyclerView rvStatus;

  private FragmentHomePopularBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshView, @NonNull RecyclerView rvAngels,
      @NonNull RecyclerView rvStatus) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.rvAngels = rvAngels;
    this.rvStatus = rvStatus;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent by hand only when attachToParent is true. The
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_home_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePopularBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This view gets no lookup and no null check: the passed root is cast directly. A root of
      // another type therefore throws ClassCastException before any child is searched.
      SwipeRefreshLayout refreshView = (SwipeRefreshLayout) rootView;

      id = R.id.rv_angels;
      RecyclerView rvAngels = ViewBindings.findChildViewById(rootView, id);
      if (rvAngels == null) {
        break missingId;
      }

      // rv_status is checked only after rv_angels is found, so if both are missing the message
      // names rv_angels.
      id = R.id.rv_status;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so both of the first two arguments are the same
      // instance.
      return new FragmentHomePopularBinding((SwipeRefreshLayout) rootView, refreshView, rvAngels,
          rvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
