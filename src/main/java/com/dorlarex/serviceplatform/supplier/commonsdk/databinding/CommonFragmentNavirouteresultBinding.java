/*
 * Binds the views of the common_fragment_navirouteresult layout to typed, final fields, so callers
 * can use them without repeated lookups. A caller can inflate the layout through either inflate
 * overload, and both end in bind. A caller can also pass an already inflated root straight to
 * bind. bind looks up each required id under the root in a fixed order and wraps four included
 * sub-layouts in their own binding classes. It builds the instance only when every lookup
 * succeeds; the first missing id stops it with a NullPointerException that names that resource.
 * The instance keeps no state beyond these references.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarex.serviceplatform.supplier.commonsdk.R;
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.BNRecyclerView;
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.BNScrollLayout;
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.BNScrollView;
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.widget.CustomToolbar;
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.widget.WebPageLoadingExceptionView;

/**
 * 路线方案
 */
public final class CommonFragmentNavirouteresultBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot. bind casts the root it is given
   * to ConstraintLayout, so a layout whose top view is another class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id btn_start_navi. This field and every other public field is final and non-null once
   * construction ends, because bind will not build the object while any lookup returns null.
   */
  @NonNull
  public final TextView btnStartNavi;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carText;

  /**
   * Typed as the navigation package's BNScrollView. The field type must match the class the layout
   * declares for content_scroll, because bind assigns the lookup result to a local of this type
   * and a mismatch fails there with a ClassCastException.
   */
  @NonNull
  public final BNScrollView contentScroll;

  /**
   * First of the hover_buttons_* views. The group's layout, its space view, the yellowtips group,
   * plus, minus, reset, roadcondition and setting are each resolved directly by id, not through a
   * nested binding, so each one is reachable as its own field.
   */
  @NonNull
  public final ConstraintLayout hoverButtonsLayout;

  @NonNull
  public final View hoverButtonsLayoutSpace1;

  @NonNull
  public final ConstraintLayout hoverButtonsLayoutYellowtips;

  @NonNull
  public final ImageView hoverButtonsLayoutYellowtipsAlert;

  @NonNull
  public final ImageView hoverButtonsLayoutYellowtipsCancel;

  @NonNull
  public final TextView hoverButtonsLayoutYellowtipsDesc;

  @NonNull
  public final ImageView hoverButtonsLocation;

  @NonNull
  public final ImageView hoverButtonsMinus;

  @NonNull
  public final ImageView hoverButtonsPlus;

  @NonNull
  public final View hoverButtonsPlusBottomLine;

  @NonNull
  public final ConstraintLayout hoverButtonsPlusMinusLayout;

  @NonNull
  public final ImageView hoverButtonsReset;

  @NonNull
  public final TextView hoverButtonsRoadcondition;

  @NonNull
  public final ImageView hoverButtonsSetting;

  @NonNull
  public final FrameLayout layout3tab;

  @NonNull
  public final BNScrollLayout layoutScroll;

  /**
   * These loadingExceptionView ids are camel case in the layout, so the field names keep them
   * unchanged. The custom view classes here are bound in the same way as framework views, and only
   * the declared type differs.
   */
  @NonNull
  public final WebPageLoadingExceptionView loadingExceptionView;

  @NonNull
  public final ConstraintLayout loadingExceptionViewContain;

  @NonNull
  public final CustomToolbar loadingExceptionViewContainToolbar;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView navirouteresultScrolling;

  /**
   * The nodes_editlayout_edit_* and nodes_editlayout_normal_* views form two parallel sets, each
   * with its own ConstraintLayout and RecyclerView. bind requires both sets, so both must exist in
   * the layout for binding to succeed.
   */
  @NonNull
  public final ConstraintLayout nodesEditlayoutEditAddnode;

  @NonNull
  public final ImageView nodesEditlayoutEditAddnodeImage;

  @NonNull
  public final TextView nodesEditlayoutEditAddnodeText;

  @NonNull
  public final ImageView nodesEditlayoutEditBack;

  @NonNull
  public final Button nodesEditlayoutEditDone;

  @NonNull
  public final ImageView nodesEditlayoutEditExchange;

  @NonNull
  public final ConstraintLayout nodesEditlayoutEditLayout;

  @NonNull
  public final RecyclerView nodesEditlayoutEditRecycler;

  @NonNull
  public final ImageView nodesEditlayoutNormalAddnode;

  @NonNull
  public final ImageView nodesEditlayoutNormalBack;

  @NonNull
  public final ImageView nodesEditlayoutNormalExchange;

  @NonNull
  public final ConstraintLayout nodesEditlayoutNormalLayout;

  @NonNull
  public final RecyclerView nodesEditlayoutNormalRecycler;

  @NonNull
  public final ConstraintLayout nodesLayout;

  /**
   * The prefer_* views are a TextView, its layout, and a popup with a title, a close image and a
   * RecyclerView. All of them are direct lookups.
   */
  @NonNull
  public final TextView preferButton;

  @NonNull
  public final ConstraintLayout preferLayout;

  @NonNull
  public final ImageView preferPopupClose;

  @NonNull
  public final ConstraintLayout preferPopupLayout;

  @NonNull
  public final TextView preferPopupLayoutTitle;

  @NonNull
  public final RecyclerView preferPopupRecycler;

  /**
   * Declared as BNRecyclerView rather than the plain RecyclerView used by the other lists, so code
   * can call that subclass's methods on this field without a cast.
   */
  @NonNull
  public final BNRecyclerView routeDetailCrossingRecycler;

  /**
   * A ConstraintLayout found directly by id. routerDetailItemVariant is different, because it
   * wraps an included layout in its own binding.
   */
  @NonNull
  public final ConstraintLayout routeDetailItemVariantLayout;

  @NonNull
  public final LinearLayout routeDetailItems;

  @NonNull
  public final LinearLayout routeDetailLoad;

  @NonNull
  public final ConstraintLayout routeDetailLoadFailure;

  @NonNull
  public final TextView routeDetailLoadFailureDesc;

  @NonNull
  public final ConstraintLayout routeDetailLoadLayout;

  /**
   * This field and the next three hold bindings of included layouts, not views. bind finds each
   * include's root by id and passes it to that binding's bind, so children are reached through
   * routerDetailItem0 and then its own fields.
   */
  @NonNull
  public final CommonNavirrRouteDetailItemBinding routerDetailItem0;

  @NonNull
  public final CommonNavirrRouteDetailItemBinding routerDetailItem1;

  @NonNull
  public final CommonNavirrRouteDetailItemBinding routerDetailItem2;

  /**
   * Typed with a separate binding class from the three numbered items,
   * CommonNavirrRouteDetailVariantItemBinding rather than CommonNavirrRouteDetailItemBinding.
   */
  @NonNull
  public final CommonNavirrRouteDetailVariantItemBinding routerDetailItemVariant;

  @NonNull
  public final View routerDetailItemVariantSpace;

  @NonNull
  public final ImageView routerDetailLoadImage;

  @NonNull
  public final ImageView truckImage;

  @NonNull
  public final TextView truckText;

  /**
   * The name mirrors the id vehicleTypeBottonLine as spelled, so any rename must change the layout
   * id, this field and the lookup in bind together.
   */
  @NonNull
  public final View vehicleTypeBottonLine;

  /**
   * vehicleTypeCar and vehicleTypeTruck are ConstraintLayouts. carImage, carText, truckImage and
   * truckText are bound as separate fields rather than reached through them.
   */
  @NonNull
  public final ConstraintLayout vehicleTypeCar;

  @NonNull
  public final ConstraintLayout vehicleTypeTruck;

  /**
   * Private, so instances come only from bind, which checks every view first. It stores the
   * arguments as given and does no validation of its own.
   */
  private CommonFragmentNavirouteresultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStartNavi, @NonNull ImageView carImage, @NonNull TextView carText,
      @NonNull BNScrollView contentScroll, @NonNull ConstraintLayout hoverButtonsLayout,
      @NonNull View hoverButtonsLayoutSpace1,
      @NonNull ConstraintLayout hoverButtonsLayoutYellowtips,
      @NonNull ImageView hoverButtonsLayoutYellowtipsAlert,
      @NonNull ImageView hoverButtonsLayoutYellowtipsCancel,
      @NonNull TextView hoverButtonsLayoutYellowtipsDesc, @NonNull ImageView hoverButtonsLocation,
      @NonNull ImageView hoverButtonsMinus, @NonNull ImageView hoverButtonsPlus,
      @NonNull View hoverButtonsPlusBottomLine,
      @NonNull ConstraintLayout hoverButtonsPlusMinusLayout, @NonNull ImageView hoverButtonsReset,
      @NonNull TextView hoverButtonsRoadcondition, @NonNull ImageView hoverButtonsSetting,
      @NonNull FrameLayout layout3tab, @NonNull BNScrollLayout layoutScroll,
      @NonNull WebPageLoadingExceptionView loadingExceptionView,
      @NonNull ConstraintLayout loadingExceptionViewContain,
      @NonNull CustomToolbar loadingExceptionViewContainToolbar, @NonNull ImageView locationIcon,
      @NonNull ImageView navirouteresultScrolling,
      @NonNull ConstraintLayout nodesEditlayoutEditAddnode,
      @NonNull ImageView nodesEditlayoutEditAddnodeImage,
      @NonNull TextView nodesEditlayoutEditAddnodeText, @NonNull ImageView nodesEditlayoutEditBack,
      @NonNull Button nodesEditlayoutEditDone, @NonNull ImageView nodesEditlayoutEditExchange,
      @NonNull ConstraintLayout nodesEditlayoutEditLayout,
      @NonNull RecyclerView nodesEditlayoutEditRecycler,
      @NonNull ImageView nodesEditlayoutNormalAddnode, @NonNull ImageView nodesEditlayoutNormalBack,
      @NonNull ImageView nodesEditlayoutNormalExchange,
      @NonNull ConstraintLayout nodesEditlayoutNormalLayout,
      @NonNull RecyclerView nodesEditlayoutNormalRecycler,
      @NonNull ConstraintLayout nodesLayout, @NonNull TextView preferButton,
      @NonNull ConstraintLayout preferLayout, @NonNull ImageView preferPopupClose,
      @NonNull ConstraintLayout preferPopupLayout, @NonNull TextView preferPopupLayoutTitle,
      @NonNull RecyclerView preferPopupRecycler,
      @NonNull BNRecyclerView routeDetailCrossingRecycler,
      @NonNull ConstraintLayout routeDetailItemVariantLayout,
      @NonNull LinearLayout routeDetailItems, @NonNull LinearLayout routeDetailLoad,
      @NonNull ConstraintLayout routeDetailLoadFailure,
      @NonNull TextView routeDetailLoadFailureDesc,
      @NonNull ConstraintLayout routeDetailLoadLayout,
      @NonNull CommonNavirrRouteDetailItemBinding routerDetailItem0,
      @NonNull CommonNavirrRouteDetailItemBinding routerDetailItem1,
      @NonNull CommonNavirrRouteDetailItemBinding routerDetailItem2,
      @NonNull CommonNavirrRouteDetailVariantItemBinding routerDetailItemVariant,
      @NonNull View routerDetailItemVariantSpace, @NonNull ImageView routerDetailLoadImage,
      @NonNull ImageView truckImage, @NonNull TextView truckText,
      @NonNull View vehicleTypeBottonLine, @NonNull ConstraintLayout vehicleTypeCar,
      @NonNull ConstraintLayout vehicleTypeTruck) {
    // Assignments follow the parameter order, which matches the field order. Adding a view means
    // changing the field, the parameter, this assignment, the lookup in bind and the argument list
    // there, all together.
    this.rootView = rootView;
    this.btnStartNavi = btnStartNavi;
    this.carImage = carImage;
    this.carText = carText;
    this.contentScroll = contentScroll;
    this.hoverButtonsLayout = hoverButtonsLayout;
    this.hoverButtonsLayoutSpace1 = hoverButtonsLayoutSpace1;
    this.hoverButtonsLayoutYellowtips = hoverButtonsLayoutYellowtips;
    this.hoverButtonsLayoutYellowtipsAlert = hoverButtonsLayoutYellowtipsAlert;
    this.hoverButtonsLayoutYellowtipsCancel = hoverButtonsLayoutYellowtipsCancel;
    this.hoverButtonsLayoutYellowtipsDesc = hoverButtonsLayoutYellowtipsDesc;
    this.hoverButtonsLocation = hoverButtonsLocation;
    this.hoverButtonsMinus = hoverButtonsMinus;
    this.hoverButtonsPlus = hoverButtonsPlus;
    this.hoverButtonsPlusBottomLine = hoverButtonsPlusBottomLine;
    this.hoverButtonsPlusMinusLayout = hoverButtonsPlusMinusLayout;
    this.hoverButtonsReset = hoverButtonsReset;
    this.hoverButtonsRoadcondition = hoverButtonsRoadcondition;
    this.hoverButtonsSetting = hoverButtonsSetting;
    this.layout3tab = layout3tab;
    this.layoutScroll = layoutScroll;
    this.loadingExceptionView = loadingExceptionView;
    this.loadingExceptionViewContain = loadingExceptionViewContain;
    this.loadingExceptionViewContainToolbar = loadingExceptionViewContainToolbar;
    this.locationIcon = locationIcon;
    this.navirouteresultScrolling = navirouteresultScrolling;
    this.nodesEditlayoutEditAddnode = nodesEditlayoutEditAddnode;
    this.nodesEditlayoutEditAddnodeImage = nodesEditlayoutEditAddnodeImage;
    this.nodesEditlayoutEditAddnodeText = nodesEditlayoutEditAddnodeText;
    this.nodesEditlayoutEditBack = nodesEditlayoutEditBack;
    this.nodesEditlayoutEditDone = nodesEditlayoutEditDone;
    this.nodesEditlayoutEditExchange = nodesEditlayoutEditExchange;
    this.nodesEditlayoutEditLayout = nodesEditlayoutEditLayout;
    this.nodesEditlayoutEditRecycler = nodesEditlayoutEditRecycler;
    this.nodesEditlayoutNormalAddnode = nodesEditlayoutNormalAddnode;
    this.nodesEditlayoutNormalBack = nodesEditlayoutNormalBack;
    this.nodesEditlayoutNormalExchange = nodesEditlayoutNormalExchange;
    this.nodesEditlayoutNormalLayout = nodesEditlayoutNormalLayout;
    this.nodesEditlayoutNormalRecycler = nodesEditlayoutNormalRecycler;
    this.nodesLayout = nodesLayout;
    this.preferButton = preferButton;
    this.preferLayout = preferLayout;
    this.preferPopupClose = preferPopupClose;
    this.preferPopupLayout = preferPopupLayout;
    this.preferPopupLayoutTitle = preferPopupLayoutTitle;
    this.preferPopupRecycler = preferPopupRecycler;
    this.routeDetailCrossingRecycler = routeDetailCrossingRecycler;
    this.routeDetailItemVariantLayout = routeDetailItemVariantLayout;
    this.routeDetailItems = routeDetailItems;
    this.routeDetailLoad = routeDetailLoad;
    this.routeDetailLoadFailure = routeDetailLoadFailure;
    this.routeDetailLoadFailureDesc = routeDetailLoadFailureDesc;
    this.routeDetailLoadLayout = routeDetailLoadLayout;
    this.routerDetailItem0 = routerDetailItem0;
    this.routerDetailItem1 = routerDetailItem1;
    this.routerDetailItem2 = routerDetailItem2;
    this.routerDetailItemVariant = routerDetailItemVariant;
    this.routerDetailItemVariantSpace = routerDetailItemVariantSpace;
    this.routerDetailLoadImage = routerDetailLoadImage;
    this.truckImage = truckImage;
    this.truckText = truckText;
    this.vehicleTypeBottonLine = vehicleTypeBottonLine;
    this.vehicleTypeCar = vehicleTypeCar;
    this.vehicleTypeTruck = vehicleTypeTruck;
  }

  /**
   * Meets ViewBinding with a ConstraintLayout return type, so callers get the root's concrete
   * class without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no parent LayoutParams to be
   * built from. The caller must attach the returned root itself.
   */
  @NonNull
  public static CommonFragmentNavirouteresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Form to use when a parent is known. A non-null parent lets the inflater build LayoutParams for
   * the root even when attachToParent is false.
   */
  @NonNull
  public static CommonFragmentNavirouteresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach and attaches separately below, so the view handed to bind is
    // the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.common_fragment_navirouteresult, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. It searches beneath the root, so attaching first does not change
    // which views it finds.
    return bind(root);
  }

  /**
   * Resolves every required view under rootView. It works on a root from this class's inflate or
   * on any other inflation of the same layout, and it returns a new instance or throws, never a
   * partial binding.
   */
  @NonNull
  public static CommonFragmentNavirouteresultBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed. It is read
    // only on that failure path.
    int id;
    // Labeled block: break missingId jumps past the constructor call to the throw below, which
    // gives one shared failure path. The label shares its name with the String declared after the
    // block; Java allows this because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.btn_start_navi;
      // findChildViewById searches beneath the root and returns null when no view there has the
      // id. Lookups run in this fixed order, so when several ids are missing the error names the
      // earliest one in this sequence.
      TextView btnStartNavi = ViewBindings.findChildViewById(rootView, id);
      if (btnStartNavi == null) {
        break missingId;
      }

      id = R.id.carImage;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.carText;
      TextView carText = ViewBindings.findChildViewById(rootView, id);
      if (carText == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      // The declared local type decides the cast applied to the found view. If the layout gives
      // content_scroll another class, a ClassCastException occurs here instead of the missing-id
      // error.
      BNScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.hover_buttons_layout;
      ConstraintLayout hoverButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (hoverButtonsLayout == null) {
        break missingId;
      }

      id = R.id.hover_buttons_layout_space1;
      // Typed as View, so only View methods are available on it without a cast.
      View hoverButtonsLayoutSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (hoverButtonsLayoutSpace1 == null) {
        break missingId;
      }

      id = R.id.hover_buttons_layout_yellowtips;
      ConstraintLayout hoverButtonsLayoutYellowtips = ViewBindings.findChildViewById(rootView, id);
      if (hoverButtonsLayoutYellowtips == null) {
        break missingId;
      }

      id = R.id.hover_buttons_layout_yellowtips_alert;
      ImageView hoverButtonsLayoutYellowtipsAlert = ViewBindings.findChildViewById(rootView, id);
      if (hoverButtonsLayoutYellowtipsAlert == null) {
        break missingId;
      }

      id = R.id.hover_buttons_layout_yellowtips_cancel;
      ImageView hoverButtonsLayoutYellowtipsCancel = ViewBindings.findChildViewById(rootView, id);
      if (hoverButtonsLayoutYellowtipsCancel == null) {
        break missingId;
      }

      id = R.id.hover_buttons_layout_yellowtips_desc;
      TextView hoverButtonsLayoutYellowtipsDesc = ViewBindings.findChildViewById(rootView, id);
      if (hoverButtonsLayoutYellowtipsDesc == null) {
        break missingId;
      }

      id = R.id.hover_buttons_location;
      ImageView hoverButtonsLocation = ViewBindings.findChildViewById(rootView, id);
      if (hoverButtonsLocation == null) {
        break missingId;
      }

      id = R.id.hover_buttons_minus;
      ImageView hoverButtonsMinus = ViewBindings.findChildViewById(rootView, id);
      if (hoverButtonsMinus == null) {
        break missingId;
      }

      id = R.id.hover_buttons_plus;
      ImageView hoverButtonsPlus = ViewBindings.findChildViewById(rootView, id);
      if (hoverButtonsPlus == null) {
        break missingId;
      }

      id = R.id.hover_buttons_plus_bottom_line;
      View hoverButtonsPlusBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (hoverButtonsPlusBottomLine == null) {
        break missingId;
      }

      id = R.id.hover_buttons_plus_minus_layout;
      ConstraintLayout hoverButtonsPlusMinusLayout = ViewBindings.findChildViewById(rootView, id);
      if (hoverButtonsPlusMinusLayout == null) {
        break missingId;
      }

      id = R.id.hover_buttons_reset;
      ImageView hoverButtonsReset = ViewBindings.findChildViewById(rootView, id);
      if (hoverButtonsReset == null) {
        break missingId;
      }

      id = R.id.hover_buttons_roadcondition;
      TextView hoverButtonsRoadcondition = ViewBindings.findChildViewById(rootView, id);
      if (hoverButtonsRoadcondition == null) {
        break missingId;
      }

      id = R.id.hover_buttons_setting;
      ImageView hoverButtonsSetting = ViewBindings.findChildViewById(rootView, id);
      if (hoverButtonsSetting == null) {
        break missingId;
      }

      id = R.id.layout_3tab;
      FrameLayout layout3tab = ViewBindings.findChildViewById(rootView, id);
      if (layout3tab == null) {
        break missingId;
      }

      id = R.id.layout_scroll;
      BNScrollLayout layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.loadingExceptionView;
      // Same lookup pattern as the framework views. Only the type the result is assigned to
      // differs.
      WebPageLoadingExceptionView loadingExceptionView = ViewBindings.findChildViewById(rootView, id);
      if (loadingExceptionView == null) {
        break missingId;
      }

      id = R.id.loadingExceptionViewContain;
      ConstraintLayout loadingExceptionViewContain = ViewBindings.findChildViewById(rootView, id);
      if (loadingExceptionViewContain == null) {
        break missingId;
      }

      id = R.id.loadingExceptionViewContainToolbar;
      CustomToolbar loadingExceptionViewContainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingExceptionViewContainToolbar == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.navirouteresult_scrolling;
      ImageView navirouteresultScrolling = ViewBindings.findChildViewById(rootView, id);
      if (navirouteresultScrolling == null) {
        break missingId;
      }

      id = R.id.nodes_editlayout_edit_addnode;
      ConstraintLayout nodesEditlayoutEditAddnode = ViewBindings.findChildViewById(rootView, id);
      if (nodesEditlayoutEditAddnode == null) {
        break missingId;
      }

      id = R.id.nodes_editlayout_edit_addnode_image;
      ImageView nodesEditlayoutEditAddnodeImage = ViewBindings.findChildViewById(rootView, id);
      if (nodesEditlayoutEditAddnodeImage == null) {
        break missingId;
      }

      id = R.id.nodes_editlayout_edit_addnode_text;
      TextView nodesEditlayoutEditAddnodeText = ViewBindings.findChildViewById(rootView, id);
      if (nodesEditlayoutEditAddnodeText == null) {
        break missingId;
      }

      id = R.id.nodes_editlayout_edit_back;
      ImageView nodesEditlayoutEditBack = ViewBindings.findChildViewById(rootView, id);
      if (nodesEditlayoutEditBack == null) {
        break missingId;
      }

      id = R.id.nodes_editlayout_edit_done;
      // The only Button in this binding. The local type must stay in step with the class the
      // layout uses for nodes_editlayout_edit_done.
      Button nodesEditlayoutEditDone = ViewBindings.findChildViewById(rootView, id);
      if (nodesEditlayoutEditDone == null) {
        break missingId;
      }

      id = R.id.nodes_editlayout_edit_exchange;
      ImageView nodesEditlayoutEditExchange = ViewBindings.findChildViewById(rootView, id);
      if (nodesEditlayoutEditExchange == null) {
        break missingId;
      }

      id = R.id.nodes_editlayout_edit_layout;
      ConstraintLayout nodesEditlayoutEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodesEditlayoutEditLayout == null) {
        break missingId;
      }

      id = R.id.nodes_editlayout_edit_recycler;
      RecyclerView nodesEditlayoutEditRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nodesEditlayoutEditRecycler == null) {
        break missingId;
      }

      id = R.id.nodes_editlayout_normal_addnode;
      ImageView nodesEditlayoutNormalAddnode = ViewBindings.findChildViewById(rootView, id);
      if (nodesEditlayoutNormalAddnode == null) {
        break missingId;
      }

      id = R.id.nodes_editlayout_normal_back;
      ImageView nodesEditlayoutNormalBack = ViewBindings.findChildViewById(rootView, id);
      if (nodesEditlayoutNormalBack == null) {
        break missingId;
      }

      id = R.id.nodes_editlayout_normal_exchange;
      ImageView nodesEditlayoutNormalExchange = ViewBindings.findChildViewById(rootView, id);
      if (nodesEditlayoutNormalExchange == null) {
        break missingId;
      }

      id = R.id.nodes_editlayout_normal_layout;
      ConstraintLayout nodesEditlayoutNormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodesEditlayoutNormalLayout == null) {
        break missingId;
      }

      id = R.id.nodes_editlayout_normal_recycler;
      RecyclerView nodesEditlayoutNormalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nodesEditlayoutNormalRecycler == null) {
        break missingId;
      }

      id = R.id.nodes_layout;
      ConstraintLayout nodesLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodesLayout == null) {
        break missingId;
      }

      id = R.id.prefer_button;
      TextView preferButton = ViewBindings.findChildViewById(rootView, id);
      if (preferButton == null) {
        break missingId;
      }

      id = R.id.prefer_layout;
      ConstraintLayout preferLayout = ViewBindings.findChildViewById(rootView, id);
      if (preferLayout == null) {
        break missingId;
      }

      id = R.id.prefer_popup_close;
      ImageView preferPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (preferPopupClose == null) {
        break missingId;
      }

      id = R.id.prefer_popup_layout;
      ConstraintLayout preferPopupLayout = ViewBindings.findChildViewById(rootView, id);
      if (preferPopupLayout == null) {
        break missingId;
      }

      id = R.id.prefer_popup_layout_title;
      TextView preferPopupLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferPopupLayoutTitle == null) {
        break missingId;
      }

      id = R.id.prefer_popup_recycler;
      RecyclerView preferPopupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (preferPopupRecycler == null) {
        break missingId;
      }

      id = R.id.route_detail_crossing_recycler;
      BNRecyclerView routeDetailCrossingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailCrossingRecycler == null) {
        break missingId;
      }

      id = R.id.route_detail_item_variant_layout;
      ConstraintLayout routeDetailItemVariantLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailItemVariantLayout == null) {
        break missingId;
      }

      id = R.id.route_detail_items;
      // routeDetailItems and routeDetailLoad are the only LinearLayouts bound here.
      LinearLayout routeDetailItems = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailItems == null) {
        break missingId;
      }

      id = R.id.route_detail_load;
      LinearLayout routeDetailLoad = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailLoad == null) {
        break missingId;
      }

      id = R.id.route_detail_load_failure;
      ConstraintLayout routeDetailLoadFailure = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailLoadFailure == null) {
        break missingId;
      }

      id = R.id.route_detail_load_failure_desc;
      TextView routeDetailLoadFailureDesc = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailLoadFailureDesc == null) {
        break missingId;
      }

      id = R.id.route_detail_load_layout;
      ConstraintLayout routeDetailLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeDetailLoadLayout == null) {
        break missingId;
      }

      id = R.id.router_detail_item_0;
      // The include's root is fetched as a plain View first. The null check still applies, so a
      // missing include fails with router_detail_item_0 named in the message.
      View routerDetailItem0 = ViewBindings.findChildViewById(rootView, id);
      if (routerDetailItem0 == null) {
        break missingId;
      }
      // Wraps the include in its own binding. The constructor receives this wrapper, not the View,
      // which is why the local carries a separate binding_ name.
      CommonNavirrRouteDetailItemBinding binding_routerDetailItem0 = CommonNavirrRouteDetailItemBinding.bind(routerDetailItem0);

      id = R.id.router_detail_item_1;
      View routerDetailItem1 = ViewBindings.findChildViewById(rootView, id);
      if (routerDetailItem1 == null) {
        break missingId;
      }
      // Same two steps as item 0: a null check on the include's root, then a wrap in its own
      // binding.
      CommonNavirrRouteDetailItemBinding binding_routerDetailItem1 = CommonNavirrRouteDetailItemBinding.bind(routerDetailItem1);

      id = R.id.router_detail_item_2;
      View routerDetailItem2 = ViewBindings.findChildViewById(rootView, id);
      if (routerDetailItem2 == null) {
        break missingId;
      }
      CommonNavirrRouteDetailItemBinding binding_routerDetailItem2 = CommonNavirrRouteDetailItemBinding.bind(routerDetailItem2);

      id = R.id.router_detail_item_variant;
      View routerDetailItemVariant = ViewBindings.findChildViewById(rootView, id);
      if (routerDetailItemVariant == null) {
        break missingId;
      }
      // The variant include is wrapped with its own binding class, not the one used for the three
      // numbered items.
      CommonNavirrRouteDetailVariantItemBinding binding_routerDetailItemVariant = CommonNavirrRouteDetailVariantItemBinding.bind(routerDetailItemVariant);

      id = R.id.router_detail_item_variant_space;
      View routerDetailItemVariantSpace = ViewBindings.findChildViewById(rootView, id);
      if (routerDetailItemVariantSpace == null) {
        break missingId;
      }

      id = R.id.router_detail_load_image;
      ImageView routerDetailLoadImage = ViewBindings.findChildViewById(rootView, id);
      if (routerDetailLoadImage == null) {
        break missingId;
      }

      id = R.id.truckImage;
      // truckImage and truckText use the same pattern as carImage and carText, each looked up and
      // null-checked on its own.
      ImageView truckImage = ViewBindings.findChildViewById(rootView, id);
      if (truckImage == null) {
        break missingId;
      }

      id = R.id.truckText;
      TextView truckText = ViewBindings.findChildViewById(rootView, id);
      if (truckText == null) {
        break missingId;
      }

      id = R.id.vehicleTypeBottonLine;
      View vehicleTypeBottonLine = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeBottonLine == null) {
        break missingId;
      }

      id = R.id.vehicleTypeCar;
      ConstraintLayout vehicleTypeCar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeCar == null) {
        break missingId;
      }

      id = R.id.vehicleTypeTruck;
      // Last lookup. Passing it with a non-null result is the only way to reach the constructor
      // call.
      ConstraintLayout vehicleTypeTruck = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeTruck == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order. Many share a type, so a swap here still compiles and binds the wrong view
      // to a field.
      return new CommonFragmentNavirouteresultBinding((ConstraintLayout) rootView, btnStartNavi,
          carImage, carText, contentScroll, hoverButtonsLayout, hoverButtonsLayoutSpace1,
          hoverButtonsLayoutYellowtips, hoverButtonsLayoutYellowtipsAlert,
          hoverButtonsLayoutYellowtipsCancel, hoverButtonsLayoutYellowtipsDesc, hoverButtonsLocation,
          hoverButtonsMinus, hoverButtonsPlus, hoverButtonsPlusBottomLine,
          hoverButtonsPlusMinusLayout, hoverButtonsReset, hoverButtonsRoadcondition,
          hoverButtonsSetting, layout3tab, layoutScroll, loadingExceptionView,
          loadingExceptionViewContain, loadingExceptionViewContainToolbar, locationIcon,
          navirouteresultScrolling, nodesEditlayoutEditAddnode, nodesEditlayoutEditAddnodeImage,
          nodesEditlayoutEditAddnodeText, nodesEditlayoutEditBack, nodesEditlayoutEditDone,
          nodesEditlayoutEditExchange, nodesEditlayoutEditLayout, nodesEditlayoutEditRecycler,
          nodesEditlayoutNormalAddnode, nodesEditlayoutNormalBack, nodesEditlayoutNormalExchange,
          nodesEditlayoutNormalLayout, nodesEditlayoutNormalRecycler, nodesLayout, preferButton,
          preferLayout, preferPopupClose, preferPopupLayout, preferPopupLayoutTitle,
          preferPopupRecycler, routeDetailCrossingRecycler, routeDetailItemVariantLayout,
          routeDetailItems, routeDetailLoad, routeDetailLoadFailure, routeDetailLoadFailureDesc,
          routeDetailLoadLayout, binding_routerDetailItem0, binding_routerDetailItem1,
          binding_routerDetailItem2, binding_routerDetailItemVariant, routerDetailItemVariantSpace,
          routerDetailLoadImage, truckImage, truckText, vehicleTypeBottonLine, vehicleTypeCar,
          vehicleTypeTruck);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, of the form package:type/entry, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the fixed prefix followed by that
    // name. For example, if btn_start_navi and carImage exist but carText does not, id still holds
    // carText's id, and the message ends in the resource name whose entry is carText.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
