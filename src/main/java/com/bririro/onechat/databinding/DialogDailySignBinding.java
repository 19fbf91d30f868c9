/*
 * Binds the dialog_daily_sign layout, a ConstraintLayout root holding a claim button, a reminder
 * checkbox with its label, an inner ConstraintLayout, a Group, an image and seven day cells. Each
 * day cell is looked up as a plain View and then wrapped in its own ItemDailySignBinding, so
 * callers reach a cell's inner views through viewDay1 to viewDay7. Inflate creates the tree and
 * passes its root to bind, which resolves the thirteen children in a fixed order and stores them
 * in the holder.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bririro.onechat.R;

public final class DialogDailySignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClaim;

  @NonNull
  public final CheckBox chkRemind;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * A ConstraintLayout Group is a helper that references other views of the layout by id; it has
   * no children of its own.
   */
  @NonNull
  public final Group groupDays;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvRemind;

  /**
   * The seven day fields hold nested bindings built from the matching day cells, not the cell
   * views themselves; viewDay1 comes from view_day1, and so on through viewDay7.
   */
  @NonNull
  public final ItemDailySignBinding viewDay1;

  @NonNull
  public final ItemDailySignBinding viewDay2;

  @NonNull
  public final ItemDailySignBinding viewDay3;

  @NonNull
  public final ItemDailySignBinding viewDay4;

  @NonNull
  public final ItemDailySignBinding viewDay5;

  @NonNull
  public final ItemDailySignBinding viewDay6;

  @NonNull
  public final ItemDailySignBinding viewDay7;

  private DialogDailySignBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClaim, @NonNull CheckBox chkRemind, @NonNull ConstraintLayout cl,
      @NonNull Group groupDays, @NonNull ImageView iv, @NonNull TextView tvRemind,
      @NonNull ItemDailySignBinding viewDay1, @NonNull ItemDailySignBinding viewDay2,
      @NonNull ItemDailySignBinding viewDay3, @NonNull ItemDailySignBinding viewDay4,
      @NonNull ItemDailySignBinding viewDay5, @NonNull ItemDailySignBinding viewDay6,
      @NonNull ItemDailySignBinding viewDay7) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.chkRemind = chkRemind;
    this.cl = cl;
    this.groupDays = groupDays;
    this.iv = iv;
    this.tvRemind = tvRemind;
    this.viewDay1 = viewDay1;
    this.viewDay2 = viewDay2;
    this.viewDay3 = viewDay3;
    this.viewDay4 = viewDay4;
    this.viewDay5 = viewDay5;
    this.viewDay6 = viewDay6;
    this.viewDay7 = viewDay7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no layout params from one, and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, while a non-null parent still supplies
    // layout params. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_daily_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailySignBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Order matters for the error. The six direct views are checked first, then day1 through day7,
    // so a missing day cell is reported only when every earlier id resolved.
    missingId: {
      id = R.id.btn_claim;
      MaterialButton btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.chk_remind;
      CheckBox chkRemind = ViewBindings.findChildViewById(rootView, id);
      if (chkRemind == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.group_days;
      Group groupDays = ViewBindings.findChildViewById(rootView, id);
      if (groupDays == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.view_day1;
      // Typed as View because only ItemDailySignBinding.bind works with the cell's contents; that
      // call runs before view_day2 is looked up.
      View viewDay1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay1 == null) {
        break missingId;
      }
      // The nested binding is built at once. Any exception it throws is not caught here, so it
      // leaves this method before the later days are checked and does not produce the Missing
      // required view message below.
      ItemDailySignBinding binding_viewDay1 = ItemDailySignBinding.bind(viewDay1);

      id = R.id.view_day2;
      View viewDay2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay2 == null) {
        break missingId;
      }
      ItemDailySignBinding binding_viewDay2 = ItemDailySignBinding.bind(viewDay2);

      id = R.id.view_day3;
      View viewDay3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay3 == null) {
        break missingId;
      }
      ItemDailySignBinding binding_viewDay3 = ItemDailySignBinding.bind(viewDay3);

      id = R.id.view_day4;
      View viewDay4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay4 == null) {
        break missingId;
      }
      ItemDailySignBinding binding_viewDay4 = ItemDailySignBinding.bind(viewDay4);

      id = R.id.view_day5;
      View viewDay5 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay5 == null) {
        break missingId;
      }
      ItemDailySignBinding binding_viewDay5 = ItemDailySignBinding.bind(viewDay5);

      id = R.id.view_day6;
      View viewDay6 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay6 == null) {
        break missingId;
      }
      ItemDailySignBinding binding_viewDay6 = ItemDailySignBinding.bind(viewDay6);

      id = R.id.view_day7;
      View viewDay7 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay7 == null) {
        break missingId;
      }
      ItemDailySignBinding binding_viewDay7 = ItemDailySignBinding.bind(viewDay7);

      // The root must be a ConstraintLayout. The nested bindings are passed in day order to match
      // the fields viewDay1 to viewDay7.
      return new DialogDailySignBinding((ConstraintLayout) rootView, btnClaim, chkRemind, cl,
          groupDays, iv, tvRemind, binding_viewDay1, binding_viewDay2, binding_viewDay3,
          binding_viewDay4, binding_viewDay5, binding_viewDay6, binding_viewDay7);
    }
    // For example, if view_day5 is absent, days 1 to 4 were already bound and id equals
    // R.id.view_day5, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
