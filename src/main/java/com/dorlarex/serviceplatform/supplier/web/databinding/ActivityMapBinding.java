/*
 * Binds the activity_map layout to typed references. inflate builds the view tree, and bind looks
 * up ten required child views by id and builds the binding only after it has found all of them.
 * Every instance comes from bind, holds non-null references to all ten views plus the root, and
 * keeps them, since all fields are final. A layout whose root is not a LinearLayout, or that lacks
 * any listed id, fails inside bind instead of yielding a partial binding.
 */
package com.dorlarex.serviceplatform.supplier.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.dorlarex.serviceplatform.supplier.web.R;

public final class ActivityMapBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns the same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final Button finish;

  @NonNull
  public final ConstraintLayout lbsLayout;

  @NonNull
  public final RecyclerView lbsList;

  @NonNull
  public final TextView lbsSearchCancel;

  @NonNull
  public final EditText lbsSearchEdit;

  @NonNull
  public final ConstraintLayout lbsSearchLayout;

  @NonNull
  public final RecyclerView lbsSearchList;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final Button yes;

  /**
   * Private, so only bind can create a binding, and bind passes only references it has already
   * checked for null.
   */
  private ActivityMapBinding(@NonNull LinearLayout rootView, @NonNull MapView bmapView,
      @NonNull Button finish, @NonNull ConstraintLayout lbsLayout, @NonNull RecyclerView lbsList,
      @NonNull TextView lbsSearchCancel, @NonNull EditText lbsSearchEdit,
      @NonNull ConstraintLayout lbsSearchLayout, @NonNull RecyclerView lbsSearchList,
      @NonNull LinearLayout searchLayout, @NonNull Button yes) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.finish = finish;
    this.lbsLayout = lbsLayout;
    this.lbsList = lbsList;
    this.lbsSearchCancel = lbsSearchCancel;
    this.lbsSearchEdit = lbsSearchEdit;
    this.lbsSearchLayout = lbsSearchLayout;
    this.lbsSearchList = lbsSearchList;
    this.searchLayout = searchLayout;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: with no parent, the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches; a non-null parent still lets it give the
    // root layout params from that parent.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order and the first missing view stops the rest. For example, if
    // bmapView is found but finish is not, id still holds R.id.finish when the block is left.
    missingId: {
      id = R.id.bmapView;
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.finish;
      Button finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.lbs_layout;
      ConstraintLayout lbsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lbsLayout == null) {
        break missingId;
      }

      id = R.id.lbs_list;
      RecyclerView lbsList = ViewBindings.findChildViewById(rootView, id);
      if (lbsList == null) {
        break missingId;
      }

      id = R.id.lbs_search_cancel;
      TextView lbsSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (lbsSearchCancel == null) {
        break missingId;
      }

      id = R.id.lbs_search_edit;
      EditText lbsSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (lbsSearchEdit == null) {
        break missingId;
      }

      id = R.id.lbs_search_layout;
      ConstraintLayout lbsSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (lbsSearchLayout == null) {
        break missingId;
      }

      id = R.id.lbs_search_list;
      RecyclerView lbsSearchList = ViewBindings.findChildViewById(rootView, id);
      if (lbsSearchList == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // escapes instead of the error below.
      return new ActivityMapBinding((LinearLayout) rootView, bmapView, finish, lbsLayout, lbsList,
          lbsSearchCancel, lbsSearchEdit, lbsSearchLayout, lbsSearchList, searchLayout, yes);
    }
    // Reached only through a break, so id is the first view that was not found; getResourceName
    // turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
