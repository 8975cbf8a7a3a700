/*
 * Binds the address search layout's views to typed fields so callers can reach them without
 * findViewById. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated root to bind. Both paths end in bind, which looks up each required
 * child by id in a fixed order and builds the instance through the private constructor. Any
 * missing child stops binding with a NullPointerException that names the resource, so a returned
 * binding has no null field.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarex.serviceplatform.supplier.commonsdk.R;

/**
 * Holds the views of common_activity_addressinputss: the search bar (back, keyword box), the
 * "my location" row and the suggestion list.
 */
public final class CommonActivityAddressinputssBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind obtains it by casting the view it is
   * given, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final ConstraintLayout navMyLocation;

  @NonNull
  public final ImageView navMyLocationIcon;

  @NonNull
  public final TextView navMyLocationText;

  @NonNull
  public final EditText navSearchEdit;

  @NonNull
  public final View navSearchEditBg;

  @NonNull
  public final ConstraintLayout navTool;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private CommonActivityAddressinputssBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView navBack, @NonNull ConstraintLayout navMyLocation,
        @NonNull ImageView navMyLocationIcon, @NonNull TextView navMyLocationText,
        @NonNull EditText navSearchEdit, @NonNull View navSearchEditBg,
        @NonNull ConstraintLayout navTool, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.navBack = navBack;
    this.navMyLocation = navMyLocation;
    this.navMyLocationIcon = navMyLocationIcon;
    this.navMyLocationText = navMyLocationText;
    this.navSearchEdit = navSearchEdit;
    this.navSearchEditBg = navSearchEditBg;
    this.navTool = navTool;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityAddressinputssBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityAddressinputssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // params from it without adding the view; attaching, if asked for, happens just below.
    View root = inflater.inflate(R.layout.common_activity_addressinputss, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityAddressinputssBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id naming
    // the first child not found. Lookups run in field order, starting with nav_back.
    missingId: {
      id = R.id.nav_back;
      // A view that has this id but is not an ImageView fails with ClassCastException at this
      // assignment rather than with the missing-view error.
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_my_location;
      ConstraintLayout navMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (navMyLocation == null) {
        break missingId;
      }

      id = R.id.nav_my_location_icon;
      ImageView navMyLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navMyLocationIcon == null) {
        break missingId;
      }

      id = R.id.nav_my_location_text;
      TextView navMyLocationText = ViewBindings.findChildViewById(rootView, id);
      if (navMyLocationText == null) {
        break missingId;
      }

      id = R.id.nav_search_edit;
      EditText navSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (navSearchEdit == null) {
        break missingId;
      }

      id = R.id.nav_search_edit_bg;
      View navSearchEditBg = ViewBindings.findChildViewById(rootView, id);
      if (navSearchEditBg == null) {
        break missingId;
      }

      id = R.id.nav_tool;
      ConstraintLayout navTool = ViewBindings.findChildViewById(rootView, id);
      if (navTool == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new CommonActivityAddressinputssBinding((ConstraintLayout) rootView, navBack,
            navMyLocation, navMyLocationIcon, navMyLocationText, navSearchEdit, navSearchEditBg,
            navTool, recycler);
    }
    // getResourceName turns the int id into the resource's full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
