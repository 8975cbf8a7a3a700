/*
 * Lets the user pick a place on a map and hands it back to the calling activity through setResult.
 * onCreate builds the views, creates the reverse geocoder and suggestion search, then either shows
 * a privacy dialog or goes on to the permission prompts and a foreground location client. A
 * separate LocationManager supplies a fix that places the single marker and starts a reverse
 * geocode. Map drags and map POI taps move that marker and geocode again. Reverse-geocode results
 * fill poiList and typed keywords fill searchPoiList through suggestion search. One adapter,
 * shared by both lists, reads whichever layout is visible, and the confirm button returns the
 * selected entry's coordinates, address, name and region.
 */
package com.dorlarex.serviceplatform.supplier.login.map;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.dorlarex.serviceplatform.supplier.commonsdk.location.LocationInfo;
import com.dorlarex.serviceplatform.supplier.commonsdk.location.LocationManager;
import com.dorlarex.serviceplatform.supplier.commonsdk.location.OnLocationListener;
import com.dorlarex.serviceplatform.supplier.commonsdk.util.MapGetLocationUtils;
import com.dorlarex.serviceplatform.supplier.login.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All state lives in activity fields shared by the map, geocoder and search callbacks, and by the
 * adapter. Callbacks therefore read whatever the latest result left behind.
 */
public class ForegroundActivity extends Activity {
    private MapView mMapView = null;

    private BaiduMap mBaiduMap;
    private ConstraintLayout lbslayout;
    private ConstraintLayout lbssearchlayout;
    private TextView lbssearchcancel;
    RecyclerView mRecyclerView;
    RecyclerView searRecycleView;

    private NotificationUtils mNotificationUtils;
    private Notification notification;

    private String permissionInfo;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult only forwards to
     * super, so this code is never compared.
     */
    private final int SDK_PERMISSION_REQUEST = 127;

    /**
     * Cleared by the first fix in MyLocationListener, so only that fix moves the camera.
     */
    private boolean isFirstLoc = true;//是否首次定位
    private MyLocationListener myLocationListener = new MyLocationListener();
    /**
     * Starts false, so the first initCreate call turns foreground location on and starts the
     * client; a second call on the same instance would turn it off and stop it.
     */
    private boolean isEnableLocInForeground = false;

    MapGetLocationUtils callback;

    /**
     * Visible-area padding applied by addView: zero on the left, top and right, and 500 pixels on
     * the bottom.
     */
    private final static int paddingLeft = 0;  //设置地图的可视区域左边距
    private final static int paddingRight = 0; //设置地图的可视区域右边距
    private final static int paddingTop = 0; //设置地图的可视区域上边距
    private final static int paddingBottom = 500; //设置地图的可视区域下边距

    /**
     * Dialog types for showMissingPermissionDialog: DIALOG_KEY_BACK sends the user to the home
     * screen, while any other type just dismisses.
     */
    private final int DIALOG_KEY_BACK = 1;
    private final int DIALOG_PERMISSION = 2;
    private LocationClient mClient;


    /**
     * Last known position, overwritten by both LocationManager successes and MyLocationListener
     * fixes.
     */
    private LatLng mPoint;
    private double mLat, mLong;
    private GeoCoder mCoder;
    /**
     * One option object reused for every reverse geocode; each caller sets location just before
     * the request, and the page size of 20 is set once in initData.
     */
    private ReverseGeoCodeOption geoOption;
    /**
     * Nearby POIs from the latest reverse geocode, shown while lbslayout is visible; the first
     * entry is always the selected one.
     */
    List<PoiModel> poiList = new ArrayList<>();
    /**
     * Suggestion results for the current keyword, shown while lbssearchlayout is visible; the
     * first entry is selected.
     */
    List<SugPoiModel> searchPoiList = new ArrayList<>();
    /**
     * Created on the first LocationManager success and null before it, so map drags are ignored
     * until then.
     */
    private Marker marker = null;
    /**
     * Region of the latest reverse geocode of the marker position, attached to the result when
     * confirming from the nearby list.
     */
    private String province = null;
    private String city = null;
    private String area = null;
    private PoiSearch mPoiSearch = null;
    private PoiCitySearchOption poiOption = null;
    /**
     * City from LocationManager that scopes suggestion searches; it stays null until the first
     * success.
     */
    private String currentCity = null;
    private SuggestionSearch mSuggestionSearch = null;
    private SuggestionSearchOption sugOption = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before initData and the location callbacks, because those callbacks
        // use mBaiduMap and mRecyclerView, which are assigned there.
        setContentView(R.layout.login_activity_home);
        initViews();

        // Creates mCoder, geoOption and the suggestion search, which the map and location
        // callbacks use.
        initData();

        // The "privacy_dialog" key is written only when the user agrees, so a user who declines
        // sees the dialog again on the next launch.
        if (!Utils.contains(this, "privacy_dialog")) {
            createPrivacyDialog();
        } else {
            // This branch starts the location client whatever the stored status is; the boolean
            // goes only to initSDK.
            initSDK(Utils.getString(this, "privacy_status").equals("1") ? true : false);
            initCreate();
        }

        OnLocationListener listener = new OnLocationListener() {
            @Override
            public void onSuccess(LocationInfo locationInfo, BDLocation bdLocation) {
                // Builds the point from the fix, records its city for suggestion searches, and
                // reverse-geocodes it to fill poiList.
                mPoint = new LatLng(locationInfo.getLatitude(), locationInfo.getLongitude());
                currentCity = locationInfo.getCity();
                geoOption.location(mPoint);
                mCoder.reverseGeoCode(geoOption);
                // Only the first success creates the marker; later successes still geocode but
                // leave the marker where it is.
                if (marker == null) {
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.drawable.login_map_marka);
                    // add marker overlay
                    MarkerOptions option = new MarkerOptions()
                            .position(mPoint)
                            .icon(bitmap);
                    // addOverlay returns the generic overlay type; the cast holds because the
                    // options passed are MarkerOptions.
                    marker = (Marker) mBaiduMap.addOverlay(option);
                }

            }

            @Override
            public void onFailure() {
                Log.d("12334555555", "定位失败了哈");
            }
        };

        // Runs independently of mClient, so the marker and nearby list can appear even when the
        // foreground client was never created.
        new LocationManager(this, listener).start();

    }

    /**
     * Sets up the two asynchronous searches whose listeners rebuild poiList and searchPoiList and
     * then refresh the shared adapter.
     */
    private void initData() {
        mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(listener);
        geoOption = new ReverseGeoCodeOption();
        // Caps the POIs returned per reverse geocode at 20, which bounds poiList.
        geoOption.pageSize(20);

        mSuggestionSearch = SuggestionSearch.newInstance();
        sugOption = new SuggestionSearchOption();

        OnGetSuggestionResultListener suggestionResultListener = new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                // Rebuilds the list from scratch, selecting only index 0; an empty suggestion
                // result leaves searchPoiList empty.
                searchPoiList.clear();
                for (int i = 0; i < suggestionResult.getAllSuggestions().size(); i++) {
                    SuggestionResult.SuggestionInfo info = suggestionResult.getAllSuggestions().get(i);
                    SugPoiModel model = new SugPoiModel();
                    if (i == 0) {
                        model.isSelected = true;
                    }
                    model.item = info;
                    searchPoiList.add(model);
                }
                // mRecyclerView and searRecycleView share one MyAdapter, so this single notify
                // refreshes whichever list is visible.
                mRecyclerView.getAdapter().notifyDataSetChanged();

            }
        };
        mSuggestionSearch.setOnGetSuggestionResultListener(suggestionResultListener);
    }

    /**
     * Field initializers run during construction, before onCreate, so this listener exists when
     * initData registers it.
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // On a null or failed result, poiList and the province, city and area fields keep
            // their previous values.
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            String addr = reverseGeoCodeResult.getAddress();
            int acode = reverseGeoCodeResult.getAdcode();
            // These region fields describe the geocoded point (the map center or tapped POI), not
            // the individual POI picked later.
            province = reverseGeoCodeResult.getAddressDetail().province;
            city = reverseGeoCodeResult.getAddressDetail().city;
            area = reverseGeoCodeResult.getAddressDetail().district;
            // Rebuilt with the first POI selected, so the confirm button returns entry 0 unless
            // isSelected is changed elsewhere.
            poiList.clear();
            for (int i = 0; i < reverseGeoCodeResult.getPoiList().size(); i++) {
                PoiInfo info = reverseGeoCodeResult.getPoiList().get(i);
                PoiModel model = new PoiModel();
                if (i == 0) {
                    model.isSelected = true;
                }
                model.item = info;
                poiList.add(model);
            }
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    };

    private void initCreate() {
        /***
         * 初始化定位sdk，建议在Application中创建
         */
        try {
            // If construction throws, mClient stays null and every later use is skipped by the
            // null checks that follow.
            mClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("baidu_location", "onCreate: ForegroundActivity mClient = " + mClient);
        LocationClientOption option = new LocationClientOption();
        // Requests a fix every 5000 ms in bd09ll coordinates, with address data and GPS enabled;
        // these periodic fixes reach MyLocationListener.
        option.setScanSpan(5000);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        if (null != mClient) {
            mClient.setLocOption(option);
            mClient.registerLocationListener(myLocationListener);
        }

        /**
         * 适配Android 8限制后台定位功能，显示通知栏消息
         */
        //创建NotificationUtils

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationUtils = new NotificationUtils(this);
            Notification.Builder builder = mNotificationUtils.getAndroidChannelNotification
                    ("适配android 8限制后台定位功能", "正在后台定位");
            notification = builder.build();
        } else {
            Notification.Builder builder = new Notification.Builder(this);
            // Tapping the notification reopens this activity; request code and flags are both 0.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, ForegroundActivity.class), 0);
            builder.setContentIntent(pendingIntent)
                    .setContentTitle("适配android 8限制后台定位功能")
                    .setSmallIcon(R.drawable.login_icon_back)
                    .setContentText("正在后台定位")
                    .setWhen(System.currentTimeMillis());
            notification = builder.build();
        }
        // Replaces the notification's defaults so only the default sound is used.
        notification.defaults = Notification.DEFAULT_SOUND;//获取默认铃声

        if (null != mClient) {
            // Toggle on isEnableLocInForeground; since initCreate runs once per instance, the else
            // branch is the one normally taken.
            if (isEnableLocInForeground == true) {
                //关闭前台定位服务
                mClient.disableLocInForeground(true);
                isEnableLocInForeground = false;
                mClient.stop();
            } else {
                // Runs location as a foreground service under notification id 1, then starts the
                // periodic fixes.
                mClient.enableLocInForeground(1, notification);
                isEnableLocInForeground = true;
                mClient.start();
            }
        }
    }

    /**
     * 隐私政策弹窗
     */
    private void createPrivacyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Message text ending with the policy title, which the pattern below turns into a link.
        SpannableStringBuilder spannable = new SpannableStringBuilder("为进一步加强对最终用户个人信息的安全保护措施, 请仔细阅读如下隐私政策并确认是否同意：\n《服务隐私政策》");

        Pattern pattern_anquan = Pattern.compile("《服务隐私政策》");
        Matcher matcher_abouts_anquan = pattern_anquan.matcher(spannable);
        // Every occurrence of the title gets its own color and click span; the text holds exactly
        // one.
        while (matcher_abouts_anquan.find()) {
            setClickableSpan(spannable, matcher_abouts_anquan);
        }

        View textview = View.inflate(this, R.layout.login_notify_privacy_text, null);
        TextView textView = (TextView) textview.findViewById(R.id.notify_text);
        textView.setText(spannable);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        builder.setView(textview);

        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Agreeing records both keys, so later launches skip the dialog and start location
                // directly.
                initSDK(true);
                Utils.putString(ForegroundActivity.this, "privacy_dialog", "privacy_dialog");
                Utils.putString(ForegroundActivity.this, "privacy_status", "1");
                initCreate();
                SensorsDataAutoTrackHelper.trackDialog(dialog, whichButton);
            }
        });
        builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining still shows the permission prompts but never calls initCreate, so
                // mClient stays null for this instance.
                initSDK(false);
                Utils.putString(ForegroundActivity.this, "privacy_status", "0");
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        AlertDialog alertDialog = builder.create();
        // Not cancelable, so back or an outside tap cannot close it without a choice.
        alertDialog.setCancelable(false);
        alertDialog.show();

        Button btn_positive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button btn_negative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        // Both buttons get the same params object with weight 10, so they split the row equally;
        // the cast requires the buttons' parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btn_positive.getLayoutParams();
        layoutParams.weight = 10;
        btn_positive.setLayoutParams(layoutParams);
        btn_negative.setLayoutParams(layoutParams);
    }

    private void initSDK(boolean isAgree) {
        onUsePermission();
        getPersimmions();
    }

    /**
     * 设置服务协议点击事件
     */
    private void setClickableSpan(SpannableStringBuilder spannable, Matcher matcher) {
        // Offsets of the matched title within spannable; both spans cover exactly this range.
        int start = matcher.start();
        int end = matcher.end();
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the policy page in whatever app handles ACTION_VIEW for the URI.
                Uri uri = Uri.parse("https://lbsyun.baidu.com/index.php?title=openprivacy");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the default link underline; the color comes from the ForegroundColorSpan
                // set below.
                ds.setUnderlineText(false);
            }
        };
        // Exclusive-exclusive keeps the color from spreading to text inserted at either edge of
        // the title.
        spannable.setSpan(new ForegroundColorSpan(0xFF00FFFF), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(clickable, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

// ---------------------------下面是一些关于位置服务的权限处理-----------------------------------

    @TargetApi(23)
    private void getPersimmions() {
        // @TargetApi only silences lint; checkSelfPermission and requestPermissions themselves
        // need API 23 or later.
        ArrayList<String> permissions = new ArrayList<String>();
        // 定位精确位置
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // addPermission returns true when the permission is already granted or a rationale should
        // be shown; only a false return means it was queued for the request.
        if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
        }

        // Requests only what is missing; when everything is granted, no system prompt appears.
        if (permissions.size() > 0) {
            requestPermissions(permissions.toArray(new String[permissions.size()]),
                    SDK_PERMISSION_REQUEST);
        }
    }

    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        // Ungranted with no rationale needed: queue it and return false; ungranted with a
        // rationale: return true without queuing.
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Grants and denials are passed to super only; nothing here reacts to the outcome.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void onUsePermission() {
        // The key is stored before the dialog is shown, so the explanation appears at most once
        // per install.
        if (!Utils.contains(this, "permission_dialog")) {
            Utils.putString(this, "permission_dialog", "permission_dialog");
            showMissingPermissionDialog("定位SDK DEMO在使用时需要申请以下权限：",
                    "1、定位权限，用于定位功能测试。\n" +
                            "2、读写权限，用于写入离线定位数据。\n",
                    DIALOG_PERMISSION);
        }
    }

    /**
     * Non-cancelable dialog with a single button whose action depends on type.
     */
    private void showMissingPermissionDialog(String title, String message, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                if (type == DIALOG_KEY_BACK) {
                    // ACTION_MAIN with CATEGORY_HOME brings up the launcher, leaving this activity
                    // in the background.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    startActivity(intent);
                } else {
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, i);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling mMapView after its own onDestroy makes MyLocationListener drop any fix that
        // arrives later.
        mMapView.onDestroy();
        mMapView = null;
        marker = null;
        // mClient is null when construction failed or the privacy dialog was declined; otherwise
        // it removes the foreground notification, detaches the listener and stops.
        if (null != mClient) {
            mClient.disableLocInForeground(true);
            mClient.unRegisterLocationListener(myLocationListener);
            mClient.stop();
        }
        // Both were created unconditionally in initData, so they are non-null here.
        mSuggestionSearch.destroy();
        mCoder.destroy();

    }

    /**
     * Builds the two-mode UI. Exactly one of lbslayout and lbssearchlayout is visible, and the
     * adapter and confirm button choose their data by that visibility.
     */
    private void initViews() {
        lbssearchlayout = (ConstraintLayout) findViewById(R.id.lbs_search_layout);
        lbslayout = (ConstraintLayout) findViewById(R.id.lbs_layout);
        lbssearchcancel = (TextView) findViewById(R.id.lbs_search_cancel);
        // Starts in nearby mode, so the shared adapter first binds poiList.
        lbslayout.setVisibility(View.VISIBLE);
        lbssearchlayout.setVisibility(View.GONE);
        EditText lbssearcheditext = (EditText) findViewById(R.id.lbs_search_edit);
        // Cancel returns to nearby mode; the adapter binds poiList on its next layout pass.
        lbssearchcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lbslayout.setVisibility(View.VISIBLE);
                lbssearchlayout.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Tapping the nearby header switches to search mode.
        lbslayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lbslayout.setVisibility(View.GONE);
                lbssearchlayout.setVisibility(View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mMapView = (MapView) findViewById(R.id.bmapView);

        BaiduMap.OnMapClickListener mapClickListener = new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A plain map tap only recenters; unlike a POI tap it neither moves the marker nor
                // geocodes here.
                MapStatus ms = new MapStatus.Builder().target(latLng).build();
                MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(ms);
                mBaiduMap.setMapStatus(u);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                // Moves the marker to the tapped POI, if the marker exists yet, then recenters and
                // reverse-geocodes there to refresh poiList.
                if (marker != null) {
                    marker.setPosition(mapPoi.getPosition());
                }
                MapStatus ms = new MapStatus.Builder().target(mapPoi.getPosition()).build();
                MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(ms);
                mBaiduMap.setMapStatus(u);
                geoOption.location(mapPoi.getPosition());
                mCoder.reverseGeoCode(geoOption);
            }
        };

        /**
         * 获取地图控制器
         */
        mBaiduMap = mMapView.getMap();

        /**
         * 开启地图定位图层
         */
        mBaiduMap.setMyLocationEnabled(true);

        mBaiduMap.setOnMapClickListener(mapClickListener);

        //设置地图可视区域变化监听器
        BaiduMap.OnMapStatusChangeListener mapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Before the first LocationManager success there is no marker, so camera changes
                // neither move it nor trigger a geocode.
                if (marker == null) {
                    return;
                }
                // Keeps the marker at the new map center and reverse-geocodes that center, so the
                // nearby list follows the dragged map.
                marker.setPosition(mapStatus.target);
                Log.d("66666666666666", "地图拖动完成");
                geoOption.location(mapStatus.target);
                mCoder.reverseGeoCode(geoOption);
            }
        };
        mBaiduMap.setOnMapStatusChangeListener(mapStatusChangeListener);


        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visible layout decides which list the confirmation reads from.
                if (lbslayout.getVisibility() == View.VISIBLE) {
                    for (int i = 0; i < poiList.size(); i++) {
                        PoiModel model = poiList.get(i);
                        // Every selected entry sets the result and calls finish; the listeners
                        // mark only index 0, so that entry's data is returned.
                        if (model.isSelected) {
                            Intent intent = new Intent();
                            intent.putExtra("latitude", model.item.location.latitude);
                            intent.putExtra("longitude", model.item.location.longitude);
                            intent.putExtra("detail", model.item.address);
                            // Region fields come from the latest reverse geocode of the map
                            // center, not from this POI.
                            intent.putExtra("province", province);
                            intent.putExtra("city", city);
                            intent.putExtra("area", area);
                            intent.putExtra("name", model.item.name);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                } else if (lbssearchlayout.getVisibility() == View.VISIBLE) {
                    // In search mode the region is unknown, so it is looked up from the
                    // suggestion's point before the activity finishes.
                    for (int i = 0; i < searchPoiList.size(); i++) {
                        SugPoiModel model = searchPoiList.get(i);
                        if (model.isSelected) {
                            Intent intent = new Intent();
                            intent.putExtra("latitude", model.item.pt.latitude);
                            intent.putExtra("longitude", model.item.pt.longitude);
                            intent.putExtra("detail", model.item.address);
                            intent.putExtra("name", model.item.key);
                            // The lookup is asynchronous; setResult and finish run in its
                            // callbacks, not in this click handler.
                            LBSLocationToAddress locationToAddress = new LBSLocationToAddress();
                            locationToAddress.setOnReceiveDataListener(new LBSLocationToAddressListener() {
                                @Override
                                public void onSuccess(LocationModel2 model) {
                                    intent.putExtra("province", model.province);
                                    intent.putExtra("city", model.city);
                                    intent.putExtra("area", model.district);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }

                                @Override
                                public void onFailure() {
                                    // On failure the result still carries OK, coordinates, detail
                                    // and name, but no province, city or area extras.
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                            locationToAddress.start(model.item.pt.latitude, model.item.pt.longitude);
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult here, so the caller receives the default RESULT_CANCELED.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.lbs_list);
        // One adapter instance backs both RecyclerViews, and its visibility checks decide which
        // list it shows.
        MyAdapter adpater = new MyAdapter();
        mRecyclerView.setAdapter(adpater);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        lbssearcheditext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a suggestion request for the whole text, scoped to currentCity;
                // each response replaces searchPoiList.
                String keyword = s.toString();
                sugOption.city(currentCity).keyword(keyword);
                mSuggestionSearch.requestSuggestion(sugOption);
            }
        });
        searRecycleView = (RecyclerView) findViewById(R.id.lbs_search_list);
        searRecycleView.setAdapter(adpater);
        LinearLayoutManager managerSearch = new LinearLayoutManager(this);
        searRecycleView.setLayoutManager(managerSearch);


        // Must be set before any bind, because onBindViewHolder calls this listener without a null
        // check.
        adpater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public View.OnClickListener onItemClick(final int position) {
                Log.d("1111111111111", "点击了cell");
                // Returns null, so each row's click listener is cleared and tapping a row does not
                // change the selection.
                return null;
            }
        });

    }

    /**
     * Holds a row's title, address and the check icon that marks the selected entry.
     */
    class MyViewHoder extends RecyclerView.ViewHolder {
        TextView mTitleTv;
        TextView mTitleContent;
        ImageView chose;

       public MyViewHoder(View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.textView);
            mTitleContent = itemView.findViewById(R.id.textView2);
            chose = itemView.findViewById(R.id.chose);
        }
    }
    /**
     * Reads poiList or searchPoiList at bind and count time according to which layout is visible.
     */
    class MyAdapter extends RecyclerView.Adapter<MyViewHoder> {
        private OnItemClickListener mOnItemClickListener = null;

        void setOnItemClickListener(OnItemClickListener listener) {
            mOnItemClickListener = listener;
        }

        @Override
        public MyViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = View.inflate(ForegroundActivity.this, R.layout.login_poi_item_list, null);
            MyViewHoder viewHoder = new MyViewHoder(view);
            return viewHoder;
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHoder holder, int position) {
            // Uses the same visibility rule as getItemCount, so positions always index the list
            // that was counted.
            if (lbslayout.getVisibility() == View.VISIBLE) {
                PoiModel model = poiList.get(position);
                holder.mTitleTv.setText(model.item.name);
                holder.mTitleContent.setText(model.item.address);
                if (model.isSelected) {
                    holder.chose.setVisibility(View.VISIBLE);
                } else {
                    holder.chose.setVisibility(View.GONE);
                }
            } else if(lbssearchlayout.getVisibility() == View.VISIBLE) {
                SugPoiModel model = searchPoiList.get(position);
                holder.mTitleTv.setText(model.item.key);
                holder.mTitleContent.setText(model.item.address);
                if (model.isSelected) {
                    holder.chose.setVisibility(View.VISIBLE);
                } else {
                    holder.chose.setVisibility(View.GONE);
                }
            } else {
                SugPoiModel model = searchPoiList.get(position);
                holder.mTitleTv.setText(model.item.key);
                holder.mTitleContent.setText(model.item.address);
                if (model.isSelected) {
                    holder.chose.setVisibility(View.VISIBLE);
                } else {
                    holder.chose.setVisibility(View.GONE);
                }
            }
            // Calls onItemClick on every bind; the View.OnClickListener it returns becomes the
            // row's click handler.
            holder.itemView.setOnClickListener(mOnItemClickListener.onItemClick(position));
        }



        @Override
        public int getItemCount() {
            // Must agree with the branches in onBindViewHolder, otherwise positions would index
            // the wrong list.
            if (lbslayout.getVisibility() == View.VISIBLE) {
                return poiList.size();
            } else if (lbssearchlayout.getVisibility() == View.VISIBLE){
                return searchPoiList.size();
            }
            return searchPoiList.size();
        }
    }

    /**
     * Applies the padding constants to the map's visible area; the parameter is not read.
     */
    private void addView(MapView mapView) {
        mBaiduMap.setViewPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity's resume and pause forwarded to it.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

//--------------------------------------------------------------------------------------------

    /**
     * 实现实位回调监听
     */
    class MyLocationListener extends BDAbstractLocationListener {
        /**
         * Receives mClient's periodic fixes, draws them on the location layer and records mPoint;
         * it never moves the marker or geocodes.
         */
        @Override
        public void onReceiveLocation(final BDLocation location) {
            //Receive Location
            if (location == null || mMapView == null) {
                return;
            }

            // Accuracy radius and direction come straight from the fix, so the location dot shows
            // its uncertainty and heading.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // Only the first fix animates the camera to zoom 18, so later fixes leave the map
            // where the user moved it.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            // Overwrites mPoint on every fix, including fixes after LocationManager set it.
            mPoint = new LatLng(location.getLatitude(),
                    location.getLongitude());

        }

    }
}
