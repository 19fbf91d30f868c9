/*
 * Gives typed access to the six children of fragment_game: a coin icon, an avatar, a refresh
 * wrapper, a game list and two text labels. Both inflate overloads funnel into bind. bind resolves
 * the children in a fixed order and throws on the first one absent, so a constructed instance has
 * every field filled.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.bririro.onechat.R;

public final class FragmentGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  /**
   * A Material ShapeableImageView. The typed assignment in bind casts to this class, so a plain
   * ImageView under iv_head would fail with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivHead;

  /**
   * Found as a child of the root here, unlike fragment_home_popular, where the refresh view is the
   * root itself.
   */
  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvUserName;

  private FragmentGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoin,
      @NonNull ShapeableImageView ivHead, @NonNull SwipeRefreshLayout refreshView,
      @NonNull RecyclerView rvGames, @NonNull TextView tvCoinCount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivHead = ivHead;
    this.refreshView = refreshView;
    this.rvGames = rvGames;
    this.tvCoinCount = tvCoinCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the view is returned even when a parent is given. It
    // then attaches manually only if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if the layout lacks tv_coin_count, the first four lookups succeed and id is left at
    // R.id.tv_coin_count. tv_user_name is never checked, and the exception message ends in
    // id/tv_coin_count.
    missingId: {
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rv_games;
      RecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every child was found, so a root of another type
      // surfaces as ClassCastException here.
      return new FragmentGameBinding((ConstraintLayout) rootView, ivCoin, ivHead, refreshView,
          rvGames, tvCoinCount, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
