/*
 * Binds the feedback form layout, which has a ConstraintLayout root: a send button, two text
 * inputs, three radio buttons with their group, a top bar and two text views. The inflate methods
 * inflate the layout and pass the root to bind, or bind can be run on a view inflated elsewhere.
 * bind looks up ten required IDs in order and builds the binding only if all are present. The
 * first absent ID stops it with an exception naming that ID. Fields are final and are set once by
 * the private constructor.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bririro.onechat.R;
import com.bririro.onechat.view.TopBar;

/**
 * Only bind creates instances, so each one has already passed every lookup.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, because bind casts to that type when building the
   * instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final RadioButton rbBug;

  @NonNull
  public final RadioButton rbHelp;

  @NonNull
  public final RadioButton rbSuggestion;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Receives views that bind has already checked to be non-null.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull EditText etEmail, @NonNull EditText etFeedback,
      @NonNull RadioButton rbBug, @NonNull RadioButton rbHelp, @NonNull RadioButton rbSuggestion,
      @NonNull RadioGroup rgType, @NonNull TopBar topBar, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etEmail = etEmail;
    this.etFeedback = etFeedback;
    this.rbBug = rbBug;
    this.rbHelp = rbHelp;
    this.rbSuggestion = rbSuggestion;
    this.rgType = rgType;
    this.topBar = topBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  /**
   * Gives back the root view that bind was passed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container-supplied layout params and is not
   * attached.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only helps build layout params. The root is attached
    // below, if at all.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it holds the failing ID once the labeled block is left.
    int id;
    // Views are checked in this order and the first null ends the search. For example, if et_email
    // and tv2 are both absent, only et_email is reported.
    missingId: {
      id = R.id.btn_send;
      // The generic return is cast to the declared variable type, so a view with a matching ID but
      // a different class throws ClassCastException here.
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.rb_bug;
      RadioButton rbBug = ViewBindings.findChildViewById(rootView, id);
      if (rbBug == null) {
        break missingId;
      }

      id = R.id.rb_help;
      RadioButton rbHelp = ViewBindings.findChildViewById(rootView, id);
      if (rbHelp == null) {
        break missingId;
      }

      id = R.id.rb_suggestion;
      RadioButton rbSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rbSuggestion == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Reached only when all ten views exist; a rootView of another class fails at this cast.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnSend, etEmail, etFeedback,
          rbBug, rbHelp, rbSuggestion, rgType, topBar, tv1, tv2);
    }
    // Produces names such as "com.bririro.onechat:id/rb_bug", so the message points at the exact
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view produces this exception type, and the resource name in the message
    // identifies which one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
