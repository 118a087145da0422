package com.mj.tv.alisdklibrary;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int ASBaseTheme = 0x7f110000;
        public static final int Theme_Global_background = 0x7f110142;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f100040;
        public static final int qr_pay_hint = 0x7f100101;
        public static final int qr_pay_hint_success = 0x7f100102;

        private string() {
        }
    }

    public static final class mipmap {
        public static final int pay_result_fail = 0x7f0e0001;
        public static final int pay_result_ok = 0x7f0e0002;
        public static final int qr_pay_background = 0x7f0e0003;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int activity_pay_result = 0x7f0c0028;
        public static final int activity_qr_pay = 0x7f0c002d;

        private layout() {
        }
    }

    public static final class id {
        public static final int qr_pay_image = 0x7f0a01ac;
        public static final int qr_pay_order_no = 0x7f0a01ad;
        public static final int qr_pay_price = 0x7f0a01ae;
        public static final int qr_pay_result = 0x7f0a01af;
        public static final int tv_qr_pay_hint = 0x7f0a0229;

        private id() {
        }
    }

    public static final class drawable {
        public static final int qr_pay_circual_background = 0x7f080125;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int pay_result_image_height = 0x7f07088a;
        public static final int pay_result_image_width = 0x7f07088b;
        public static final int qr_image_background_height = 0x7f07088f;
        public static final int qr_image_background_margin_top = 0x7f070890;
        public static final int qr_image_background_width = 0x7f070891;
        public static final int qr_image_height = 0x7f070892;
        public static final int qr_image_margin_top = 0x7f070893;
        public static final int qr_image_width = 0x7f070894;
        public static final int qr_pay_hint_text_size = 0x7f070895;
        public static final int qr_pay_order_hint_margin_top = 0x7f070896;
        public static final int qr_pay_order_no_margin_top = 0x7f070897;
        public static final int qr_pay_order_no_text_size = 0x7f070898;
        public static final int qr_pay_price_margin_top = 0x7f070899;
        public static final int qr_pay_price_text_size = 0x7f07089a;

        private dimen() {
        }
    }

    public static final class color {
        public static final int global_background = 0x7f060160;
        public static final int global_black = 0x7f060161;
        public static final int qr_pay_cyan = 0x7f0601e8;
        public static final int qr_pay_grey = 0x7f0601e9;
        public static final int qr_pay_yellow = 0x7f0601ea;

        private color() {
        }
    }
}
