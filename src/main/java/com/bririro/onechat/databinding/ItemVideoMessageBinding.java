/*
 * Gives typed access to the item_video_message layout, which holds two TextViews, tvNick and
 * tvMessage. It also provides static factories that inflate the layout or wrap a view already
 * inflated from it. Overloads without a component fetch DataBindingUtil's default component and
 * defer to the deprecated overloads. Those pass R.layout.item_video_message to the ViewDataBinding
 * library so the right concrete subclass is built.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririro.onechat.R;

public abstract class ItemVideoMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNick;

  /**
   * The text views arrive in the parameter order tvMessage then tvNick, and subclasses must follow
   * that order whatever positions the views have in the layout.
   */
  protected ItemVideoMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMessage, TextView tvNick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvNick = tvNick;
  }

  @NonNull
  public static ItemVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoMessageBinding>inflateInternal(inflater, R.layout.item_video_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, leaving attachment to the caller.
    return ViewDataBinding.<ItemVideoMessageBinding>inflateInternal(inflater, R.layout.item_video_message, null, false, component);
  }

  public static ItemVideoMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_video_message, since the layout id decides
    // which subclass the library returns.
    return (ItemVideoMessageBinding)bind(component, view, R.layout.item_video_message);
  }
}
