/*
 * Lets the user pick a location on a Baidu map and hands it back to the caller as activity-result
 * extras. Location fixes from locationManager centre the map and place a single marker. They also
 * start a reverse geocode whose listener fills poiList, with the first entry preselected, and the
 * province, city and area names and ids. Dragging the map or tapping a map POI runs that reverse
 * geocode again. Typing in the search box requests suggestions for currentCity into searchPoiList,
 * and one MyAdapter shows either list depending on which layout is visible. Starting location
 * waits on a privacy consent stored through Utils.
 */
package com.dorlarex.serviceplatform.supplier.web.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import android.widget.Toast;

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
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.base.BaseActivity;
import com.dorlarex.serviceplatform.supplier.commonsdk.util.MapGetLocationUtils;
import com.dorlarex.serviceplatform.supplier.web.R;
import com.dorlarex.serviceplatform.supplier.web.data.LocationModel2;
import com.dorlarex.serviceplatform.supplier.web.data.PoiModel;
import com.dorlarex.serviceplatform.supplier.web.data.SugPoiModel;
import com.dorlarex.serviceplatform.supplier.web.util.LBSLocationToAddress;
import com.dorlarex.serviceplatform.supplier.web.util.LBSLocationToAddressListener;
import com.dorlarex.serviceplatform.supplier.web.util.MapOnItemClickListener;
import com.dorlarex.serviceplatform.supplier.web.util.NotificationUtils;
import com.dorlarex.serviceplatform.supplier.web.util.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 地图选点：定位当前位置（BD09经纬度坐标），逆地理编码获取周边POI，支持关键字搜索，选中后返回地址信息
 */

public class MapActivity extends BaseActivity {

    private MapView mMapView;
    /**
     * Registered on mClient, but its onReceiveLocation body is empty, so the map and lists are
     * driven by locationManager's callback, not by this client.
     */
    private MyLocationListener myLocationListener = new MyLocationListener();
    private LocationClient mClient;
    private NotificationUtils mNotificationUtils;
    private Notification notification;
    private BaiduMap mBaiduMap;
    private boolean isFirstLoc = true;
    /**
     * Latest located point, set only by the first two location callbacks; the marker is first
     * placed here.
     */
    private LatLng mPoint;
    private double mLat;
    private double mLong;
    RecyclerView mRecyclerView;
    RecyclerView searRecycleView;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult does not inspect it.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    private String permissionInfo;
    /**
     * Dialog types for showMissingPermissionDialog; onUsePermission passes DIALOG_PERMISSION.
     */
    private final int DIALOG_KEY_BACK = 1;
    private final int DIALOG_PERMISSION = 2;
    /**
     * Read and flipped by initCreate: false means the next call enables foreground location and
     * starts mClient, true means it disables and stops it.
     */
    private boolean isEnableLocInForeground = false;
    private ConstraintLayout lbslayout;
    private ConstraintLayout lbssearchlayout;
    private TextView lbssearchcancel;
    /**
     * POIs around the map centre from the latest successful reverse geocode; the item-click
     * handler keeps at most one entry isSelected, and the confirm button returns that entry.
     */
    List<PoiModel> poiList = new ArrayList();
    /**
     * Suggestions for the current search text, rebuilt on every suggestion callback with entries
     * tagged 城市 left out.
     */
    List<SugPoiModel> searchPoiList = new ArrayList();
    private Marker marker = null;
    /**
     * Region names and six-digit ids from the latest reverse geocode; they are attached to
     * whichever POI is confirmed, not stored per POI.
     */
    private String province = null;
    private String provinceId = null;
    private String city = null;
    private String cityId = null;
    private String area = null;
    private String areaId = null;
    private GeoCoder mCoder;
    private PoiSearch mPoiSearch = null;
    private PoiCitySearchOption poiOption = null;
    /**
     * City from a location fix; suggestion searches are scoped to it and refused while it is still
     * null.
     */
    private String currentCity = null;
    private SuggestionSearch mSuggestionSearch = null;
    private SuggestionSearchOption sugOption = null;
    /**
     * Counts handled location fixes; only the first two recentre the map and trigger a reverse
     * geocode.
     */
    private int locationNum = 0;

    MapGetLocationUtils callback;
    private LocationManager locationManager;
    /**
     * Order matters: views first (mBaiduMap, mRecyclerView), then initData (GeoCoder, geoOption
     * and suggestion search), then consent handling, then the location manager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        initViews();
        initData();
        // The privacy_dialog key is written only when the user agrees, so the consent dialog keeps
        // appearing on each creation until then. Once the key exists, the permission prompts and
        // the foreground LocationClient start directly.
        if (!Utils.contains(this, "privacy_dialog")) {
            createPrivacyDialog();// 合规弹框
        } else {
            initSDK(Utils.getString(this, "privacy_status").equals("1") ? true : false);// SDK 初始化
            initCreate();
        }

        OnLocationListener onLocationListener = new OnLocationListener() {
            @Override
            public void onSuccess(LocationInfo info, BDLocation locData) {

                //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果

                if (locationNum < 2) {
                    mPoint = new LatLng(info.getLatitude(), info.getLongitude());
                    currentCity = info.getCity();
                    // The result arrives asynchronously in listener, which rebuilds poiList and
                    // the region fields.
                    geoOption.location(mPoint);
                    mCoder.reverseGeoCode(geoOption);
                    locationNum++;

                    if (locData != null) {
                        // 如果不显示定位精度圈，将accuracy赋值为0即可
                        if (mMapView != null) {
                            MyLocationData locationData = new MyLocationData.Builder()
                                    .accuracy(locData.getRadius()) // 设置定位数据的精度信息，单位：米
                                    .direction(locData.getDirection()) // 此处设置开发者获取到的方向信息，顺时针0-360
                                    .latitude(locData.getLatitude())
                                    .longitude(locData.getLongitude())
                                    .build();
                            // Feeds the location dot of the location layer that initViews enables.
                            mBaiduMap.setMyLocationData(locationData);
                            LatLng ll = new LatLng(locData.getLatitude(),
                                    locData.getLongitude());
                            MapStatus.Builder builder = new MapStatus.Builder();
                            // Centres on the fix at zoom level 18 with an animation.
                            builder.target(ll).zoom(18.0f);
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        }
                    }
                }

                // The marker is created once, at mPoint, and afterwards only moved by the map
                // listeners; onDestroy clears the reference.
                if (marker == null) {
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.login_map_marka);
                    //构建MarkerOption，用于在地图上添加Marker
                    MarkerOptions option = new MarkerOptions()
                            .position(mPoint)
                            .icon(bitmap);
                    //在地图上添加Marker，并显示
                    marker = (Marker) mBaiduMap.addOverlay(option);
                }
            }

            @Override
            public void onFailure() {
                Toast.makeText(getApplicationContext(), "定位失败，请检查是否开启了定位功能", 300).show();
            }
        };
        // Created after initData because its callback uses mCoder and geoOption. It starts only
        // once the user has agreed to the privacy dialog.
        locationManager = new LocationManager(this,onLocationListener);
        // Starts immediately only with a stored consent of 1; otherwise the agree button of the
        // privacy dialog starts it.
        if (Utils.contains(this, "privacy_dialog") && "1".equals(Utils.getString(this, "privacy_status"))) {
            locationManager.start();
        }
    }

    /**
     * Creates the GeoCoder and the suggestion search with their result listeners. Reverse geocodes
     * ask for 20 POIs per page.
     */
    private void initData() {

        mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(listener);
        //Geo搜索
        geoOption = new ReverseGeoCodeOption();
        geoOption.pageSize(20);

        mSuggestionSearch = SuggestionSearch.newInstance();
        sugOption = new SuggestionSearchOption();
        OnGetSuggestionResultListener suggestionListener = new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {

                // Clearing first means a status-2 or empty result leaves the search list empty
                // rather than stale.
                searchPoiList.clear();

                if (suggestionResult.status == 2) {

                } else {

                    if (suggestionResult.getAllSuggestions().size() > 0) {

                        for (int i = 0; i < suggestionResult.getAllSuggestions().size(); i++) {
                            SuggestionResult.SuggestionInfo info = suggestionResult.getAllSuggestions().get(i);
                            // Entries tagged 城市 are skipped; the rest are wrapped in SugPoiModel
                            // and kept in result order.
                            if (!info.tag.equals("城市")) {
                                SugPoiModel poiModel = new SugPoiModel();
                                poiModel.item = info;
                                searchPoiList.add(poiModel);
                            }
                        }

                        if (searchPoiList.size() > 0) {
                            // Preselecting the first suggestion lets the confirm button return a
                            // result without any tap.
                            searchPoiList.get(0).isSelected = true;
                        }
                    }
                }

                // mRecyclerView and searRecycleView share one adapter, so this refreshes whichever
                // list is visible.
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        };
        mSuggestionSearch.setOnGetSuggestionResultListener(suggestionListener);
    }

    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

            // A null or failed result changes nothing, so poiList and the region fields keep the
            // previous geocode's values.
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                //详细地址获取失败
            } else {

                reverseGeoCodeResult.getAddress();
                int adcode = reverseGeoCodeResult.getAdcode();

                // An adcode of 0 also returns early and keeps the previous list and region fields.
                if (adcode == 0) {
                    return;
                }
                String id = String.valueOf(adcode);
                // Ids are derived by zeroing trailing digit pairs: adcode 110105 gives areaId
                // 110105, cityId "1101"+"00" = 110100 and provinceId "11"+"0000" = 110000. With
                // any other length the previous ids stay while the names below still update.
                if (id.length() == 6) {
                    areaId = id;
                    provinceId = id.substring(0, 2);
                    cityId = id.substring(0, 4);
                    provinceId = provinceId + "0000";
                    cityId = cityId + "00";
                }

                province = reverseGeoCodeResult.getAddressDetail().province;
                city = reverseGeoCodeResult.getAddressDetail().city;
                area = reverseGeoCodeResult.getAddressDetail().district;

                poiList.clear();
                // Rebuilds the list in result order and marks index 0 selected, so the confirm
                // button has a default.
                for (int i = 0; i < reverseGeoCodeResult.getPoiList().size(); i++) {
                    PoiInfo poi = reverseGeoCodeResult.getPoiList().get(i);
                    PoiModel poiModel = new PoiModel();
                    if (i == 0) {
                        poiModel.isSelected = true;
                    }
                    poiModel.item = poi;
                    poiList.add(poiModel);
                }
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    };

    /**
     * Shared by every reverse geocode; each caller sets its location right before calling
     * mCoder.reverseGeoCode.
     */
    private ReverseGeoCodeOption geoOption;

    /**
     * Builds and starts the Baidu LocationClient in foreground mode with a notification. If the
     * constructor throws, mClient stays null and every client step below is skipped, though the
     * notification is still built.
     */
    private void initCreate() {
        //通过LocationClient发起定位
        try {
            mClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("baidu_location", "onCreate: ForegroundActivity mClient = " + mClient);

        LocationClientOption option = new LocationClientOption();
        // Requests a fix every 5000 ms in BD09 latitude/longitude, with address data and GPS
        // turned on.
        int sp = 5000;
        option.setScanSpan(sp); //定位间隔，单位毫秒
        option.setCoorType("bd09ll"); //可选,如gcj02,gps,bd09,bd09ll
        option.setIsNeedAddress(true); //是否需要地址信息，默认为不需要，即参数为false,如果开发者需要获得当前点的地址信息，此处必须为true
        option.setOpenGps(true); //开启GPS

        if (mClient != null) {
            mClient.setLocOption(option);
            //注册监听函数
            mClient.registerLocationListener(myLocationListener);
        }

        // On Android 8.0 and later NotificationUtils supplies a channel notification; older
        // versions build one directly that opens this activity when tapped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //适配8.0服务，启动前台定位服务
            mNotificationUtils = new NotificationUtils(this);
            notification = mNotificationUtils.getAndroidChannelNotification("人保车服务获取你的位置用于上传门店信息", "正在后台定位").build();

        } else {

            Notification.Builder builder = new Notification.Builder(this);
            Intent notificationIntent = new Intent(this, MapActivity.class);
            PendingIntent intent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
            builder.setContentIntent(intent)
                    .setContentTitle("人保车服务获取你的位置用于上传门店信息")
                    .setSmallIcon(R.drawable.login_icon_back)
                    .setContentText("正在后台定位")
                    .setWhen(System.currentTimeMillis());
            notification = builder.build();// 获取构建好的通知
        }

        // Assigning rather than OR-ing leaves the default sound as the only default effect.
        notification.defaults = Notification.DEFAULT_SOUND;//设置为默认的声音


        if (mClient != null) {
            // Each call flips the state: the first enables foreground location with the
            // notification and starts the client, and a second call would disable and stop it.
            if (!isEnableLocInForeground) {
                mClient.enableLocInForeground(1, notification);
                isEnableLocInForeground = true;
                mClient.start(); //开始定位sdk
            } else {
                mClient.disableLocInForeground(true);
                isEnableLocInForeground = false;
                mClient.stop();
            }
        }

    }


    /**
     * Shows a non-cancelable consent dialog whose policy title is a tappable link. Agreeing stores
     * consent and starts location. Refusing stores status 0 without the privacy_dialog key, so the
     * dialog returns on the next onCreate.
     */
    private void createPrivacyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        SpannableStringBuilder privacySb = new SpannableStringBuilder("为进一步加强对最终用户个人信息的安全保护措施, 请仔细阅读如下隐私政策并确认是否同意：\n" + "《服务隐私政策》");
        Pattern pattern = Pattern.compile("《服务隐私政策》");
        Matcher matcher = pattern.matcher(privacySb);
        // Each match of the policy title gets its own colour and click span.
        while (matcher.find()) {
            setClickableSpan(privacySb, matcher);
        }
        View view = View.inflate(this, R.layout.login_notify_privacy_text, null);
        TextView privacyText = view.findViewById(R.id.notify_text);
        privacyText.setText(privacySb);
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        builder.setView(view);

        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Consent is saved before initCreate and locationManager.start, so a later
                // onCreate takes the stored-consent path.
                initSDK(true);
                Utils.putString(MapActivity.this, "privacy_dialog", "privacy_dialog");
                Utils.putString(MapActivity.this, "privacy_status", "1");
                initCreate();
                if (locationManager != null) {
                    locationManager.start();
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                initSDK(false);
                Utils.putString(MapActivity.this, "privacy_status", "0");
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        Button yesButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button noButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        // The buttons exist only after show(). Both get the same LayoutParams object with weight
        // 10, so they split the row equally.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) yesButton.getLayoutParams();
        layoutParams.weight = 10;
        yesButton.setLayoutParams(layoutParams);
        noButton.setLayoutParams(layoutParams);
    }

    /**
     * Shows the one-time permission explanation, then requests any missing location and storage
     * permissions.
     */
    private void initSDK(boolean isInit) {
        onUsePermission();
        getPersimmions();
    }

    /**
     * Colours the matched range cyan and makes it clickable; a tap opens the map platform's
     * privacy page in a browsing app through ACTION_VIEW.
     */
    private void setClickableSpan(SpannableStringBuilder privacySb, Matcher matcher) {
        int start = matcher.start();
        int end = matcher.end();
        // 以下设置隐私政策关键字的颜色, 点击触发等相关操作.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Uri uri = Uri.parse("https://lbsyun.baidu.com/index.php?title=openprivacy");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);// 不显示下划线
            }
        };
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.CYAN);
        privacySb.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacySb.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * 检测权限并申请
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void getPersimmions() {
        // Fine and coarse location are added when not granted and storage goes through
        // addPermission. Everything collected is then asked for in one request, and nothing is
        // requested when the list stays empty.
        ArrayList<String> permissions = new ArrayList<>();

        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // A true result, meaning already granted or a rationale is due, only appends a note to
        // permissionInfo; storage joins the request only when this returns false.
        if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
        }


        if (permissions.size() > 0) {
            requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
        }
    }

    /**
     * Returns true without adding when the permission is held or the system says to show a
     * rationale. Returns false after adding it to the list for the batch request.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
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

    /**
     * The flag is written before the dialog shows, so the explanation appears only once while the
     * stored key remains, even if it is dismissed.
     */
    private void onUsePermission() {

        // 权限说明弹框只弹出一次
        if (!Utils.contains(this, "permission_dialog")) {
            Utils.putString(this, "permission_dialog", "permission_dialog");
            showMissingPermissionDialog("定位在使用时需要申请以下权限：", "1、定位权限，用于门店上传位置信息。。\n", DIALOG_PERMISSION);
        }
    }

    /**
     * 权限说明弹框，type 为 DIALOG_KEY_BACK 时点击确定返回桌面，否则关闭弹框
     */
    private void showMissingPermissionDialog(String title, String spannString, int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(spannString);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Launches the home screen in a new task; this activity itself is not finished.
                if (type == DIALOG_KEY_BACK) {
                    Intent home = new Intent(Intent.ACTION_MAIN);
                    home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    home.addCategory(Intent.CATEGORY_HOME);
                    MapActivity.this.startActivity(home);
                } else {
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        // Not cancelable, so only the button closes it.
        builder.setCancelable(false);

        builder.show();
    }


    /**
     * Destroys the map view before nulling it, so the null checks in onResume and onPause skip it.
     * The client is taken out of foreground mode, unregistered and stopped, then the suggestion
     * search, location manager and GeoCoder are released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        mMapView = null;
        marker = null;
        if (mClient != null) {
            mClient.disableLocInForeground(true);
            // 注销掉监听
            mClient.unRegisterLocationListener(myLocationListener);
            //停止定位服务
            mClient.stop();
        }
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
        if (locationManager != null) {
            locationManager.stop();
        }
        if (mCoder != null) {
            mCoder.destroy();
        }

    }

    /**
     * Starts with the nearby-POI layout shown. Tapping that layout swaps to the search layout, and
     * the cancel text swaps back. MyAdapter reads these visibilities on every bind, so they decide
     * which list both recycler views display.
     */
    private void initViews() {
        lbssearchlayout = findViewById(R.id.lbs_search_layout);
        lbslayout = findViewById(R.id.lbs_layout);
        lbssearchcancel = findViewById(R.id.lbs_search_cancel);
        lbslayout.setVisibility(View.VISIBLE);
        lbssearchlayout.setVisibility(View.GONE);

        EditText searchView = findViewById(R.id.lbs_search_edit);

        lbssearchcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lbslayout.setVisibility(View.VISIBLE);
                lbssearchlayout.setVisibility(View.GONE);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        lbslayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lbslayout.setVisibility(View.GONE);
                lbssearchlayout.setVisibility(View.VISIBLE);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 获取地图控件引用
        mMapView = findViewById(R.id.bmapView);
        //设置地图点击监听器
        BaiduMap.OnMapClickListener onMapClickListener = new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {


                // A plain map tap only recentres here, without moving the marker or geocoding.
                MapStatusUpdate msu1 = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).build());
                mBaiduMap.setMapStatus(msu1);

            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {


                // Tapping a map POI moves the marker and the centre there and reverse geocodes it,
                // which refreshes poiList.
                if (marker != null) {
                    marker.setPosition(mapPoi.getPosition());
                }
                //设置中心点
                MapStatusUpdate msu1 = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(mapPoi.getPosition()).build());
                mBaiduMap.setMapStatus(msu1);
                geoOption.location(mapPoi.getPosition());
                mCoder.reverseGeoCode(geoOption);
            }
        };

        mBaiduMap = mMapView.getMap();
        // 开启定位图层，可以定位自己的位置
        mBaiduMap.setMyLocationEnabled(true);
        //设置地图点击监听器
        mBaiduMap.setOnMapClickListener(onMapClickListener);
        //设置地图状态改变监听器
        BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Each finished drag or zoom moves the marker to the new centre and reverse
                // geocodes it, so poiList follows the map centre.
                if (marker != null) {
                    marker.setPosition(mapStatus.target);
                }
                //设置中心点
                Log.d("66666666666666", "地图拖动完成");
                geoOption.location(mapStatus.target);
                mCoder.reverseGeoCode(geoOption);
            }
        };
        mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In list mode the selected POI is returned with the shared region fields from the
                // last reverse geocode. If no entry is selected, for example when the list is
                // empty, nothing happens.
                if (lbslayout.getVisibility() == View.VISIBLE) {
                    for (int i = 0; i < poiList.size(); i++) {
                        PoiModel model = poiList.get(i);
                        if (model.isSelected) {
                            Intent intent = new Intent();
                            intent.putExtra("latitude", model.item.location.latitude);
                            intent.putExtra("longitude", model.item.location.longitude);
                            intent.putExtra("detail", model.item.address);
                            intent.putExtra("province", province);
                            intent.putExtra("city", city);
                            intent.putExtra("area", area);
                            intent.putExtra("name", model.item.name);
                            intent.putExtra("provinceId", provinceId);
                            intent.putExtra("cityId", cityId);
                            intent.putExtra("areaId", areaId);
                            setResult(RESULT_OK, intent);
                            MapActivity.this.finish();
                        }
                    }
                } else if (lbssearchlayout.getVisibility() == View.VISIBLE) {
                    for (int i = 0; i < searchPoiList.size(); i++) {
                        SugPoiModel model = searchPoiList.get(i);
                        if (model.isSelected) {
                            Intent intent = new Intent();
                            intent.putExtra("latitude", model.item.pt.latitude);
                            intent.putExtra("longitude", model.item.pt.longitude);
                            // Suggestions without an address fall back to "city-district" as the
                            // detail text, matching what the list row shows.
                            if (model.item.address.length() == 0) {
                                intent.putExtra("detail", model.item.city + "-" + model.item.district);
                            } else {
                                intent.putExtra("detail", model.item.address);
                            }

                            intent.putExtra("name", model.item.key);
                            // Region names and ids are looked up asynchronously for the
                            // suggestion's point. On failure the result is still RESULT_OK, but it
                            // carries only the coordinates, detail and name.
                            LBSLocationToAddress toAddress = new LBSLocationToAddress();
                            toAddress.setOnReceiveDataListener(new LBSLocationToAddressListener() {
                                @Override
                                public void onSuccess(LocationModel2 dataBean) {
                                    intent.putExtra("province", dataBean.province);
                                    intent.putExtra("city", dataBean.city);
                                    intent.putExtra("area", dataBean.district);
                                    intent.putExtra("provinceId", dataBean.provinceId);
                                    intent.putExtra("cityId", dataBean.cityId);
                                    intent.putExtra("areaId", dataBean.areaId);
                                    setResult(RESULT_OK, intent);
                                    MapActivity.this.finish();
                                }

                                @Override
                                public void onFailure() {
                                    setResult(RESULT_OK, intent);
                                    MapActivity.this.finish();
                                }
                            });
                            toAddress.start(model.item.pt.latitude, model.item.pt.longitude);
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Finishing without setResult gives the caller RESULT_CANCELED.
        findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MapActivity.this.finish();

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The same adapter instance is attached to searRecycleView below, so one notify refreshes
        // both views.
        mRecyclerView = findViewById(R.id.lbs_list);
        MyAdapter adapter = new MyAdapter();
        mRecyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                String text = editable.toString();

                // currentCity is set only by a location fix, so searching is refused with a toast
                // until one has arrived.
                if (currentCity==null){
                    Toast.makeText(getApplicationContext(), "请检查是否开启了定位功能", Toast.LENGTH_SHORT).show();
                    return;
                }

                // An empty box sends no request and keeps the previous suggestions on screen.
                if (!text.isEmpty()) {
                    sugOption.city(currentCity).keyword(text);
                    mSuggestionSearch.requestSuggestion(sugOption);
                }
            }
        });

        searRecycleView = findViewById(R.id.lbs_search_list);
        searRecycleView.setAdapter(adapter);
        LinearLayoutManager searmanager = new LinearLayoutManager(this);
        searRecycleView.setLayoutManager(searmanager);

        // Selection is exclusive: every item in the visible list is cleared, then the tapped one
        // is set and the list refreshed.
        adapter.setOnItemClickListener(new MapOnItemClickListener() {
            @Override
            public View.OnClickListener onItemClick(int position) {
                if (lbslayout.getVisibility() == View.VISIBLE) {
                    for (int i = 0; i < poiList.size(); i++) {
                        poiList.get(i).isSelected = false;
                    }

                    PoiModel model = poiList.get(position);
                    model.isSelected = true;

                    mRecyclerView.getAdapter().notifyDataSetChanged();

                } else if (lbssearchlayout.getVisibility() == View.VISIBLE) {
                    for (int i = 0; i < searchPoiList.size(); i++) {
                        searchPoiList.get(i).isSelected = false;
                    }

                    SugPoiModel model = searchPoiList.get(position);
                    model.isSelected = true;

                    searRecycleView.getAdapter().notifyDataSetChanged();
                }
                return null;
            }
        });

    }

    /**
     * Paddings applied by addView: a 500-pixel band at the bottom of the map view, with the other
     * sides left at 0.
     */
    private static final int paddingTop = 0;
    private static final int paddingLeft = 0;
    private static final int paddingRight = 0;
    private static final int paddingBottom = 500;

    /**
     * Applies the padding constants above to mBaiduMap.
     */
    private void addView(MapView mapView) {
        mBaiduMap.setViewPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }


    /**
     * Forwards the lifecycle to the map view; the guard matters because onDestroy nulls mMapView.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    /**
     * Same guard as onResume, for the pause callback.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    /**
     * Only delegates to the superclass; grant results are not inspected here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Receives mClient's fixes every 5000 ms; the empty body means they change nothing on screen.
     */
    class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {}
    }

    /**
     * One adapter drives both lists: every bind and count checks which layout is visible and reads
     * poiList or searchPoiList. When neither layout is visible it falls back to searchPoiList and
     * shows the raw address.
     */
    class MyAdapter extends RecyclerView.Adapter<MyViewHoder> {
        public MapOnItemClickListener mOnItemClickListener = null;

        //        自定义方法，设置回调监听
        void setOnItemClickListener(MapOnItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

        @NonNull
        @Override
        public MyViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent means the layout params declared on the row's root in
            // XML are not applied.
            View rootView = View.inflate(MapActivity.this, R.layout.web_map_poi_item_list, null);
            MyViewHoder holer = new MyViewHoder(rootView);
            return holer;
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHoder holder, int position) {

            if (lbslayout.getVisibility() == View.VISIBLE) {
                PoiModel model = poiList.get(position);
                holder.mTitleTv.setText(model.item.name);
                holder.mTitleContent.setText(model.item.address);
                if (model.isSelected == true) {
                    holder.chose.setVisibility(View.VISIBLE);
                } else {
                    holder.chose.setVisibility(View.GONE);
                }
            } else if (lbssearchlayout.getVisibility() == View.VISIBLE) {

                SugPoiModel model = searchPoiList.get(position);
                holder.mTitleTv.setText(model.item.key);

                if (model.item.address.length() == 0) {
                    holder.mTitleContent.setText(model.item.city + "-" + model.item.district);
                } else {
                    holder.mTitleContent.setText(model.item.address);
                }

                if (model.isSelected == true) {
                    holder.chose.setVisibility(View.VISIBLE);
                } else {
                    holder.chose.setVisibility(View.GONE);
                }
            } else {

                SugPoiModel model = searchPoiList.get(position);
                holder.mTitleTv.setText(model.item.key);
                holder.mTitleContent.setText(model.item.address);
                if (model.isSelected == true) {
                    holder.chose.setVisibility(View.VISIBLE);
                } else {
                    holder.chose.setVisibility(View.GONE);
                }
            }

            // position is captured at bind time, so the click reports the index as of the row's
            // last bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Mirrors onBindViewHolder's choice of list, so counts and bound rows come from the
            // same list.
            if (lbslayout.getVisibility() == View.VISIBLE) {
                return poiList.size();
            } else if (lbssearchlayout.getVisibility() == View.VISIBLE) {
                return searchPoiList.size();
            } else {
                return searchPoiList.size();
            }
        }
    }

    /**
     * Caches the title, address and check-mark views of one list row.
     */
    class MyViewHoder extends RecyclerView.ViewHolder {

        TextView mTitleTv;
        TextView mTitleContent;
        ImageView chose;

        public MyViewHoder(@NonNull View itemView) {
            super(itemView);
            mTitleTv = itemView.findViewById(R.id.textView);
            mTitleContent = itemView.findViewById(R.id.textView2);
            chose = itemView.findViewById(R.id.chose);
        }
    }

}
