package com.dorlarex.serviceplatform.supplier.login;

public final class R {
  private R() {}

  public static final class color {
    public static int login_00black = 0x7f0600f7;

    public static int login_black = 0x7f0600f8;

    public static int login_button_checked = 0x7f0600f9;

    public static int login_button_unchecked = 0x7f0600fa;

    public static int login_common_red = 0x7f0600fb;

    public static int login_countdown = 0x7f0600fc;

    public static int login_forget_password = 0x7f0600fd;

    public static int login_send_sms_code = 0x7f0600fe;

    public static int login_tab_black = 0x7f0600ff;

    private color() {}
  }

  public static final class dimen {
    public static int login_horizontal_margin = 0x7f07010a;

    public static int login_privacy_dialog_corner = 0x7f07010b;

    private dimen() {}
  }

  public static final class drawable {
    public static int captcha_retry = 0x7f08030c;

    public static int icon_x = 0x7f080360;

    public static int login_bottom_bg = 0x7f08037b;

    public static int login_button_bg = 0x7f08037c;

    public static int login_button_bg2 = 0x7f08037d;

    public static int login_checkbox_checked = 0x7f08037e;

    public static int login_checkbox_unchecked = 0x7f08037f;

    public static int login_code_background = 0x7f080380;

    public static int login_dialog_privacy_agree_btn = 0x7f080381;

    public static int login_dialog_privacy_bg = 0x7f080382;

    public static int login_edit_text_bg = 0x7f080383;

    public static int login_edit_text_bg_error = 0x7f080384;

    public static int login_error_icon = 0x7f080385;

    public static int login_icon_back = 0x7f080386;

    public static int login_icon_et_account = 0x7f080387;

    public static int login_icon_et_captcha = 0x7f080388;

    public static int login_icon_et_password = 0x7f080389;

    public static int login_icon_et_phone = 0x7f08038a;

    public static int login_icon_eye_closed = 0x7f08038b;

    public static int login_icon_eye_opened = 0x7f08038c;

    public static int login_icon_logo = 0x7f08038d;

    public static int login_icon_sms_code = 0x7f08038e;

    public static int login_lbs_button_shape = 0x7f08038f;

    public static int login_lbs_search = 0x7f080390;

    public static int login_map_marka = 0x7f080391;

    public static int login_register_checked = 0x7f080392;

    public static int login_register_email = 0x7f080393;

    public static int login_register_name = 0x7f080394;

    public static int login_register_schedule_right = 0x7f080395;

    public static int login_register_tab_bg = 0x7f080396;

    public static int login_register_unchecked = 0x7f080397;

    public static int login_selector_checkbox_policy = 0x7f080398;

    public static int login_selector_watch_eye = 0x7f080399;

    public static int login_tab_account = 0x7f08039a;

    public static int login_tab_sms_code = 0x7f08039b;

    public static int login_title_bg = 0x7f08039c;

    public static int login_top_bg = 0x7f08039d;

    public static int login_user_info_checked = 0x7f08039e;

    public static int login_user_info_unchecked = 0x7f08039f;

    private drawable() {}
  }

  public static final class id {
    public static int accountLoginButton = 0x7f090037;

    public static int back = 0x7f09007e;

    public static int bmapView = 0x7f0900ab;

    public static int btn_confirm = 0x7f09052e;

    public static int btn_login = 0x7f090533;

    public static int btn_next = 0x7f090534;

    public static int btn_register = 0x7f090539;

    public static int cb_policy = 0x7f090578;

    public static int cb_register_policy = 0x7f09057a;

    public static int chose = 0x7f0905c8;

    public static int cl_input_code = 0x7f0905d1;

    public static int customToolbar = 0x7f09063a;

    public static int et_account = 0x7f0906c3;

    public static int et_account_bottom_line = 0x7f0906c4;

    public static int et_captcha = 0x7f0906c5;

    public static int et_captcha_bottom_line = 0x7f0906c6;

    public static int et_new_pwd = 0x7f0906c7;

    public static int et_new_pwd_again = 0x7f0906c8;

    public static int et_new_pwd_again_bottom_line = 0x7f0906c9;

    public static int et_new_pwd_bottom_line = 0x7f0906ca;

    public static int et_old_pwd = 0x7f0906cb;

    public static int et_old_pwd_bottom_line = 0x7f0906cc;

    public static int et_password = 0x7f0906cd;

    public static int et_password_bottom_line = 0x7f0906ce;

    public static int et_register_account = 0x7f0906d0;

    public static int et_register_account_bottom_line = 0x7f0906d1;

    public static int et_register_again_password = 0x7f0906d2;

    public static int et_register_captcha = 0x7f0906d3;

    public static int et_register_captcha_bottom_line = 0x7f0906d4;

    public static int et_register_email = 0x7f0906d5;

    public static int et_register_email_bottom_line = 0x7f0906d6;

    public static int et_register_name = 0x7f0906d7;

    public static int et_register_name_bottom_line = 0x7f0906d8;

    public static int et_register_password = 0x7f0906d9;

    public static int et_register_phone = 0x7f0906da;

    public static int et_register_phone_bottom_line = 0x7f0906db;

    public static int et_sms_account = 0x7f0906dc;

    public static int et_sms_captcha = 0x7f0906dd;

    public static int et_sms_code = 0x7f0906de;

    public static int et_sms_code_bottom_line = 0x7f0906df;

    public static int finish = 0x7f090720;

    public static int forgetPwdFragment = 0x7f090747;

    public static int iv_bg_logo = 0x7f090842;

    public static int iv_captcha = 0x7f090844;

    public static int iv_confirm_pwd_bottom_line = 0x7f090847;

    public static int iv_confirm_pwd_eye = 0x7f090848;

    public static int iv_logo = 0x7f090858;

    public static int iv_new_pwd = 0x7f090859;

    public static int iv_new_pwd_again = 0x7f09085a;

    public static int iv_old_pwd = 0x7f09085c;

    public static int iv_pwd_eye = 0x7f090864;

    public static int iv_register_captcha = 0x7f090865;

    public static int iv_register_pwd_bottom_line = 0x7f090866;

    public static int iv_register_pwd_eye = 0x7f090867;

    public static int iv_sms_captcha = 0x7f090869;

    public static int iv_sms_captcha_line = 0x7f09086a;

    public static int iv_x = 0x7f090873;

    public static int layout_account = 0x7f09088b;

    public static int layout_first = 0x7f09088e;

    public static int layout_second = 0x7f090897;

    public static int layout_smsCode = 0x7f090898;

    public static int lbs_layout = 0x7f09089b;

    public static int lbs_list = 0x7f09089c;

    public static int lbs_search_cancel = 0x7f09089d;

    public static int lbs_search_edit = 0x7f09089e;

    public static int lbs_search_layout = 0x7f09089f;

    public static int lbs_search_list = 0x7f0908a0;

    public static int ll_policy = 0x7f0908d3;

    public static int ll_type = 0x7f0908d8;

    public static int loginFragment = 0x7f0908f3;

    public static int login_action_forgetpwdfragment_to_resetpwdfragment = 0x7f0908f4;

    public static int login_action_login_registerfragment_to_loginfragment2 = 0x7f0908f5;

    public static int login_action_loginfragment_to_forgetpwdfragment = 0x7f0908f6;

    public static int login_action_loginfragment_to_login_registerfragment = 0x7f0908f7;

    public static int login_action_loginfragment_to_resetpwdfragment = 0x7f0908f8;

    public static int login_action_loginfragment_to_smscodeloginfragment = 0x7f0908f9;

    public static int login_action_resetpwdfragment_to_forgetpwdfragment = 0x7f0908fa;

    public static int login_action_smscodeloginfragment_to_resetpwdfragment = 0x7f0908fb;

    public static int login_nav_reset_pwd = 0x7f0908fc;

    public static int login_registerfragment = 0x7f0908fd;

    public static int login_type = 0x7f0908fe;

    public static int login_type2 = 0x7f0908ff;

    public static int nav_graph_xml = 0x7f090a08;

    public static int nav_host = 0x7f090a0d;

    public static int notify_text = 0x7f090a99;

    public static int register_layout_tab = 0x7f090bd3;

    public static int resetPwdFragment = 0x7f090bdb;

    public static int rl_title = 0x7f090c00;

    public static int search_layout = 0x7f090c95;

    public static int smsCodeLoginButton = 0x7f090d16;

    public static int smsCodeLoginFragment = 0x7f090d17;

    public static int textView = 0x7f090d87;

    public static int textView2 = 0x7f090d88;

    public static int toolbar = 0x7f090dbd;

    public static int tv_account_error = 0x7f090e64;

    public static int tv_agree = 0x7f090e66;

    public static int tv_back = 0x7f090e6f;

    public static int tv_content = 0x7f090e73;

    public static int tv_email_error = 0x7f090e8e;

    public static int tv_forget_pwd = 0x7f090e9b;

    public static int tv_new_pwd_again_error = 0x7f090ea4;

    public static int tv_new_pwd_error_image = 0x7f090ea5;

    public static int tv_new_pwd_error_layout = 0x7f090ea6;

    public static int tv_new_pwd_error_singleLineHeight = 0x7f090ea7;

    public static int tv_new_pwd_error_text = 0x7f090ea8;

    public static int tv_old_pwd_error = 0x7f090eaa;

    public static int tv_phone_error = 0x7f090eab;

    public static int tv_policy = 0x7f090eae;

    public static int tv_refuse = 0x7f090ebc;

    public static int tv_register = 0x7f090ebd;

    public static int tv_register_again_pwd_error = 0x7f090ebe;

    public static int tv_register_policy = 0x7f090ebf;

    public static int tv_register_pwd_error_image = 0x7f090ec0;

    public static int tv_register_pwd_error_layout = 0x7f090ec1;

    public static int tv_register_pwd_error_singleLineHeight = 0x7f090ec2;

    public static int tv_register_pwd_error_text = 0x7f090ec3;

    public static int tv_reset_pwd = 0x7f090ec5;

    public static int tv_send_sms_code = 0x7f090eca;

    public static int tv_sms_account_bottom_line = 0x7f090ecc;

    public static int tv_sms_account_error = 0x7f090ecd;

    public static int tv_title = 0x7f090ed3;

    public static int tv_to_reset = 0x7f090ed5;

    public static int tv_welcome = 0x7f090ee5;

    public static int tx_account_register = 0x7f090ee6;

    public static int tx_already_account = 0x7f090ee7;

    public static int tx_goto_login = 0x7f090ee8;

    public static int tx_user_info = 0x7f090ee9;

    public static int version_text = 0x7f090f9d;

    public static int yes = 0x7f090ff5;

    private id() {}
  }

  public static final class layout {
    public static int login_activity_home = 0x7f0c00be;

    public static int login_activity_main = 0x7f0c00bf;

    public static int login_activity_reset_pwd = 0x7f0c00c0;

    public static int login_dialog_input_smscode = 0x7f0c00c1;

    public static int login_dialog_privacy = 0x7f0c00c2;

    public static int login_dialog_reset_pwd = 0x7f0c00c3;

    public static int login_fragment = 0x7f0c00c4;

    public static int login_fragment_forget_pwd = 0x7f0c00c5;

    public static int login_fragment_reset_pwd = 0x7f0c00c6;

    public static int login_fragment_sms_code = 0x7f0c00c7;

    public static int login_notify_privacy_text = 0x7f0c00c8;

    public static int login_poi_item_list = 0x7f0c00c9;

    public static int login_register_fragment = 0x7f0c00ca;

    private layout() {}
  }

  public static final class navigation {
    public static int login_nav_graph = 0x7f0f0001;

    public static int login_nav_reset_pwd = 0x7f0f0002;

    private navigation() {}
  }

  public static final class string {
    public static int login_account_code = 0x7f1201c5;

    public static int login_account_register = 0x7f1201c6;

    public static int login_agree_privacy_policy = 0x7f1201c7;

    public static int login_already_account = 0x7f1201c8;

    public static int login_back = 0x7f1201c9;

    public static int login_btn_register = 0x7f1201ca;

    public static int login_button = 0x7f1201cb;

    public static int login_button2 = 0x7f1201cc;

    public static int login_confirm = 0x7f1201cd;

    public static int login_dialog_inputcode = 0x7f1201ce;

    public static int login_dialog_reset_pwd = 0x7f1201cf;

    public static int login_dialog_timeout_tip = 0x7f1201d0;

    public static int login_dialog_title = 0x7f1201d1;

    public static int login_dialog_title2 = 0x7f1201d2;

    public static int login_et_account_hint = 0x7f1201d3;

    public static int login_et_captcha_hint = 0x7f1201d4;

    public static int login_et_new_pwd_again_hint = 0x7f1201d5;

    public static int login_et_new_pwd_hint = 0x7f1201d6;

    public static int login_et_old_pwd_hint = 0x7f1201d7;

    public static int login_et_phone_hint = 0x7f1201d8;

    public static int login_et_pwd_hint = 0x7f1201d9;

    public static int login_et_register_pwd_hint = 0x7f1201da;

    public static int login_et_sms_code = 0x7f1201db;

    public static int login_forget_pwd = 0x7f1201dc;

    public static int login_fragment_forget_pwd = 0x7f1201dd;

    public static int login_fragment_label = 0x7f1201de;

    public static int login_goto_login = 0x7f1201df;

    public static int login_next = 0x7f1201e0;

    public static int login_privacy_dialog_title = 0x7f1201e1;

    public static int login_refuse_privacy_policy = 0x7f1201e2;

    public static int login_register = 0x7f1201e3;

    public static int login_register_again_password = 0x7f1201e4;

    public static int login_register_email_error = 0x7f1201e5;

    public static int login_register_email_hint = 0x7f1201e6;

    public static int login_register_name_error = 0x7f1201e7;

    public static int login_register_name_hint = 0x7f1201e8;

    public static int login_register_phone_error = 0x7f1201e9;

    public static int login_reset_pwd = 0x7f1201ea;

    public static int login_send_sms_code = 0x7f1201eb;

    public static int login_sms_code = 0x7f1201ec;

    public static int login_sms_code_countdown = 0x7f1201ed;

    public static int login_sms_code_countdown2 = 0x7f1201ee;

    public static int login_to_reset = 0x7f1201ef;

    public static int login_update_pwd = 0x7f1201f0;

    public static int login_user_info = 0x7f1201f1;

    public static int login_welcome = 0x7f1201f2;

    private string() {}
  }

  public static final class style {
    public static int LoginActivityTheme = 0x7f13014e;

    public static int LoginButton = 0x7f13014f;

    public static int LoginButton2 = 0x7f130150;

    public static int LoginEditText = 0x7f130151;

    private style() {}
  }
}
