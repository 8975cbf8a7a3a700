package com.dorlarex.serviceplatform.supplier.imagepicker;

public final class R {

    /**
     * 禁止外部类实例化
     */
    private R(){}


    public static final class drawable{
        public static int picture_white_preview_selector = 2131233896; //白色预览框背景
        public static int picture_num_oval = 2131233894; //num背景
        public static int picture_ic_arrow_down = 2131233891; //arrow down
        public static int picture_ic_arrow_up = 2131233892; //arrow up
        public static int picture_ic_back_arrow = 2131233893; //arrow
        public static int picture_preview_grey_oval_normal = 2131233895; //灰色圆形背景

        private drawable(){}
    }

    public static final class color{
        public static int picture_color_white = 2131100936; //白色
        public static int picture_theme_color = 2131100937; //主题色

        private color(){}
    }

    public static final class string {
        public static int picture_completed_text = 2131887901; //完成

        private string(){}
    }

}
