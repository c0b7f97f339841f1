package com.youzan.mobile.zanloggercpp;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131820673;

        private string() {
        }
    }
}
