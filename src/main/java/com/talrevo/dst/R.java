package com.talrevo.dst;

/**
 * Each constant is a compile-time int, so javac copies its value into every class that reads it.
 * Callers built earlier keep the old value until they are recompiled.
 */
@SuppressWarnings("all")
public final class R {
    public static final class mipmap {
        /**
         * Declaration order means nothing here: close2 holds a lower id than close_black. Ids must
         * stay distinct, or two names open the same image.
         */
        public static final int xo_out_ic_close_black = 2131689708;
        public static final int xo_out_ic_close_white = 2131689709;
        public static final int xo_out_ic_close2 = 2131689707;
        public static final int xo_out_img_hk1 = 2131689721;
        public static final int xo_out_img_hk2 = 2131689722;

        public static final int icon_logo = 2131689604;
        public static final int device_safe = 2131689497;


        //FREE CLEAN
        public static final int xo_out_ic_wf_success = 2131689717;
        public static final int xo_out_icon_vitro_clean_success = 2131689720;
        public static final int xo_out_icon_radar = 2131689718;
        public static final int xo_out_home_icon_clean_trash_can = 2131689703;
        public static final int xo_out_home_icon_clean_fan_bg = 2131689701;
        public static final int xo_out_home_icon_clean_ing_fan = 2131689702;
        public static final int xo_out_home_gif_clean_success_ic = 2131689700;
        public static final int xo_out_home_icon_rocket_airflow = 2131689704;
        public static final int xo_out_icon_uninstall_garbage_ic = 2131689719;


        //POWER
        public static final int xo_out_ic_power_bg = 2131689711;
        public static final int xo_out_ic_power_battery = 2131689710;
        public static final int xo_out_ic_power_item_level = 2131689712;
        public static final int xo_out_ic_power_item_speed = 2131689713;
        public static final int xo_out_ic_power_item_state = 2131689714;
        public static final int xo_out_ic_power_item_temp = 2131689715;
        public static final int xo_out_ic_power_item_time = 2131689716;
        public static final int xo_out_ic_battery_not_ok = 2131689705;
        public static final int xo_out_ic_battery_ok = 2131689706;

        //WIFI
        public static final int xo_out_monitor_icon_wf_disconnect_radar = 2131689729;
        public static final int xo_out_monitor_icon_dialog_wf_bg_white = 2131689728;
        public static final int xo_out_monitor_icon_dialog_wf_bg_blue = 2131689727;
        public static final int xo_out_monitor_icon_dialog_scale_white = 2131689726;
        public static final int xo_out_monitor_icon_dialog_scale_blue = 2131689725;
        public static final int xo_out_monitor_icon_dialog_center_point_white = 2131689724;
        public static final int xo_out_monitor_icon_dialog_center_point_blue = 2131689723;

        /**
         * Except xy_out_record_close, these names repeat the values in com.talrevo.luck.R.mipmap. Changing
         * one copy alone makes both packages resolve a name to different images.
         */
        public static final int xy_out_ic_wp_defa = 2131689730;
        public static final int xy_out_ic_wp_tp = 2131689731;
        public static final int xy_out_record_close = 2131689732;
        public static final int y_close = 2131689733;
        public static final int yb_out_ic_wp_wg = 2131689734;
        public static final int yb_out_trans_logo = 2131689735;

    }
}
