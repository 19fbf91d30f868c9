/*
 * Exposes the item_game layout through the single ivCover field. Every inflate and bind overload
 * passes R.layout.item_game to ViewDataBinding's inflateInternal or bind, and the library then
 * returns the matching concrete binding. The non-deprecated overloads only add DataBindingUtil's
 * default component and delegate to the deprecated ones.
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

public abstract class ItemGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  /**
   * Subclasses pass in the views they have already found. _localFieldCount is the number of
   * observed fields and goes straight to ViewDataBinding.
   */
  protected ItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id sent here decides which concrete binding is created, so it must stay in step
    // with the cast to ItemGameBinding.
    return ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false mean the inflated view is not attached, and it gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, null, false, component);
  }

  public static ItemGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id mapping to a subclass of ItemGameBinding.
    return (ItemGameBinding)bind(component, view, R.layout.item_game);
  }
}
