package com.dorlarex.serviceplatform.supplier.web;

public final class R {
  private R() {
  }

  public static final class color {
    public static int login_00black = 0x7f0600f7;

    public static int login_black = 0x7f0600f8;

    public static int login_countdown = 0x7f0600fc;

    public static int login_forget_password = 0x7f0600fd;

    public static int login_send_sms_code = 0x7f0600fe;

    public static int web_exception_reload_bg = 0x7f060555;

    private color() {
    }
  }

  public static final class drawable {
    public static int login_icon_back = 0x7f080386;

    public static int login_map_marka = 0x7f080391;

    public static int web_exception_reload = 0x7f080cbb;

    public static int web_loading_image_animation = 0x7f080cbc;

    public static int web_login_lbs_button_shape = 0x7f080cbd;

    public static int web_login_lbs_search = 0x7f080cbe;

    public static int web_map_search = 0x7f080cbf;

    public static int web_map_selected = 0x7f080cc0;

    private drawable() {
    }
  }

  public static final class id {
    public static int bmapView = 0x7f0900ab;

    public static int chose = 0x7f0905c8;

    public static int exceptionView = 0x7f0906ed;

    public static int finish = 0x7f090720;

    public static int fl_web_view_container = 0x7f09073b;

    public static int fragment_container = 0x7f090749;

    public static int lbs_layout = 0x7f09089b;

    public static int lbs_list = 0x7f09089c;

    public static int lbs_search_cancel = 0x7f09089d;

    public static int lbs_search_edit = 0x7f09089e;

    public static int lbs_search_layout = 0x7f09089f;

    public static int lbs_search_list = 0x7f0908a0;

    public static int notify_text = 0x7f090a99;

    public static int search_layout = 0x7f090c95;

    public static int status_bar_height_view = 0x7f090d41;

    public static int textView = 0x7f090d87;

    public static int textView2 = 0x7f090d88;

    public static int toolbar = 0x7f090dbd;

    public static int webView = 0x7f090fd6;

    public static int yes = 0x7f090ff5;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_map = 0x7f0c001d;

    public static int login_notify_privacy_text = 0x7f0c00c8;

    public static int web_activity = 0x7f0c0383;

    public static int web_activity_native = 0x7f0c0384;

    public static int web_activity_protocol = 0x7f0c0385;

    public static int web_fragment_x5 = 0x7f0c0387;

    public static int web_map_poi_item_list = 0x7f0c0388;

    private layout() {
    }
  }

  public static final class string {
    public static int web_camera_permission_reason_denied = 0x7f120848;

    public static int web_camera_permission_reason_for_media = 0x7f120849;

    public static int web_camera_storage_permission_reason_denied = 0x7f12084a;

    public static int web_choose_image_fail = 0x7f12084b;

    public static int web_home_back_press = 0x7f12084c;

    public static int web_loading = 0x7f12084d;

    public static int web_storage_permission_reason_for_file = 0x7f12084e;

    public static int web_storage_permission_reason_for_media = 0x7f12084f;

    private string() {
    }
  }

  public static final class style {
    public static int WebActivityTheme = 0x7f13034e;

    private style() {
    }
  }
}
