/*
 * Exposes the item_payment_methods layout through three view fields: ivIcon, rbChecked and tvName.
 * Every inflate and bind overload passes R.layout.item_payment_methods to ViewDataBinding's
 * inflateInternal or bind, and the library creates the concrete binding that fills the fields. The
 * overloads without a component add DataBindingUtil's default component and forward it, so every
 * call reaches one of two library methods.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririro.onechat.R;

public abstract class ItemPaymentMethodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RadioButton rbChecked;

  @NonNull
  public final TextView tvName;

  /**
   * The parameter order is ivIcon, rbChecked, tvName. The concrete subclass reads rbChecked from
   * slot 3 and tvName from slot 2, so this order and its casts must stay in step.
   */
  protected ItemPaymentMethodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, RadioButton rbChecked, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rbChecked = rbChecked;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root, so root must then be
    // non-null.
    return ViewDataBinding.<ItemPaymentMethodsBinding>inflateInternal(inflater, R.layout.item_payment_methods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is not attached and the layout parameters on the
    // layout's root are not applied.
    return ViewDataBinding.<ItemPaymentMethodsBinding>inflateInternal(inflater, R.layout.item_payment_methods, null, false, component);
  }

  public static ItemPaymentMethodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentMethodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on R.layout.item_payment_methods mapping to an ItemPaymentMethodsBinding
    // subclass; this is also how an already inflated item view is wrapped.
    return (ItemPaymentMethodsBinding)bind(component, view, R.layout.item_payment_methods);
  }
}
