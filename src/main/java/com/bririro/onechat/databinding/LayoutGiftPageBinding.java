/*
 * Gives typed access to the layout_gift_page layout, whose one named view is the RecyclerView
 * rvGifts. It offers static factories that inflate the layout or wrap an existing view of it.
 * Overloads that omit the component use DataBindingUtil's default and forward to the deprecated
 * overloads. Those pass R.layout.layout_gift_page to the ViewDataBinding library, which constructs
 * the concrete subclass.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bririro.onechat.R;

public abstract class LayoutGiftPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGifts;

  /**
   * The subclass hands over the RecyclerView found in the tree, and nothing here gives it an
   * adapter or a layout manager.
   */
  protected LayoutGiftPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGifts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGifts = rvGifts;
  }

  @NonNull
  public static LayoutGiftPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGiftPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGiftPageBinding>inflateInternal(inflater, R.layout.layout_gift_page, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGiftPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGiftPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false returns the layout unattached, for the caller to place.
    return ViewDataBinding.<LayoutGiftPageBinding>inflateInternal(inflater, R.layout.layout_gift_page, null, false, component);
  }

  public static LayoutGiftPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGiftPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view was inflated from layout_gift_page, since that id tells the
    // library which subclass to make.
    return (LayoutGiftPageBinding)bind(component, view, R.layout.layout_gift_page);
  }
}
