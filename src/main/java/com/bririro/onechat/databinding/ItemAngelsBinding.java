/*
 * Declares the typed view fields for the item_angels layout and static factories that create a
 * data-binding instance for it. Every factory resolves to ViewDataBinding's inflate or bind with
 * R.layout.item_angels. The class is abstract, so the object returned is a subclass that fills
 * these fields.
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

public abstract class ItemAngelsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvStatus;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the three view
   * arguments become the public fields.
   */
  protected ItemAngelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvNickName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvNickName = tvNickName;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemAngelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component registered with DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAngelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_angels, attaches it to root when attachToRoot is
    // true, and returns the binding for that layout.
    return ViewDataBinding.<ItemAngelsBinding>inflateInternal(inflater, R.layout.item_angels, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAngelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAngelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAngelsBinding>inflateInternal(inflater, R.layout.item_angels, null, false, component);
  }

  public static ItemAngelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAngelsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the binding for the view's layout; the cast assumes the view is
    // the root of item_angels.
    return (ItemAngelsBinding)bind(component, view, R.layout.item_angels);
  }
}
