package com.dorlarex.serviceplatform.supplier.commonsdk;

public final class R {
  private R() {}

  public static final class anim {
    public static int bottom_close = 2130771986;

    public static int bottom_open = 2130771987;

    public static int translate_center_to_left = 2130772092;

    public static int translate_center_to_right = 2130772093;

    public static int translate_left_to_center = 2130772094;

    public static int translate_right_to_center = 2130772095;

    private anim() {}
  }

  public static final class attr {
    public static int allowHorizontalScroll = 2130968628;

    public static int exitOffset = 2130969030;

    public static int isSupportExit = 2130969203;

    public static int maxOffset = 2130969427;

    public static int minOffset = 2130969439;

    public static int mode = 2130969449;

    public static int show_back = 2130969899;

    public static int title = 2130970101;

    public static int use_type = 2130970161;

    private attr() {}
  }

  public static final class color {
    public static int black = 2131099686;

    public static int btn_disable_bg = 2131099810;

    public static int btn_negative_text = 2131099811;

    public static int dialog_notice1_text = 2131099871;

    public static int divider = 2131099876;

    public static int edit_text_border = 2131099877;

    public static int edit_text_border_red = 2131099878;

    public static int edit_text_hint = 2131099879;

    public static int gray = 2131099887;

    public static int ios_gray = 2131099890;

    public static int main_text = 2131100239;

    public static int normal_text = 2131100435;

    public static int red = 2131100989;

    public static int text_666666 = 2131101002;

    public static int text_999999 = 2131101003;

    public static int theme = 2131101004;

    public static int toolbar_divider = 2131101005;

    public static int transparent = 2131101008;

    public static int white = 2131101014;

    private color() {}
  }

  public static final class dimen {
    public static int bottom_margin = 2131165296;

    public static int common_btn_height = 2131165301;

    public static int common_btn_height_corner_radius = 2131165302;

    public static int corner_radius = 2131165310;

    public static int dimen_0dp = 2131165360;

    public static int dimen_100dp = 2131165361;

    public static int dimen_10dp = 2131165362;

    public static int dimen_11dp = 2131165363;

    public static int dimen_120dp = 2131165364;

    public static int dimen_12dp = 2131165365;

    public static int dimen_13dp = 2131165366;

    public static int dimen_14dp = 2131165367;

    public static int dimen_15dp = 2131165368;

    public static int dimen_16dp = 2131165369;

    public static int dimen_17dp = 2131165370;

    public static int dimen_18dp = 2131165371;

    public static int dimen_19dp = 2131165372;

    public static int dimen_1dp = 2131165373;

    public static int dimen_200dp = 2131165374;

    public static int dimen_20dp = 2131165375;

    public static int dimen_22dp = 2131165376;

    public static int dimen_24dp = 2131165377;

    public static int dimen_250dp = 2131165378;

    public static int dimen_25dp = 2131165379;

    public static int dimen_26dp = 2131165380;

    public static int dimen_27dp = 2131165381;

    public static int dimen_28dp = 2131165382;

    public static int dimen_2dp = 2131165383;

    public static int dimen_300dp = 2131165384;

    public static int dimen_30dp = 2131165385;

    public static int dimen_32dp = 2131165386;

    public static int dimen_34dp = 2131165387;

    public static int dimen_35dp = 2131165388;

    public static int dimen_36dp = 2131165389;

    public static int dimen_37dp = 2131165390;

    public static int dimen_38dp = 2131165391;

    public static int dimen_3dp = 2131165392;

    public static int dimen_400dp = 2131165393;

    public static int dimen_40dp = 2131165394;

    public static int dimen_42dp = 2131165395;

    public static int dimen_44dp = 2131165396;

    public static int dimen_45dp = 2131165397;

    public static int dimen_47dp = 2131165398;

    public static int dimen_4dp = 2131165399;

    public static int dimen_50dp = 2131165400;

    public static int dimen_55dp = 2131165401;

    public static int dimen_5dp = 2131165402;

    public static int dimen_60dp = 2131165403;

    public static int dimen_6dp = 2131165404;

    public static int dimen_75dp = 2131165405;

    public static int dimen_7dp = 2131165406;

    public static int dimen_80dp = 2131165407;

    public static int dimen_8dp = 2131165408;

    public static int dimen_9dp = 2131165409;

    public static int divide_line = 2131165412;

    public static int edit_height = 2131165413;

    public static int edit_text_size = 2131165414;

    public static int end_margin = 2131165415;

    public static int end_padding = 2131165416;

    public static int large_btn_height = 2131165448;

    public static int large_btn_margin = 2131165449;

    public static int main_text_size = 2131165746;

    public static int start_margin = 2131167752;

    public static int start_padding = 2131167753;

    public static int text_size_10 = 2131167758;

    public static int text_size_11 = 2131167759;

    public static int text_size_12 = 2131167760;

    public static int text_size_13 = 2131167761;

    public static int text_size_14 = 2131167762;

    public static int text_size_15 = 2131167763;

    public static int text_size_16 = 2131167764;

    public static int text_size_17 = 2131167765;

    public static int text_size_18 = 2131167766;

    public static int text_size_20 = 2131167767;

    public static int text_size_21 = 2131167768;

    public static int text_size_22 = 2131167769;

    public static int text_size_24 = 2131167770;

    public static int text_size_30 = 2131167771;

    public static int text_size_40 = 2131167772;

    public static int text_size_8 = 2131167773;

    public static int text_size_9 = 2131167774;

    public static int toolbar_divide_line = 2131167775;

    public static int toolbar_height = 2131167776;

    public static int toolbar_padding = 2131167777;

    public static int toolbar_sub_title_size = 2131167778;

    public static int toolbar_title_size = 2131167779;

    public static int top_margin = 2131167788;

    private dimen() {}
  }

  public static final class drawable {
    public static int common_app_update_btn = 2131231504;

    public static int common_app_update_cancel_btn = 2131231505;

    public static int common_app_update_progress = 2131231506;

    public static int common_corner_4_bg = 2131231507;

    public static int common_dialog_notice_bg = 2131231508;

    public static int common_divider_line = 2131231509;

    public static int common_icon_toolbar_back = 2131231510;

    public static int common_img_app_update_bg = 2131231511;

    public static int common_navi_addressinputss_mylocation_icon = 2131231512;

    public static int common_navi_addressinputss_searchedit_bg = 2131231513;

    public static int common_navi_car = 2131231514;

    public static int common_navi_truck_a = 2131231515;

    public static int common_navi_truck_b = 2131231516;

    public static int common_navi_truck_c = 2131231517;

    public static int common_navi_truck_d = 2131231518;

    public static int common_navirouteresult_addnode = 2131231519;

    public static int common_navirouteresult_back = 2131231520;

    public static int common_navirouteresult_exchange = 2131231521;

    public static int common_navirouteresult_hover_button_bg = 2131231522;

    public static int common_navirouteresult_hover_buttons_location = 2131231523;

    public static int common_navirouteresult_hover_buttons_minus = 2131231524;

    public static int common_navirouteresult_hover_buttons_plus = 2131231525;

    public static int common_navirouteresult_hover_buttons_reset = 2131231526;

    public static int common_navirouteresult_hover_buttons_roadcondition = 2131231527;

    public static int common_navirouteresult_hover_buttons_roadcondition_close = 2131231528;

    public static int common_navirouteresult_node_end = 2131231529;

    public static int common_navirouteresult_node_start = 2131231530;

    public static int common_navirouteresult_node_transit = 2131231531;

    public static int common_navirouteresult_nodes_bg = 2131231532;

    public static int common_navirouteresult_nodes_done_bg = 2131231533;

    public static int common_navirouteresult_nodes_removenode = 2131231534;

    public static int common_navirouteresult_prefer_button = 2131231535;

    public static int common_navirouteresult_prefer_close = 2131231536;

    public static int common_navirouteresult_routedetail_bg = 2131231537;

    public static int common_navirouteresult_routedetail_black_cost = 2131231538;

    public static int common_navirouteresult_routedetail_black_traffic_light = 2131231539;

    public static int common_navirouteresult_routedetail_cost = 2131231540;

    public static int common_navirouteresult_routedetail_error = 2131231541;

    public static int common_navirouteresult_routedetail_load = 2131231542;

    public static int common_navirouteresult_routedetail_not_scrolling = 2131231543;

    public static int common_navirouteresult_routedetail_prefer = 2131231544;

    public static int common_navirouteresult_routedetail_scrolling = 2131231545;

    public static int common_navirouteresult_routedetail_scrolling_bg = 2131231546;

    public static int common_navirouteresult_routedetail_traffic_light = 2131231547;

    public static int common_navirouteresult_startnavi_bg = 2131231548;

    public static int common_navirr_nodesel_item_bg = 2131231549;

    public static int common_navirr_prefer_popup_item_bg = 2131231550;

    public static int common_navirr_route_detail_item_bg = 2131231551;

    public static int common_navirr_route_detail_item_variant_bg = 2131231552;

    public static int common_navitouteresult_prefer_popup_layout_bg = 2131231553;

    public static int common_notice1_cancel_bg = 2131231554;

    public static int common_notice1_done_bg = 2131231555;

    public static int common_notice_dialog_negative = 2131231556;

    public static int common_prefer_button_bg = 2131231557;

    public static int common_web_loading_animation = 2131231558;

    public static int idindicator1 = 2131231585;

    public static int idindicator100 = 2131231586;

    public static int idindicator101 = 2131231587;

    public static int idindicator102 = 2131231588;

    public static int idindicator103 = 2131231589;

    public static int idindicator104 = 2131231590;

    public static int idindicator105 = 2131231591;

    public static int idindicator106 = 2131231592;

    public static int idindicator107 = 2131231593;

    public static int idindicator2 = 2131231594;

    public static int idindicator3 = 2131231595;

    public static int idindicator4 = 2131231596;

    public static int idindicator5 = 2131231597;

    public static int idindicator6 = 2131231598;

    public static int idindicator7 = 2131231599;

    public static int idindicator8 = 2131231600;

    public static int navi_car1_nor = 2131231713;

    public static int navi_car1_selected = 2131231714;

    public static int navi_map_floating_setting = 2131231715;

    public static int navi_perfecttruckinfo_alert_continue_bg = 2131231716;

    public static int navi_perfecttruckinfo_alert_perfect_bg = 2131231717;

    public static int navi_routeplan_yellowtips_alert = 2131231718;

    public static int navi_routeplan_yellowtips_cancel = 2131231719;

    public static int navi_routeresult_yellowtips_bg = 2131231720;

    public static int navi_selectvehicle_item_bg = 2131231721;

    public static int navi_selectvehicledialog_content_bg = 2131231722;

    public static int navi_selectvehicledialog_content_done_bg = 2131231723;

    public static int navi_setting_bg = 2131231724;

    public static int navi_setting_edittruckinfo_btn = 2131231725;

    public static int navi_setting_truck_1 = 2131231726;

    public static int navi_setting_truck_2 = 2131231727;

    public static int navi_setting_truck_3 = 2131231728;

    public static int navi_setting_truck_4 = 2131231729;

    public static int navi_setting_truckinfo_item_bg = 2131231730;

    public static int navi_setting_truckinfo_item_number_bg = 2131231731;

    public static int navi_setting_truckinfo_item_text1_bg = 2131231732;

    public static int navi_truck1_nor = 2131231733;

    public static int navi_truck1_selected = 2131231734;

    public static int navi_useragreement_dialog_bg = 2131231735;

    public static int web_error_image = 2131233977;

    public static int web_exception_icon = 2131233978;

    private drawable() {}
  }

  public static final class id {
    public static int action_debugFragment_to_debugLogsFragment = 2131296326;

    public static int action_debugFragment_to_mapLocationDataTrackFragment = 2131296327;

    public static int autoScroll = 2131296378;

    public static int axleNumber = 2131296381;

    public static int back_btn = 2131296384;

    public static int baiduNavi = 2131296389;

    public static int bmapView = 2131296427;

    public static int btn_cancel_update = 2131297579;

    public static int btn_install = 2131297586;

    public static int btn_start_navi = 2131297594;

    public static int btn_update = 2131297596;

    public static int cancel = 2131297631;

    public static int car = 2131297636;

    public static int carImage = 2131297637;

    public static int carText = 2131297638;

    public static int car_icon = 2131297639;

    public static int car_text = 2131297647;

    public static int cl_download_info = 2131297744;

    public static int cl_update_info = 2131297747;

    public static int content = 2131297795;

    public static int content_scroll = 2131297806;

    public static int continue_btn = 2131297815;

    public static int cost = 2131297822;

    public static int crash = 2131297831;

    public static int debugFragment = 2131297865;

    public static int debugLogsFragment = 2131297866;

    public static int debugMapLocationDataTrackFragment = 2131297867;

    public static int debug_nav_graph = 2131297874;

    public static int desc = 2131297888;

    public static int distance = 2131297934;

    public static int divider = 2131297937;

    public static int done = 2131297943;

    public static int editBtn = 2131297963;

    public static int editBtnIcon = 2131297964;

    public static int emissionType = 2131297970;

    public static int error_view = 2131297986;

    public static int filter = 2131298079;

    public static int fragment = 2131298120;

    public static int fragment_content = 2131298123;

    public static int hover_buttons_layout = 2131298195;

    public static int hover_buttons_layout_space1 = 2131298196;

    public static int hover_buttons_layout_yellowtips = 2131298197;

    public static int hover_buttons_layout_yellowtips_alert = 2131298198;

    public static int hover_buttons_layout_yellowtips_cancel = 2131298199;

    public static int hover_buttons_layout_yellowtips_desc = 2131298200;

    public static int hover_buttons_location = 2131298201;

    public static int hover_buttons_minus = 2131298202;

    public static int hover_buttons_plus = 2131298203;

    public static int hover_buttons_plus_bottom_line = 2131298204;

    public static int hover_buttons_plus_minus_layout = 2131298205;

    public static int hover_buttons_reset = 2131298206;

    public static int hover_buttons_roadcondition = 2131298207;

    public static int hover_buttons_setting = 2131298208;

    public static int item = 2131298338;

    public static int item_icon = 2131298347;

    public static int item_layout = 2131298355;

    public static int item_name = 2131298356;

    public static int iv_icon = 2131298390;

    public static int iv_update_header = 2131298416;

    public static int layout_3tab = 2131298442;

    public static int layout_scroll = 2131298454;

    public static int ll_container = 2131298510;

    public static int loadingExceptionView = 2131298530;

    public static int loadingExceptionViewContain = 2131298531;

    public static int loadingExceptionViewContainToolbar = 2131298532;

    public static int loading_desc = 2131298534;

    public static int loading_view = 2131298540;

    public static int loading_view_loading = 2131298541;

    public static int location_icon = 2131298544;

    public static int logs = 2131298560;

    public static int lwh = 2131298584;

    public static int mapLocationDataTrack = 2131298590;

    public static int map_container = 2131298591;

    public static int message = 2131298628;

    public static int nav_back = 2131298808;

    public static int nav_my_location = 2131298836;

    public static int nav_my_location_icon = 2131298837;

    public static int nav_my_location_text = 2131298838;

    public static int nav_search_edit = 2131298850;

    public static int nav_search_edit_bg = 2131298851;

    public static int nav_tool = 2131298858;

    public static int navi_bar = 2131298866;

    public static int navirouteresult_scrolling = 2131298915;

    public static int node_layout = 2131298942;

    public static int nodes_editlayout_edit_addnode = 2131298943;

    public static int nodes_editlayout_edit_addnode_image = 2131298944;

    public static int nodes_editlayout_edit_addnode_text = 2131298945;

    public static int nodes_editlayout_edit_back = 2131298946;

    public static int nodes_editlayout_edit_done = 2131298947;

    public static int nodes_editlayout_edit_exchange = 2131298948;

    public static int nodes_editlayout_edit_layout = 2131298949;

    public static int nodes_editlayout_edit_recycler = 2131298950;

    public static int nodes_editlayout_normal_addnode = 2131298951;

    public static int nodes_editlayout_normal_back = 2131298952;

    public static int nodes_editlayout_normal_exchange = 2131298953;

    public static int nodes_editlayout_normal_layout = 2131298954;

    public static int nodes_editlayout_normal_recycler = 2131298955;

    public static int nodes_layout = 2131298956;

    public static int notDataAddBtn = 2131298960;

    public static int notDataView = 2131298961;

    public static int notDataViewDesc = 2131298962;

    public static int notice1_negative = 2131298963;

    public static int number = 2131299096;

    public static int perfect_btn = 2131299170;

    public static int prefer = 2131299210;

    public static int prefer_button = 2131299211;

    public static int prefer_layout = 2131299212;

    public static int prefer_popup_close = 2131299213;

    public static int prefer_popup_layout = 2131299214;

    public static int prefer_popup_layout_title = 2131299215;

    public static int prefer_popup_recycler = 2131299216;

    public static int progress_bar_download = 2131299225;

    public static int recycler = 2131299278;

    public static int reload = 2131299284;

    public static int remove = 2131299287;

    public static int route_detail_crossing_recycler = 2131299353;

    public static int route_detail_item_variant_layout = 2131299354;

    public static int route_detail_items = 2131299355;

    public static int route_detail_load = 2131299356;

    public static int route_detail_load_failure = 2131299357;

    public static int route_detail_load_failure_desc = 2131299358;

    public static int route_detail_load_layout = 2131299359;

    public static int router_detail_item_0 = 2131299413;

    public static int router_detail_item_1 = 2131299414;

    public static int router_detail_item_2 = 2131299415;

    public static int router_detail_item_variant = 2131299416;

    public static int router_detail_item_variant_space = 2131299417;

    public static int router_detail_load_image = 2131299418;

    public static int text = 2131299712;

    public static int time = 2131299750;

    public static int title = 2131299754;

    public static int toolbar = 2131299773;

    public static int toolbar_back_iv = 2131299774;

    public static int toolbar_title = 2131299775;

    public static int traffic_light = 2131299803;

    public static int truck = 2131299818;

    public static int truckIcon = 2131299819;

    public static int truckImage = 2131299820;

    public static int truckInfoLayout = 2131299821;

    public static int truckText = 2131299822;

    public static int truckType = 2131299823;

    public static int truck_a = 2131299824;

    public static int truck_a_icon = 2131299825;

    public static int truck_a_text = 2131299826;

    public static int truck_b = 2131299833;

    public static int truck_b_icon = 2131299834;

    public static int truck_b_text = 2131299835;

    public static int truck_c = 2131299836;

    public static int truck_c_icon = 2131299837;

    public static int truck_c_text = 2131299838;

    public static int truck_d = 2131299842;

    public static int truck_d_icon = 2131299843;

    public static int truck_d_text = 2131299844;

    public static int truck_icon = 2131299851;

    public static int truck_infodesc = 2131299853;

    public static int truck_text = 2131299921;

    public static int tv_agree = 2131299942;

    public static int tv_content = 2131299955;

    public static int tv_download_notice = 2131299976;

    public static int tv_download_progress = 2131299977;

    public static int tv_download_title = 2131299978;

    public static int tv_download_version = 2131299979;

    public static int tv_message = 2131300000;

    public static int tv_negative = 2131300003;

    public static int tv_positive = 2131300015;

    public static int tv_refuse = 2131300028;

    public static int tv_title = 2131300051;

    public static int tv_update_info = 2131300060;

    public static int tv_update_title = 2131300061;

    public static int use_height = 2131300239;

    public static int use_padding_top = 2131300240;

    public static int vehicleTypeBottonLine = 2131300250;

    public static int vehicleTypeCar = 2131300251;

    public static int vehicleTypeTruck = 2131300252;

    public static int view_btn_divider = 2131300266;

    public static int view_divider = 2131300269;

    public static int weight = 2131300311;

    private id() {}
  }

  public static final class layout {
    public static int common_activity_addressinputss = 2131493004;

    public static int common_activity_debug = 2131493005;

    public static int common_activity_navirouteplan = 2131493006;

    public static int common_addressinputss_item = 2131493007;

    public static int common_debug_logs_item = 2131493008;

    public static int common_dialog_app_update = 2131493009;

    public static int common_dialog_loading = 2131493010;

    public static int common_dialog_notice = 2131493011;

    public static int common_dialog_notice1 = 2131493012;

    public static int common_fragment_debug = 2131493013;

    public static int common_fragment_debug_logs = 2131493014;

    public static int common_fragment_debug_maplocationdatatrack = 2131493015;

    public static int common_fragment_navirouteresult = 2131493016;

    public static int common_navirr_nodeseledititem = 2131493017;

    public static int common_navirr_nodeselnormalitem = 2131493018;

    public static int common_navirr_prefer_popup_item = 2131493019;

    public static int common_navirr_route_detail_crossing_item = 2131493020;

    public static int common_navirr_route_detail_item = 2131493021;

    public static int common_navirr_route_detail_variant_item = 2131493022;

    public static int common_widget_custom_toolbar = 2131493023;

    public static int navi_perfecttruckinfo_dialog = 2131493141;

    public static int navi_selecttruck_dialog = 2131493142;

    public static int navi_selectvehicle_dialog = 2131493143;

    public static int navi_setting = 2131493144;

    public static int navi_useragreement_dialog = 2131493145;

    public static int web_exception_view = 2131493766;

    private layout() {}
  }

  public static final class navigation {
    public static int debug_nav_graph = 2131689472;

    private navigation() {}
  }

  public static final class string {
    public static int common_app_update_btn = 2131886428;

    public static int common_app_update_cancel_btn = 2131886429;

    public static int common_app_update_download_install = 2131886430;

    public static int common_app_update_download_notice = 2131886431;

    public static int common_app_update_download_pending = 2131886432;

    public static int common_app_update_download_progress = 2131886433;

    public static int common_app_update_download_title = 2131886434;

    public static int common_app_update_download_version = 2131886435;

    public static int common_app_update_version = 2131886436;

    public static int common_download_completed = 2131886438;

    public static int common_download_notice = 2131886439;

    private string() {}
  }

  public static final class style {
    public static int Animation_Activity = 2131951628;

    public static int LoadingDialog = 2131951948;

    public static int NaviSelectVehicleDialog = 2131952000;

    public static int Theme_App = 2131952245;

    private style() {}
  }

  public static final class styleable {
    public static int BNScrollLayout_allowHorizontalScroll = 0;

    public static int BNScrollLayout_exitOffset = 1;

    public static int BNScrollLayout_isSupportExit = 2;

    public static int BNScrollLayout_maxOffset = 3;

    public static int BNScrollLayout_minOffset = 4;

    public static int BNScrollLayout_mode = 5;

    public static int CustomToolbar_show_back = 0;

    public static int CustomToolbar_title = 1;

    public static int[] BNScrollLayout = {
      2130968628,
      2130969030,
      2130969203,
      2130969427,
      2130969439,
      2130969449
    };

    public static int[] CustomToolbar = {
      2130969899,
      2130970101
    };

    public static int StatusBarHeightView_use_type = 0;

    public static int[] StatusBarHeightView = {
      2130970161
    };

    private styleable() {}
  }
}
