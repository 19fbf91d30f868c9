/*
 * Exposes the item_membership_banner layout through the single ivCover field. Every inflate and
 * bind overload passes R.layout.item_membership_banner to ViewDataBinding, which creates the
 * concrete binding. The overloads without a component look up DataBindingUtil's default component
 * and forward it, so each style of call reaches the same library method.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririro.onechat.R;

public abstract class ItemMembershipBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  /**
   * The concrete subclass finds ivCover and passes it here; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemMembershipBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
  }

  @NonNull
  public static ItemMembershipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMembershipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root, so root must then be
    // non-null.
    return ViewDataBinding.<ItemMembershipBannerBinding>inflateInternal(inflater, R.layout.item_membership_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMembershipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMembershipBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent: the view stays detached, and the layout parameters declared on its
    // root element are not applied.
    return ViewDataBinding.<ItemMembershipBannerBinding>inflateInternal(inflater, R.layout.item_membership_banner, null, false, component);
  }

  public static ItemMembershipBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMembershipBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on R.layout.item_membership_banner mapping to an
    // ItemMembershipBannerBinding subclass; this is also the way to get the binding for an already
    // inflated view.
    return (ItemMembershipBannerBinding)bind(component, view, R.layout.item_membership_banner);
  }
}
