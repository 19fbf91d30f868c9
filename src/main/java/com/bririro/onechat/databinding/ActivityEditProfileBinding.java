/*
 * Binds the profile editing layout to typed fields: a head image, five LinearLayout containers, a
 * top bar and four text views. The inflate methods build the layout and hand its root to bind, and
 * bind can also be called directly on an already inflated view. bind checks eleven child IDs one
 * after another. It constructs the binding only if none is missing, and otherwise throws with the
 * resource name of the first missing ID. Because every field is final, an instance never changes
 * after construction.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.bririro.onechat.R;
import com.bririro.onechat.view.TopBar;

/**
 * Instances are created only inside bind, through the private constructor.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to LinearLayout, so the layout's root must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhotos;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAlbumCount;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  /**
   * Called only once every lookup in bind has produced a non-null view.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivHead, @NonNull LinearLayout llAge, @NonNull LinearLayout llHead,
      @NonNull LinearLayout llLanguage, @NonNull LinearLayout llName,
      @NonNull LinearLayout llPhotos, @NonNull TopBar topBar, @NonNull TextView tvAge,
      @NonNull TextView tvAlbumCount, @NonNull TextView tvLanguage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llAge = llAge;
    this.llHead = llHead;
    this.llLanguage = llLanguage;
    this.llName = llName;
    this.llPhotos = llPhotos;
    this.topBar = topBar;
    this.tvAge = tvAge;
    this.tvAlbumCount = tvAlbumCount;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
  }

  /**
   * Returns the root view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach request, so the returned root is not in any view hierarchy yet.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only shapes the root's layout params.
    // Attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child of rootView by ID and stops at the first one that is absent.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when the block is left early it names the failing ID.
    int id;
    // Lookups follow a fixed order. If ll_name and tv_age are both missing, only ll_name is
    // reported, because it is checked first.
    missingId: {
      id = R.id.iv_head;
      // The target type comes from the assignment, so a view with this ID but the wrong class
      // throws ClassCastException rather than yielding null.
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_photos;
      LinearLayout llPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_album_count;
      TextView tvAlbumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumCount == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; a rootView that is not a LinearLayout fails
      // at this cast.
      return new ActivityEditProfileBinding((LinearLayout) rootView, ivHead, llAge, llHead,
          llLanguage, llName, llPhotos, topBar, tvAge, tvAlbumCount, tvLanguage, tvName);
    }
    // For example, a layout lacking ll_photos yields "Missing required view with ID:
    // com.bririro.onechat:id/ll_photos".
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view leads to this same exception type, with the resource name as the only
    // distinguishing detail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
