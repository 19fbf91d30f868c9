/*
 * Binds the dialog_report_block layout to typed fields: a LinearLayout root with two TextViews
 * whose IDs are btn_block and btn_report. Every inflate path ends in bind, which finds both views
 * by ID and throws if either is missing.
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

import com.bririro.onechat.R;

public final class DialogReportBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBlock;

  @NonNull
  public final TextView btnReport;

  private DialogReportBlockBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBlock,
      @NonNull TextView btnReport) {
    this.rootView = rootView;
    this.btnBlock = btnBlock;
    this.btnReport = btnReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; if attachToParent is true, the addView below attaches the
    // view, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_report_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBlockBinding bind(@NonNull View rootView) {
    int id;
    // btn_block is checked before btn_report, so when both are missing the exception names
    // btn_block.
    missingId: {
      id = R.id.btn_block;
      TextView btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.btn_report;
      TextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DialogReportBlockBinding((LinearLayout) rootView, btnBlock, btnReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
