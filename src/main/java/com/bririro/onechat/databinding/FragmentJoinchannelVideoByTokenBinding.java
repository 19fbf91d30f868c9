/*
 * Binds the views of the fragment_join channel layout (fragment_joinchannel_video_by_token) to
 * typed fields, so callers reach them without repeated id lookups. Callers either inflate the
 * layout, which hands the new root to bind, or pass an already inflated root straight to bind.
 * bind resolves each required id under the root in a fixed order and builds the binding only when
 * all thirteen are found; otherwise it throws, naming the first id it could not find. Every field
 * is final and set once in the private constructor, so a binding never changes after bind returns
 * it.
 */
package com.bririro.onechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririro.onechat.R;
import com.bririro.onechat.ui.test.VideoReportLayout;

public final class FragmentJoinchannelVideoByTokenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its ConstraintLayout type
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnJoin;

  @NonNull
  public final Button btnSwitchCamera;

  @NonNull
  public final AppCompatEditText etAppId;

  @NonNull
  public final AppCompatEditText etChannel;

  @NonNull
  public final AppCompatEditText etToken;

  @NonNull
  public final VideoReportLayout flLocal;

  @NonNull
  public final VideoReportLayout flRemote;

  @NonNull
  public final VideoReportLayout flRemote2;

  @NonNull
  public final VideoReportLayout flRemote3;

  @NonNull
  public final LinearLayout llJoin;

  @NonNull
  public final LinearLayout videoContainer;

  @NonNull
  public final LinearLayout videoContainerRow1;

  @NonNull
  public final LinearLayout videoContainerRow2;

  /**
   * Private so instances only come from bind, after every argument has been checked for null
   * there.
   */
  private FragmentJoinchannelVideoByTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnJoin, @NonNull Button btnSwitchCamera,
      @NonNull AppCompatEditText etAppId, @NonNull AppCompatEditText etChannel,
      @NonNull AppCompatEditText etToken, @NonNull VideoReportLayout flLocal,
      @NonNull VideoReportLayout flRemote, @NonNull VideoReportLayout flRemote2,
      @NonNull VideoReportLayout flRemote3, @NonNull LinearLayout llJoin,
      @NonNull LinearLayout videoContainer, @NonNull LinearLayout videoContainerRow1,
      @NonNull LinearLayout videoContainerRow2) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.btnSwitchCamera = btnSwitchCamera;
    this.etAppId = etAppId;
    this.etChannel = etChannel;
    this.etToken = etToken;
    this.flLocal = flLocal;
    this.flRemote = flRemote;
    this.flRemote2 = flRemote2;
    this.flRemote3 = flRemote3;
    this.llJoin = llJoin;
    this.videoContainer = videoContainer;
    this.videoContainerRow1 = videoContainerRow1;
    this.videoContainerRow2 = videoContainerRow2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinchannelVideoByTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type to build layout params from, and nothing is
    // attached; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinchannelVideoByTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root instead of the
    // parent. The parent is still passed so the root's layout attributes become params suited to
    // that parent type.
    View root = inflater.inflate(R.layout.fragment_joinchannel_video_by_token, parent, false);
    // Attaching by hand keeps root pointing at the layout's root. attachToParent true needs a
    // non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout lacking a required view fails at inflate time.
    return bind(root);
  }

  @NonNull
  public static FragmentJoinchannelVideoByTokenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed. For example, if et_channel is absent, the three lookups before it succeed, the
      // break leaves id equal to R.id.et_channel, and that name is reported.
      id = R.id.btn_join;
      // findChildViewById searches rootView's descendants for the id; a null result sends control
      // out of the labeled block.
      AppCompatButton btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      Button btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.et_app_id;
      AppCompatEditText etAppId = ViewBindings.findChildViewById(rootView, id);
      if (etAppId == null) {
        break missingId;
      }

      id = R.id.et_channel;
      AppCompatEditText etChannel = ViewBindings.findChildViewById(rootView, id);
      if (etChannel == null) {
        break missingId;
      }

      id = R.id.et_token;
      AppCompatEditText etToken = ViewBindings.findChildViewById(rootView, id);
      if (etToken == null) {
        break missingId;
      }

      id = R.id.fl_local;
      // The result is cast to VideoReportLayout on assignment, so a view of another type under
      // this id raises ClassCastException instead of the missing-id error.
      VideoReportLayout flLocal = ViewBindings.findChildViewById(rootView, id);
      if (flLocal == null) {
        break missingId;
      }

      id = R.id.fl_remote;
      VideoReportLayout flRemote = ViewBindings.findChildViewById(rootView, id);
      if (flRemote == null) {
        break missingId;
      }

      id = R.id.fl_remote2;
      VideoReportLayout flRemote2 = ViewBindings.findChildViewById(rootView, id);
      if (flRemote2 == null) {
        break missingId;
      }

      id = R.id.fl_remote3;
      VideoReportLayout flRemote3 = ViewBindings.findChildViewById(rootView, id);
      if (flRemote3 == null) {
        break missingId;
      }

      id = R.id.ll_join;
      LinearLayout llJoin = ViewBindings.findChildViewById(rootView, id);
      if (llJoin == null) {
        break missingId;
      }

      id = R.id.video_container;
      LinearLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_container_row1;
      LinearLayout videoContainerRow1 = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerRow1 == null) {
        break missingId;
      }

      id = R.id.video_container_row2;
      LinearLayout videoContainerRow2 = ViewBindings.findChildViewById(rootView, id);
      if (videoContainerRow2 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. The cast requires rootView to be a
      // ConstraintLayout.
      return new FragmentJoinchannelVideoByTokenBinding((ConstraintLayout) rootView, btnJoin,
          btnSwitchCamera, etAppId, etChannel, etToken, flLocal, flRemote, flRemote2, flRemote3,
          llJoin, videoContainer, videoContainerRow1, videoContainerRow2);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that catches by type must catch
    // that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
