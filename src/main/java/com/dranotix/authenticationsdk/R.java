package com.dranotix.authenticationsdk;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131099689;
        public static final int tm_blue = 2131100662;
        public static final int white = 2131100690;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_baseline_arrow_back_24;
        public static final int ic_baseline_signal_wifi_off_24 = 2131231059;
        public static final int ic_info;
        public static final int ic_tm_logo;
        public static final int quick_login_background;
        public static final int verified_logo_horizontal_black;

        static {
            ic_baseline_arrow_back_24 = 2131231057;
            ic_info = 2131231078;
            ic_tm_logo = 2131231118;
            quick_login_background = 2131231261;
            verified_logo_horizontal_black = 2131231427;
        }

        private drawable() {
        }
    }

    public static final class id {
        public static final int mfa_progress_bar;
        public static final int mfa_webview;

        static {
            mfa_progress_bar = 2131362607;
            mfa_webview = 2131362608;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int mfa_layout;
        public static final int mfa_layout_error;

        static {
            mfa_layout = 2131558578;
            mfa_layout_error = 2131558579;
        }

        private layout() {
        }
    }

    public static final class string {
        public static final int create_new_account = 2131951827;
        public static final int email = 2131951999;
        public static final int error_non_chrome_browser = 2131952012;
        public static final int forgot_password = 2131952036;
        public static final int generic_error_message = 2131952042;
        public static final int get_your_x_tickets = 2131952043;
        public static final int hide_password = 2131952054;
        public static final int important_account_update = 2131952065;
        public static final int offline_error_message = 2131952296;
        public static final int ok = 2131952303;
        public static final int password = 2131952348;
        public static final int powered_by_ticketmaster = 2131952357;
        public static final int quick_login_body_text_1 = 2131952362;
        public static final int quick_login_body_text_2 = 2131952363;
        public static final int quick_login_body_text_3 = 2131952364;
        public static final int quick_login_body_text_4 = 2131952365;
        public static final int quick_login_body_text_5 = 2131952366;
        public static final int quick_login_body_text_6 = 2131952367;
        public static final int quick_login_body_url = 2131952368;
        public static final int show_password = 2131952410;
        public static final int sign_in = 2131952413;
        public static final int sign_in_host_modern_accounts = 2131952414;
        public static final int sign_in_team_modern_accounts = 2131952415;
        public static final int sign_in_to_x = 2131952416;
        public static final int sign_in_with_your_x_account = 2131952417;
        public static final int terms_and_conditions = 2131952464;
        public static final int version_x = 2131953281;

        private string() {
        }
    }

    public static final class style {
        public static final int MyDialogTheme = 2132017535;

        private style() {
        }
    }
}
