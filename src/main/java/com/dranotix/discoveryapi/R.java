package com.dranotix.discoveryapi;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_tm_modern_accounts_scheme = 2131951667;
        public static final int default_image = 2131951973;

        private string() {
        }
    }
}
