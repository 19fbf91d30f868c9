/*
 * Binds the views of the fragment_mine layout to typed fields, so callers use them directly
 * instead of looking up ids. inflate creates the layout and always passes its root to bind. bind
 * resolves seventeen ids in a fixed order and returns a binding only when every one is found;
 * otherwise it throws, naming the first id missing in that order. Fields are final and set once by
 * the private constructor, so a binding keeps the same view references for its whole life.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.bririro.onechat.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private, with getRoot returning it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCheck;

  @NonNull
  public final MaterialButton btnQa;

  @NonNull
  public final MaterialButton btnRelease;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final MaterialButton btnSend;

  /**
   * Declared as EditText, so any EditText subclass under et_id passes the cast in bind.
   */
  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivEdit;

  /**
   * ShapeableImageView comes from the Material library; the lookup cast requires that class or a
   * subclass.
   */
  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llMemberCenter;

  @NonNull
  public final LinearLayout llMyCoins;

  @NonNull
  public final LinearLayout llPhoneBinding;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so bind is the only path to an instance, and every argument has been null-checked
   * there.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCheck,
      @NonNull MaterialButton btnQa, @NonNull MaterialButton btnRelease,
      @NonNull MaterialButton btnReset, @NonNull MaterialButton btnSend, @NonNull EditText etId,
      @NonNull EditText etMessage, @NonNull ImageView ivEdit, @NonNull ShapeableImageView ivHead,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llMemberCenter, @NonNull LinearLayout llMyCoins,
      @NonNull LinearLayout llPhoneBinding, @NonNull LinearLayout llSend, @NonNull TextView tvId,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnQa = btnQa;
    this.btnRelease = btnRelease;
    this.btnReset = btnReset;
    this.btnSend = btnSend;
    this.etId = etId;
    this.etMessage = etMessage;
    this.ivEdit = ivEdit;
    this.ivHead = ivHead;
    this.llAbout = llAbout;
    this.llFeedback = llFeedback;
    this.llMemberCenter = llMemberCenter;
    this.llMyCoins = llMyCoins;
    this.llPhoneBinding = llPhoneBinding;
    this.llSend = llSend;
    this.tvId = tvId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no parent-specific layout params are applied and nothing is attached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout's root. The parent is
    // given only so that layout attributes resolve against its type.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A true flag with a null parent fails at addView, so attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate passes through bind, so a missing view is caught immediately.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Breaking out of this block skips the return and falls through to the error code after it.
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that failed. For
      // example, if ll_feedback and tv_id are both missing, only ll_feedback is reported, because
      // it is searched first and the break skips the rest.
      id = R.id.btn_check;
      // findChildViewById looks through rootView's descendants; null means no view with that id
      // exists under it.
      MaterialButton btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_qa;
      MaterialButton btnQa = ViewBindings.findChildViewById(rootView, id);
      if (btnQa == null) {
        break missingId;
      }

      id = R.id.btn_release;
      MaterialButton btnRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      MaterialButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The result is cast to ShapeableImageView on assignment, so a plain ImageView under iv_head
      // throws ClassCastException rather than the missing-id error.
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_member_center;
      LinearLayout llMemberCenter = ViewBindings.findChildViewById(rootView, id);
      if (llMemberCenter == null) {
        break missingId;
      }

      id = R.id.ll_my_coins;
      LinearLayout llMyCoins = ViewBindings.findChildViewById(rootView, id);
      if (llMyCoins == null) {
        break missingId;
      }

      id = R.id.ll_phone_binding;
      LinearLayout llPhoneBinding = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneBinding == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views. rootView must be a
      // ConstraintLayout for the cast to succeed.
      return new FragmentMineBinding((ConstraintLayout) rootView, btnCheck, btnQa, btnRelease,
          btnReset, btnSend, etId, etMessage, ivEdit, ivHead, llAbout, llFeedback, llMemberCenter,
          llMyCoins, llPhoneBinding, llSend, tvId, tvUserName);
    }
    // getResourceName maps the numeric id to its full resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, which callers catching by type must expect.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
