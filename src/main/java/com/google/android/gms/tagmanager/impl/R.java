package com.google.android.gms.tagmanager.impl;

public final class R {
    private R() {}

    public static final class string {
        public static final int tagmanager_preview_dialog_button = 2131952455;
        public static final int tagmanager_preview_dialog_message = 2131952456;
        public static final int tagmanager_preview_dialog_title = 2131952457;

        private string() {}
    }
}
