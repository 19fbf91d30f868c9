/*
 * Exposes the seven CheckBoxes of the dialog_select_language layout under a LinearLayout root: one
 * with ID chk_all and six per-language ones. inflate always delegates to bind, which looks each
 * CheckBox up by ID and builds the binding only when all seven are present. Nothing here links
 * chk_all to the other boxes; any check-all behaviour has to be wired by the code that uses these
 * fields.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririro.onechat.R;

public final class DialogSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkAll;

  @NonNull
  public final CheckBox chkArabic;

  @NonNull
  public final CheckBox chkEnglish;

  @NonNull
  public final CheckBox chkHindi;

  @NonNull
  public final CheckBox chkMalayalam;

  @NonNull
  public final CheckBox chkTamil;

  @NonNull
  public final CheckBox chkTelugu;

  /**
   * Only reachable from bind, so every field holds a view from the same inflated hierarchy.
   */
  private DialogSelectLanguageBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkAll,
      @NonNull CheckBox chkArabic, @NonNull CheckBox chkEnglish, @NonNull CheckBox chkHindi,
      @NonNull CheckBox chkMalayalam, @NonNull CheckBox chkTamil, @NonNull CheckBox chkTelugu) {
    this.rootView = rootView;
    this.chkAll = chkAll;
    this.chkArabic = chkArabic;
    this.chkEnglish = chkEnglish;
    this.chkHindi = chkHindi;
    this.chkMalayalam = chkMalayalam;
    this.chkTamil = chkTamil;
    this.chkTelugu = chkTelugu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent is honoured by the addView below and
    // needs a non-null parent, otherwise it throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from chk_all to chk_telugu and stop at the first null, leaving
    // that view's ID in id. For example, if only chk_tamil is missing, the five earlier boxes are
    // found and the message names chk_tamil.
    missingId: {
      id = R.id.chk_all;
      CheckBox chkAll = ViewBindings.findChildViewById(rootView, id);
      if (chkAll == null) {
        break missingId;
      }

      id = R.id.chk_arabic;
      CheckBox chkArabic = ViewBindings.findChildViewById(rootView, id);
      if (chkArabic == null) {
        break missingId;
      }

      id = R.id.chk_english;
      CheckBox chkEnglish = ViewBindings.findChildViewById(rootView, id);
      if (chkEnglish == null) {
        break missingId;
      }

      id = R.id.chk_hindi;
      CheckBox chkHindi = ViewBindings.findChildViewById(rootView, id);
      if (chkHindi == null) {
        break missingId;
      }

      id = R.id.chk_malayalam;
      CheckBox chkMalayalam = ViewBindings.findChildViewById(rootView, id);
      if (chkMalayalam == null) {
        break missingId;
      }

      id = R.id.chk_tamil;
      CheckBox chkTamil = ViewBindings.findChildViewById(rootView, id);
      if (chkTamil == null) {
        break missingId;
      }

      id = R.id.chk_telugu;
      CheckBox chkTelugu = ViewBindings.findChildViewById(rootView, id);
      if (chkTelugu == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DialogSelectLanguageBinding((LinearLayout) rootView, chkAll, chkArabic, chkEnglish,
          chkHindi, chkMalayalam, chkTamil, chkTelugu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
