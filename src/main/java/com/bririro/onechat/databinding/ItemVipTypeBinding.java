/*
 * Gives typed access to the item_vip_type layout: a CheckBox, chk, and three TextViews, tvName,
 * tvPrice and tvAmount. Static inflate and bind methods create the binding or attach it to an
 * existing view. The overloads without a component take DataBindingUtil's default component and
 * call the deprecated overloads. Those pass R.layout.item_vip_type to the ViewDataBinding library,
 * which builds the concrete subclass.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririro.onechat.R;

public abstract class ItemVipTypeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chk;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Parameters run chk, tvAmount, tvName, tvPrice, alphabetical by field name, and a subclass must
   * pass its views in this order even though the layout indexes them differently.
   */
  protected ItemVipTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chk, TextView tvAmount, TextView tvName, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chk = chk;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemVipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVipTypeBinding>inflateInternal(inflater, R.layout.item_vip_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root comes back unattached.
    return ViewDataBinding.<ItemVipTypeBinding>inflateInternal(inflater, R.layout.item_vip_type, null, false, component);
  }

  public static ItemVipTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view from item_vip_type, because the layout id selects which subclass
    // the library instantiates.
    return (ItemVipTypeBinding)bind(component, view, R.layout.item_vip_type);
  }
}
