package com.dorlarex.serviceplatform.supplier.mine;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int mine_color_727D8B = 2131100370;

        public static int mine_permission_status_color = 2131100371;
    }

    public static final class drawable {
        private drawable() {}

        public static int mine_icon_arrow = 2131231669;
    }

    public static final class id {
        private id() {}

        public static int iv_arrow = 2131298369;

        public static int recycler_permission = 2131299279;

        public static int toolbar = 2131299773;

        public static int tv_desc = 2131299974;

        public static int tv_name = 2131300002;

        public static int tv_status = 2131300046;

        public static int tv_title = 2131300051;
    }

    public static final class layout {
        private layout() {}

        public static int mine_activity_permission_manager = 2131493086;

        public static int mine_recycler_header_permission = 2131493087;

        public static int mine_recycler_item_permission = 2131493088;
    }

    public static final class string {
        private string() {}

        public static int mine_permission_manager_title = 2131886613;

        public static int mine_permission_notice = 2131886614;

        public static int mine_permission_title = 2131886615;
    }
}
