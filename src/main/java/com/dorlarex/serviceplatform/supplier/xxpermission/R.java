package com.dorlarex.serviceplatform.supplier.xxpermission;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int permission_color_theme = 0x7f0604ff;
        public static int permission_dialog_agreement_text_color = 0x7f060500;
        public static int permission_dialog_background = 0x7f060501;
        public static int permission_dialog_negative_btn_text = 0x7f060502;
        public static int permission_dialog_text_color = 0x7f060503;
        public static int permission_dialog_title_text_color = 0x7f060504;
        public static int permission_divider = 0x7f060505;
        public static int permission_item_desc_text_color = 0x7f060506;
        public static int permission_item_name_text_color = 0x7f060507;
    }

    public static final class dimen {
        private dimen() {}

        public static int ep_dialog_btn_height = 0x7f0700e9;
        public static int ep_dialog_btn_text_size = 0x7f0700ea;
        public static int ep_dialog_content_text_size = 0x7f0700eb;
        public static int ep_dialog_margin = 0x7f0700ec;
        public static int ep_dialog_text_size = 0x7f0700ed;
        public static int ep_dialog_title_padding = 0x7f0700ee;
        public static int ep_dialog_title_text_size = 0x7f0700ef;
        public static int ep_divide_line = 0x7f0700f0;
        public static int ep_item_desc_margin_end = 0x7f0700f1;
        public static int ep_item_icon_margin_start = 0x7f0700f2;
        public static int ep_item_name_margin_horizontal = 0x7f0700f3;
        public static int ep_item_name_margin_top = 0x7f0700f4;
        public static int ep_item_text_size = 0x7f0700f5;
    }

    public static final class drawable {
        private drawable() {}

        public static int permission_dialog_bg = 0x7f080c5a;
        public static int permission_icon_call_phone = 0x7f080c5b;
        public static int permission_icon_camera = 0x7f080c5c;
        public static int permission_icon_location = 0x7f080c5d;
        public static int permission_icon_read_contacts = 0x7f080c5e;
        public static int permission_icon_read_phone_state = 0x7f080c5f;
        public static int permission_icon_record_audio = 0x7f080c60;
        public static int permission_icon_sms = 0x7f080c61;
        public static int permission_icon_storage = 0x7f080c62;
    }

    public static final class id {
        private id() {}

        public static int iv_icon = 0x7f090856;
        public static int ll_container = 0x7f0908ce;
        public static int recycler_view = 0x7f090bd0;
        public static int tv_cancel = 0x7f090e71;
        public static int tv_name = 0x7f090ea2;
        public static int tv_next = 0x7f090ea9;
        public static int tv_reason = 0x7f090ebb;
        public static int tv_setting_notice = 0x7f090ecb;
        public static int tv_title = 0x7f090ed3;
        public static int tv_title_desc = 0x7f090ed4;
        public static int view_btn_divider = 0x7f090faa;
        public static int view_divider = 0x7f090fad;
    }

    public static final class layout {
        private layout() {}

        public static int permission_dialog_denied = 0x7f0c034d;
        public static int permission_dialog_grant = 0x7f0c034e;
        public static int permission_recycler_item_permission = 0x7f0c034f;
    }

    public static final class string {
        private string() {}

        public static int ep_dialog_grant_title = 0x7f12016c;
        public static int ep_dialog_refuse_title = 0x7f12016d;
        public static int ep_dialog_title = 0x7f12016e;
        public static int ep_dialog_title_desc = 0x7f12016f;
        public static int ep_grant = 0x7f120170;
        public static int ep_grant_cancel = 0x7f120171;
        public static int ep_grant_confirm = 0x7f120172;
        public static int ep_permission_notice = 0x7f120173;
        public static int ep_permission_refuse_notice = 0x7f120174;
        public static int ep_permission_setting_notice = 0x7f120175;
    }
}
