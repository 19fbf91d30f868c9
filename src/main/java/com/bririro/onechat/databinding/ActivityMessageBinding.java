/*
 * Holds typed references to the six required child views of the activity_message layout, including
 * a warning row and a TopBar, with its ConstraintLayout root. inflate creates the tree and passes
 * its root to bind. bind resolves each id in turn and either throws naming the first missing view
 * or builds the holder through the private constructor.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririro.onechat.R;
import com.bririro.onechat.view.TopBar;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivCloseWarning;

  @NonNull
  public final ImageView ivMoreBlock;

  @NonNull
  public final LinearLayout llWarning;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvOnlineStatus;

  /**
   * Only bind calls this, after confirming each view exists.
   */
  private ActivityMessageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fl,
      @NonNull ImageView ivCloseWarning, @NonNull ImageView ivMoreBlock,
      @NonNull LinearLayout llWarning, @NonNull TopBar topBar, @NonNull TextView tvOnlineStatus) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivCloseWarning = ivCloseWarning;
    this.ivMoreBlock = ivMoreBlock;
    this.llWarning = llWarning;
    this.topBar = topBar;
    this.tvOnlineStatus = tvOnlineStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false so the returned view is the layout root. The
    // root is attached manually only on request, and that path requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each found view is assigned to a typed local, so an id bound to a view of another class
    // fails with ClassCastException before any null check.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_close_warning;
      ImageView ivCloseWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWarning == null) {
        break missingId;
      }

      id = R.id.iv_more_block;
      ImageView ivMoreBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreBlock == null) {
        break missingId;
      }

      id = R.id.ll_warning;
      LinearLayout llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      // The root cast happens only here, after all six lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException.
      return new ActivityMessageBinding((ConstraintLayout) rootView, fl, ivCloseWarning, ivMoreBlock,
          llWarning, topBar, tvOnlineStatus);
    }
    // Example: if fl is missing, the first break fires with id equal to R.id.fl, and the exception
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
