/*
 * Binds fragment_home, which holds three image views, two radio buttons with their radio group,
 * and a ViewPager2. It follows the same path as the other bindings: inflate, attach by hand if
 * asked, then bind. bind resolves the seven children in order and aborts with a
 * NullPointerException naming the first missing id.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bririro.onechat.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChooseLanguage;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final RadioButton rbPopular;

  @NonNull
  public final RadioButton rbStar;

  /**
   * Its id is rgTab in camel case, unlike the snake_case ids around it. Renaming it in the layout
   * means changing the R.id reference in bind to match.
   */
  @NonNull
  public final RadioGroup rgTab;

  /**
   * The androidx ViewPager2, not the older ViewPager. The layout must declare this class under
   * view_pager or the typed assignment in bind fails.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChooseLanguage, @NonNull ImageView ivGuide, @NonNull ImageView ivRank,
      @NonNull RadioButton rbPopular, @NonNull RadioButton rbStar, @NonNull RadioGroup rgTab,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivChooseLanguage = ivChooseLanguage;
    this.ivGuide = ivGuide;
    this.ivRank = ivRank;
    this.rbPopular = rbPopular;
    this.rbStar = rbStar;
    this.rgTab = rgTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done by addView below when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of the seven lookups decides which id is reported. If both rb_star and view_pager
    // are missing, the message names rb_star.
    missingId: {
      id = R.id.iv_choose_language;
      ImageView ivChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseLanguage == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.rb_popular;
      RadioButton rbPopular = ViewBindings.findChildViewById(rootView, id);
      if (rbPopular == null) {
        break missingId;
      }

      id = R.id.rb_star;
      RadioButton rbStar = ViewBindings.findChildViewById(rootView, id);
      if (rbStar == null) {
        break missingId;
      }

      id = R.id.rgTab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeded. A root of another
      // type fails here with ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, ivChooseLanguage, ivGuide, ivRank,
          rbPopular, rbStar, rgTab, viewPager);
    }
    // Resolves the failing id to its resource name, for example one ending in id/rgTab, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
