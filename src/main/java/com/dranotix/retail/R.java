package com.dranotix.retail;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int tm_icon_share = 2131231413;
        public static final int calendar_icon = 2131230881;
        public static final int menu_fav_heart_magenta = 2131231155;
        public static final int baseline_favorite_24 = 2131230868;
        public static final int baseline_favorite_border_24 = 2131230869;
        public static final int fav_heart_white = 2131231033;
        public static final int outline_date_range_white_24 = 2131231249;
        public static final int outline_info_white_24 = 2131231250;
        public static final int info_white = 2131231131;
        public static final int ic_arrow_back_white_24dp = 2131231055;

        private drawable() {
        }
    }

    public static final class id {
        public static final int fav_icon = 2131362365;
        public static final int navigationView = 2131362656;
        public static final int progressBar = 2131362823;
        public static final int scrollView = 2131362890;
        public static final int timer = 2131363613;
        public static final int toolbar = 2131363620;
        public static final int title = 2131363614;
        public static final int subtitle = 2131363008;
        public static final int webView = 2131363805;
        public static final int purchase_menu_item_calendar = 2131362830;
        public static final int purchase_menu_item_favorite = 2131362831;
        public static final int purchase_menu_item_info = 2131362832;
        public static final int purchase_menu_item_share = 2131362833;

        private id() {
        }
    }

    public static final class layout {
        public static final int tm_toolbar = 2131558813;
        public static final int fragment_tm_checkout = 2131558539;
        public static final int fragment_tm_purchase = 2131558540;
        public static final int menu_item_calendar_badge = 2131558569;
        public static final int menu_item_fav_badge = 2131558570;
        public static final int menu_item_info_badge = 2131558571;

        private layout() {
        }
    }

    public static final class menu {
        public static final int tm_purchase_menu = 2131689477;

        private menu() {
        }
    }

    public static final class string {
        public static final int app_tm_modern_accounts_scheme = 2131951667;
        public static final int tm_release_tickets = 2131953197;
        public static final int tm_release_tickets_message = 2131953198;
        public static final int tm_login_error = 2131953165;
        public static final int tm_purchase_date_parse = 2131953183;
        public static final int tm_purchase_default_date = 2131953184;
        public static final int tm_purchase_empty = 2131953185;
        public static final int tm_purchase_menu_item_calendar = 2131953186;
        public static final int tm_purchase_menu_item_favorite = 2131953187;
        public static final int tm_purchase_menu_item_info = 2131953188;
        public static final int tm_purchase_menu_item_share = 2131953189;
        public static final int tm_purchase_multiple_dates = 2131953190;
        public static final int tm_purchase_start_date_with_tba = 2131953191;
        public static final int tm_purchase_streaming_date = 2131953192;
        public static final int tm_purchase_subtitle = 2131953193;
        public static final int tm_purchase_tba = 2131953194;
        public static final int tm_share_via = 2131953203;
        public static final int tm_ticket_selection_error = 2131953214;
        public static final int tm_timed_entry_format = 2131953216;
        public static final int tm_timer_dialog_message = 2131953217;
        public static final int tm_back = 2131953130;
        public static final int tm_cancel = 2131953134;
        public static final int tm_done = 2131953149;
        public static final int tm_ok = 2131953178;
        public static final int tm_sorry = 2131953205;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_TicketmasterMarketplace = 2132017930;
        public static final int NoActionBar = 2132017539;
        public static final int AppTheme = 2132017166;
        public static final int ThemeOverlay_App_Toolbar = 2132017931;
        public static final int Widget_App_Toolbar = 2132018069;
        public static final int TmToolbarTitleStyle = 2132018057;
        public static final int TmToolbarSubTitleStyle = 2132018056;
        public static final int TmToolbarCartTimerStyle = 2132018055;

        private style() {
        }
    }

    public static final class color {
        public static final int translucent = 2131100670;
        public static final int teal_700 = 2131100594;
        public static final int teal_200 = 2131100593;
        public static final int purple_700 = 2131100563;
        public static final int purple_500 = 2131100562;
        public static final int purple_200 = 2131100561;
        public static final int white = 2131100690;
        public static final int black = 2131099689;

        private color() {
        }
    }
}
