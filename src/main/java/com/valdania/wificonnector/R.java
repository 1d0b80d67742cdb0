package com.valdania.wificonnector;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static int ic_launcher = 2131624055;

        private mipmap() {
        }
    }

    public static final class color {
        public static int colorAccent = 2131099714;
        public static int colorPrimary = 2131099715;
        public static int colorPrimaryDark = 2131099716;

        private color() {
        }
    }

    public static final class string {
        public static int app_name = 2131822496;

        private string() {
        }
    }
}
