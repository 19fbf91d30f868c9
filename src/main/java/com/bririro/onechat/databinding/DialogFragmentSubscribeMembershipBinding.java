/*
 * Wraps the dialog_fragment_subscribe_membership layout so callers reach its ten required child
 * views through typed final fields. Both inflate overloads build the tree and pass its root to
 * bind. bind looks each id up in a fixed order and hands the results to the private constructor,
 * and it also works on a tree inflated elsewhere. An instance exists only once every view has been
 * found, so no field is null. The first missing id aborts with a NullPointerException naming it.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralix.base.view.UnderLinedTextView;
import com.google.android.material.button.MaterialButton;
import com.bririro.onechat.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class DialogFragmentSubscribeMembershipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final RecyclerView rvVips;

  @NonNull
  public final TextView tv;

  @NonNull
  public final UnderLinedTextView tvAgreement;

  @NonNull
  public final TextView tvBannerDetail;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final UnderLinedTextView tvPrivacy;

  /**
   * Private, so instances come only from bind after every argument has been checked against null.
   */
  private DialogFragmentSubscribeMembershipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull MaterialButton btnContinue,
      @NonNull RectangleIndicator indicator, @NonNull RecyclerView rvVips, @NonNull TextView tv,
      @NonNull UnderLinedTextView tvAgreement, @NonNull TextView tvBannerDetail,
      @NonNull TextView tvBannerTitle, @NonNull TextView tvIntroduce,
      @NonNull UnderLinedTextView tvPrivacy) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnContinue = btnContinue;
    this.indicator = indicator;
    this.rvVips = rvVips;
    this.tv = tv;
    this.tvAgreement = tvAgreement;
    this.tvBannerDetail = tvBannerDetail;
    this.tvBannerTitle = tvBannerTitle;
    this.tvIntroduce = tvIntroduce;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSubscribeMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params, and the
    // view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSubscribeMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so parent only supplies the root's layout params. Attaching
    // happens in the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_subscribe_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSubscribeMembershipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it still names the view that failed. If
    // banner and btn_continue resolve but indicator does not, the message reports the indicator
    // id.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and returns null if none has the id or the root is not a ViewGroup. A match of
      // another class fails with ClassCastException on assignment.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.indicator;
      RectangleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rv_vips;
      RecyclerView rvVips = ViewBindings.findChildViewById(rootView, id);
      if (rvVips == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      UnderLinedTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_banner_detail;
      TextView tvBannerDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerDetail == null) {
        break missingId;
      }

      id = R.id.tv_banner_title;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      UnderLinedTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new DialogFragmentSubscribeMembershipBinding((ConstraintLayout) rootView, banner,
          btnContinue, indicator, rvVips, tv, tvAgreement, tvBannerDetail, tvBannerTitle,
          tvIntroduce, tvPrivacy);
    }
    // getResourceName gives the full package:id/name form used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
