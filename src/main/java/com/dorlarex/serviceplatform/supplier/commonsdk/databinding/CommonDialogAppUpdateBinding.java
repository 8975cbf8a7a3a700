/*
 * Binds the app update dialog layout, thirteen child views plus its ConstraintLayout root, to
 * typed fields. The two inflate overloads inflate the layout and pass the root to bind. bind looks
 * each child up by id in alphabetical order of the id names, from btn_cancel_update to
 * tv_update_title, and builds the binding only after all thirteen succeed. The first child not
 * found ends binding with a NullPointerException whose message carries that id's resource name, so
 * a returned binding has no null field.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarex.serviceplatform.supplier.commonsdk.R;

/**
 * Holds the views of common_dialog_app_update: the update info panel and the download panel shown in its place.
 */
public final class CommonDialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancelUpdate;

  @NonNull
  public final TextView btnInstall;

  @NonNull
  public final TextView btnUpdate;

  /**
   * Both panels are bound at once, whichever one is visible. bind only checks that each exists.
   */
  @NonNull
  public final ConstraintLayout clDownloadInfo;

  @NonNull
  public final ConstraintLayout clUpdateInfo;

  @NonNull
  public final ImageView ivUpdateHeader;

  /**
   * A plain ProgressBar. The binding sets no range or value, so its progress comes from the layout
   * until the caller changes it.
   */
  @NonNull
  public final ProgressBar progressBarDownload;

  @NonNull
  public final TextView tvDownloadNotice;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvDownloadTitle;

  @NonNull
  public final TextView tvDownloadVersion;

  @NonNull
  public final TextView tvUpdateInfo;

  @NonNull
  public final TextView tvUpdateTitle;

  /**
   * Takes the views in the same order bind finds them. It is private, so only bind creates
   * instances.
   */
  private CommonDialogAppUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancelUpdate, @NonNull TextView btnInstall, @NonNull TextView btnUpdate, @NonNull ConstraintLayout clDownloadInfo, @NonNull ConstraintLayout clUpdateInfo, @NonNull ImageView ivUpdateHeader, @NonNull ProgressBar progressBarDownload, @NonNull TextView tvDownloadNotice, @NonNull TextView tvDownloadProgress, @NonNull TextView tvDownloadTitle, @NonNull TextView tvDownloadVersion, @NonNull TextView tvUpdateInfo, @NonNull TextView tvUpdateTitle) {
    this.rootView = rootView;
    this.btnCancelUpdate = btnCancelUpdate;
    this.btnInstall = btnInstall;
    this.btnUpdate = btnUpdate;
    this.clDownloadInfo = clDownloadInfo;
    this.clUpdateInfo = clUpdateInfo;
    this.ivUpdateHeader = ivUpdateHeader;
    this.progressBarDownload = progressBarDownload;
    this.tvDownloadNotice = tvDownloadNotice;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvDownloadTitle = tvDownloadTitle;
    this.tvDownloadVersion = tvDownloadVersion;
    this.tvUpdateInfo = tvUpdateInfo;
    this.tvUpdateTitle = tvUpdateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this call. The parent only supplies layout params, and
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.common_dialog_app_update, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code with id still set
    // to that lookup's id.
    missingId: {
      id = R.id.btn_cancel_update;
      TextView btnCancelUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelUpdate == null) {
        break missingId;
      }

      id = R.id.btn_install;
      TextView btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cl_download_info;
      ConstraintLayout clDownloadInfo = ViewBindings.findChildViewById(rootView, id);
      if (clDownloadInfo == null) {
        break missingId;
      }

      id = R.id.cl_update_info;
      ConstraintLayout clUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUpdateInfo == null) {
        break missingId;
      }

      id = R.id.iv_update_header;
      ImageView ivUpdateHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateHeader == null) {
        break missingId;
      }

      id = R.id.progress_bar_download;
      // A view with this id that is not a ProgressBar fails with ClassCastException at this
      // assignment rather than with the missing-view error.
      ProgressBar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_notice;
      TextView tvDownloadNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadNotice == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_download_title;
      TextView tvDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTitle == null) {
        break missingId;
      }

      id = R.id.tv_download_version;
      TextView tvDownloadVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadVersion == null) {
        break missingId;
      }

      id = R.id.tv_update_info;
      TextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tv_update_title;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The root cast requires the layout's top view to be a
      // ConstraintLayout.
      return new CommonDialogAppUpdateBinding((ConstraintLayout) rootView, btnCancelUpdate, btnInstall, btnUpdate, clDownloadInfo, clUpdateInfo, ivUpdateHeader, progressBarDownload, tvDownloadNotice, tvDownloadProgress, tvDownloadTitle, tvDownloadVersion, tvUpdateInfo, tvUpdateTitle);
    }
    // Reached only through a break. For example, if tv_download_title is absent but every view
    // before it exists, id equals R.id.tv_download_title and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
