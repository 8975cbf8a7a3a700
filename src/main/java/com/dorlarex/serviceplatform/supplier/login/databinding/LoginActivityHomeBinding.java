/*
 * Binds the login_activity_home layout. inflate builds the view tree from that layout resource and
 * hands its root to bind, and bind can also be called directly on a tree inflated elsewhere. bind
 * looks up eleven child views by id and keeps them in final fields together with the root. Every
 * lookup must succeed, and the first id that finds no view stops the search and throws a
 * NullPointerException naming that id, so a returned binding never holds a null view.
 */
package com.dorlarex.serviceplatform.supplier.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.dorlarex.serviceplatform.supplier.login.R;

public final class LoginActivityHomeBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to LinearLayout in bind and returned by getRoot; each public
   * field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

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

  private LoginActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull MapView bmapView, @NonNull Button finish, @NonNull ConstraintLayout lbsLayout,
      @NonNull RecyclerView lbsList, @NonNull TextView lbsSearchCancel,
      @NonNull EditText lbsSearchEdit, @NonNull ConstraintLayout lbsSearchLayout,
      @NonNull RecyclerView lbsSearchList, @NonNull LinearLayout searchLayout,
      @NonNull Button yes) {
    this.rootView = rootView;
    this.back = back;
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached until the caller adds getRoot somewhere.
   */
  @NonNull
  public static LoginActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lets the inflater build the root's layout params even though attaching, if any, happens
   * only afterwards through addView. A true attachToParent therefore needs a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static LoginActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that holds these ids. The top view must itself be a LinearLayout, or the
   * cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static LoginActivityHomeBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error message.
    int id;
    // Lookups run in this fixed order, so when several views are absent the error names the
    // earliest one; a tree lacking both back and yes reports back.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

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

      return new LoginActivityHomeBinding((LinearLayout) rootView, back, bmapView, finish,
          lbsLayout, lbsList, lbsSearchCancel, lbsSearchEdit, lbsSearchLayout, lbsSearchList,
          searchLayout, yes);
    }
    // Reached only through a break, when id still holds the id just tried. getResourceName turns
    // it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
