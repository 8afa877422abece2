package com.talrevo.luck;

@SuppressWarnings("all")
public final class R {
    public static final class mipmap {
        /**
         * Values must stay equal to the same-named constants in com.talrevo.dst.R.mipmap.
         */
        public static final int xy_out_ic_wp_defa = 2131689730;
        public static final int xy_out_ic_wp_tp = 2131689731;
        public static final int y_close = 2131689733;
        public static final int yb_out_ic_wp_wg = 2131689734;
        public static final int yb_out_trans_logo = 2131689735;
    }
}
