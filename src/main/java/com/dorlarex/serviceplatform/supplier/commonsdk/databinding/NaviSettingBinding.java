/*
 * Gives typed, ready-made references to the views of the navi_setting layout, so callers reach
 * each child without looking it up again. An instance comes either from one of the two inflate
 * methods, which both end in bind, or from passing an already inflated root straight to bind. bind
 * looks up sixteen children by ID in a fixed order and builds the binding only when every one is
 * found; otherwise it throws, naming the missing ID. All fields are final and set once by the
 * private constructor, so a binding never changes which views it points at.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarex.serviceplatform.supplier.commonsdk.R;
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.widget.WebPageLoadingExceptionView;

/**
 * Each public field holds the child view with the matching ID, typed as the class bind expects for
 * that ID.
 */
public final class NaviSettingBinding implements ViewBinding {
  /**
   * Top-level view of the layout, handed back by getRoot; bind casts the given root to
   * ConstraintLayout, so a root of any other class fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView axleNumber;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout editBtn;

  @NonNull
  public final ImageView editBtnIcon;

  @NonNull
  public final TextView emissionType;

  @NonNull
  public final WebPageLoadingExceptionView loadingExceptionView;

  @NonNull
  public final TextView lwh;

  @NonNull
  public final ConstraintLayout naviBar;

  @NonNull
  public final TextView notDataAddBtn;

  @NonNull
  public final ConstraintLayout notDataView;

  @NonNull
  public final TextView notDataViewDesc;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView truckIcon;

  @NonNull
  public final ConstraintLayout truckInfoLayout;

  @NonNull
  public final TextView truckType;

  @NonNull
  public final TextView weight;

  /**
   * Private, so bind is the only way to build one, and it calls this only after every lookup has
   * returned non-null.
   */
  private NaviSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView axleNumber,
      @NonNull ImageView backBtn, @NonNull ConstraintLayout editBtn, @NonNull ImageView editBtnIcon,
      @NonNull TextView emissionType, @NonNull WebPageLoadingExceptionView loadingExceptionView,
      @NonNull TextView lwh, @NonNull ConstraintLayout naviBar, @NonNull TextView notDataAddBtn,
      @NonNull ConstraintLayout notDataView, @NonNull TextView notDataViewDesc,
      @NonNull TextView number, @NonNull ImageView truckIcon,
      @NonNull ConstraintLayout truckInfoLayout, @NonNull TextView truckType,
      @NonNull TextView weight) {
    this.rootView = rootView;
    this.axleNumber = axleNumber;
    this.backBtn = backBtn;
    this.editBtn = editBtn;
    this.editBtnIcon = editBtnIcon;
    this.emissionType = emissionType;
    this.loadingExceptionView = loadingExceptionView;
    this.lwh = lwh;
    this.naviBar = naviBar;
    this.notDataAddBtn = notDataAddBtn;
    this.notDataView = notDataView;
    this.notDataViewDesc = notDataViewDesc;
    this.number = number;
    this.truckIcon = truckIcon;
    this.truckInfoLayout = truckInfoLayout;
    this.truckType = truckType;
    this.weight = weight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NaviSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root has no container to resolve its XML layout parameters
    // against and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NaviSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent, when given, only supplies layout parameters,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.navi_setting, parent, false);
    // Parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws only once the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static NaviSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      // IDs are tried in this order and the first miss ends the search, so if both back_btn and
      // weight were absent, id would still hold back_btn and only that name would reach the error.
      id = R.id.axleNumber;
      TextView axleNumber = ViewBindings.findChildViewById(rootView, id);
      if (axleNumber == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.editBtn;
      ConstraintLayout editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.editBtnIcon;
      ImageView editBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (editBtnIcon == null) {
        break missingId;
      }

      id = R.id.emissionType;
      TextView emissionType = ViewBindings.findChildViewById(rootView, id);
      if (emissionType == null) {
        break missingId;
      }

      id = R.id.loadingExceptionView;
      WebPageLoadingExceptionView loadingExceptionView = ViewBindings.findChildViewById(rootView, id);
      if (loadingExceptionView == null) {
        break missingId;
      }

      id = R.id.lwh;
      TextView lwh = ViewBindings.findChildViewById(rootView, id);
      if (lwh == null) {
        break missingId;
      }

      id = R.id.navi_bar;
      ConstraintLayout naviBar = ViewBindings.findChildViewById(rootView, id);
      if (naviBar == null) {
        break missingId;
      }

      id = R.id.notDataAddBtn;
      TextView notDataAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (notDataAddBtn == null) {
        break missingId;
      }

      id = R.id.notDataView;
      ConstraintLayout notDataView = ViewBindings.findChildViewById(rootView, id);
      if (notDataView == null) {
        break missingId;
      }

      id = R.id.notDataViewDesc;
      TextView notDataViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (notDataViewDesc == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.truckIcon;
      ImageView truckIcon = ViewBindings.findChildViewById(rootView, id);
      if (truckIcon == null) {
        break missingId;
      }

      id = R.id.truckInfoLayout;
      ConstraintLayout truckInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (truckInfoLayout == null) {
        break missingId;
      }

      id = R.id.truckType;
      TextView truckType = ViewBindings.findChildViewById(rootView, id);
      if (truckType == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so no argument here is null.
      return new NaviSettingBinding((ConstraintLayout) rootView, axleNumber, backBtn, editBtn,
          editBtnIcon, emissionType, loadingExceptionView, lwh, naviBar, notDataAddBtn,
          notDataView, notDataViewDesc, number, truckIcon, truckInfoLayout, truckType, weight);
    }
    // Turns the numeric ID into its resource name for the message; this lookup itself throws
    // Resources.NotFoundException if the ID is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
