/*
 * Exposes the item_gift layout through three view fields: ivGift, tvGiftName and tvPrice. Every
 * inflate and bind overload passes R.layout.item_gift to ViewDataBinding, and the library creates
 * the concrete binding that fills those fields. The overloads without a component look up
 * DataBindingUtil's default component and forward it, so both entry styles end in the same two
 * library calls.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririro.onechat.R;

public abstract class ItemGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvPrice;

  /**
   * The concrete subclass passes the views in this parameter order; it reads them from different
   * array slots, so the order here is what matters.
   */
  protected ItemGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGift, TextView tvGiftName, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGift = ivGift;
    this.tvGiftName = tvGiftName;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root, so root must then be
    // non-null.
    return ViewDataBinding.<ItemGiftBinding>inflateInternal(inflater, R.layout.item_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the view is not attached and the layout parameters on the
    // layout's root are not applied.
    return ViewDataBinding.<ItemGiftBinding>inflateInternal(inflater, R.layout.item_gift, null, false, component);
  }

  public static ItemGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.item_gift mapping to an ItemGiftBinding subclass.
    return (ItemGiftBinding)bind(component, view, R.layout.item_gift);
  }
}
