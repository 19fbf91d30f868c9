/*
 * Holds typed references to the views of the activity_receive_robot_link layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through an inflate overload or pass an
 * already inflated view to bind, and both paths end in bind. bind looks up seven child views by
 * resource ID and builds an instance only when all of them are present. The fields are final and
 * set once in the private constructor, so a binding refers to the same views for its whole
 * lifetime.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririro.onechat.R;
import com.bririro.onechat.view.video.EmptyControlVideo;
import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityReceiveRobotLinkBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; kept private so callers reach it only
   * through the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLocal;

  @NonNull
  public final ImageView imageRemote;

  @NonNull
  public final ImageView ivCancelCall;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final SVGAImageView vAnswerCall;

  @NonNull
  public final EmptyControlVideo videoRemote;

  private ActivityReceiveRobotLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLocal, @NonNull ImageView imageRemote, @NonNull ImageView ivCancelCall,
      @NonNull ShapeableImageView ivHead, @NonNull TextView tvNickName,
      @NonNull SVGAImageView vAnswerCall, @NonNull EmptyControlVideo videoRemote) {
    this.rootView = rootView;
    this.flLocal = flLocal;
    this.imageRemote = imageRemote;
    this.ivCancelCall = ivCancelCall;
    this.ivHead = ivHead;
    this.tvNickName = tvNickName;
    this.vAnswerCall = vAnswerCall;
    this.videoRemote = videoRemote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout parameters and is not
   * attached.
   */
  @NonNull
  public static ActivityReceiveRobotLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveRobotLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // explicit addView below does the attaching. Passing attachToParent as true with a null parent
    // therefore fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_receive_robot_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveRobotLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if fl_local and image_remote are found but iv_cancel_call is not,
    // the later lookups never run and the exception names iv_cancel_call.
    missingId: {
      id = R.id.fl_local;
      FrameLayout flLocal = ViewBindings.findChildViewById(rootView, id);
      if (flLocal == null) {
        break missingId;
      }

      id = R.id.image_remote;
      ImageView imageRemote = ViewBindings.findChildViewById(rootView, id);
      if (imageRemote == null) {
        break missingId;
      }

      id = R.id.iv_cancel_call;
      ImageView ivCancelCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelCall == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.v_answer_call;
      SVGAImageView vAnswerCall = ViewBindings.findChildViewById(rootView, id);
      if (vAnswerCall == null) {
        break missingId;
      }

      id = R.id.video_remote;
      EmptyControlVideo videoRemote = ViewBindings.findChildViewById(rootView, id);
      if (videoRemote == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityReceiveRobotLinkBinding((ConstraintLayout) rootView, flLocal, imageRemote,
          ivCancelCall, ivHead, tvNickName, vAnswerCall, videoRemote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
