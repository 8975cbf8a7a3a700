package com.dorlarex.serviceplatform.supplier.splash;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int fullscreenBackgroundColor = 0x7f040228;

    public static int fullscreenTextColor = 0x7f040229;

    private attr() {
    }
  }

  public static final class color {
    public static int black_overlay = 0x7f060027;

    public static int light_blue_600 = 0x7f0600f3;

    public static int light_blue_900 = 0x7f0600f4;

    public static int light_blue_A200 = 0x7f0600f5;

    public static int light_blue_A400 = 0x7f0600f6;

    private color() {
    }
  }

  public static final class dimen {
    public static int splash_policy_dialog_corner = 0x7f070a07;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int spalsh_shape_app_update_bg = 0x7f080cab;

    public static int splash_bg = 0x7f080cac;

    public static int splash_dialog_app_update_progress = 0x7f080cad;

    public static int splash_dialog_privacy_agree_btn = 0x7f080cae;

    public static int splash_dialog_privacy_bg = 0x7f080caf;

    public static int splash_layer_list = 0x7f080cb0;

    private drawable() {
    }
  }

  public static final class id {
    public static int iv_splash = 0x7f09086b;

    public static int tv_agree = 0x7f090e66;

    public static int tv_content = 0x7f090e73;

    public static int tv_refuse = 0x7f090ebc;

    public static int tv_title = 0x7f090ed3;

    public static int view_btn_divider = 0x7f090faa;

    public static int view_divider = 0x7f090fad;

    private id() {
    }
  }

  public static final class layout {
    public static int splash_activity = 0x7f0c0374;

    public static int splash_dialog_privacy = 0x7f0c0375;

    private layout() {
    }
  }

  public static final class string {
    public static int splash_grant_read_phone_state = 0x7f12080d;

    private string() {
    }
  }

  public static final class style {
    public static int SplashTheme = 0x7f1301e6;

    private style() {
    }
  }

  public static final class styleable {
    public static int[] FullscreenAttrs = { 0x7f040228, 0x7f040229 };

    public static int FullscreenAttrs_fullscreenBackgroundColor = 0;

    public static int FullscreenAttrs_fullscreenTextColor = 1;

    private styleable() {
    }
  }
}
