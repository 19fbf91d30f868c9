/*
 * Exposes the item_my_coin layout through five view fields, including conParent, which is the
 * layout's root. Every inflate and bind overload passes R.layout.item_my_coin to ViewDataBinding's
 * inflateInternal or bind, and the library creates the concrete binding that fills those fields.
 * The overloads without a component look up DataBindingUtil's default component and forward it, so
 * all the entry points end in the same two library calls.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririro.onechat.R;

public abstract class ItemMyCoinBinding extends ViewDataBinding {
  /**
   * In the concrete subclass this field holds array slot 0, so it is the root view, the same
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout conParent;

  @NonNull
  public final ImageView ivLimit;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVipDays;

  /**
   * The parameter order is conParent, ivLimit, tvCoinCount, tvPrice, tvVipDays. The subclass reads
   * them from array slots that do not follow this order, so a change here must match its casts.
   */
  protected ItemMyCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout conParent, ImageView ivLimit, TextView tvCoinCount, TextView tvPrice,
      TextView tvVipDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conParent = conParent;
    this.ivLimit = ivLimit;
    this.tvCoinCount = tvCoinCount;
    this.tvPrice = tvPrice;
    this.tvVipDays = tvVipDays;
  }

  @NonNull
  public static ItemMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view is added to root, so root must then be non-null.
    return ViewDataBinding.<ItemMyCoinBinding>inflateInternal(inflater, R.layout.item_my_coin, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false leave the view detached, and the root element's layout parameters are
    // not applied.
    return ViewDataBinding.<ItemMyCoinBinding>inflateInternal(inflater, R.layout.item_my_coin, null, false, component);
  }

  public static ItemMyCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while R.layout.item_my_coin maps to an ItemMyCoinBinding subclass.
    return (ItemMyCoinBinding)bind(component, view, R.layout.item_my_coin);
  }
}
