package com.daltadex.teams.uitoolkit;

/**
 * Resource ids used by the uitoolkit.
 */
@SuppressWarnings("all")
public final class R {
    private R() {
    }

    public static final class drawable {
        public static int cancel_bold = 2131231996;
        public static int check_circle_filled = 2131232000;
        public static int clear_bold = 2131232021;
        public static int clear_filled = 2131232022;
        public static int error_legacy_bold = 2131232068;
        public static int error_legacy_filled = 2131232069;
        public static int ic_arrow_down_bold = 2131232264;
        public static int ic_arrow_up_bold = 2131232277;
        public static int ic_check_bold = 2131232423;
        public static int ic_content_share_bold = 2131232496;
        public static int ic_people_bold = 2131232939;
        public static int ic_placeholder_bold = 2131232957;
        public static int ic_private_regular = 2131232999;
        public static int ic_qr_code_scan_bold = 2131233008;
        public static int ic_secure_lock_bold = 2131233092;
        public static int info_circle_filled = 2131233314;
        public static int priority_circle_filled = 2131233470;
        public static int search_bold = 2131233538;
        public static int warning_filled = 2131233614;
        public static int back_bold = 2131231922;

        private drawable() {
        }
    }

    public static final class string {
            public static int accessibility_button = 2132029470;
            public static int accessibility_heading = 2132029530;
            public static int accessibility_clear = 2132029478;
            public static int accessibility_clear_search_input_button = 2132029480;
            public static int accessibility_search_back = 2132029664;
            public static int accessibility_search_cancel = 2132029666;
            public static int accessibility_search_icon = 2132029667;
            public static int accessibility_edit_text_character_count = 2132029505;
            public static int edit_text_character_count = 2132030526;
            public static int accessibility_scan_qr_code_button = 2132029661;

        private string() {
        }
    }

    public static final class font {
            public static int roboto_black = 2131296257;
            public static int roboto_black_italic = 2131296258;
            public static int roboto_bold = 2131296259;
            public static int roboto_bold_italic = 2131296260;
            public static int roboto_light = 2131296262;
            public static int roboto_light_italic = 2131296263;
            public static int roboto_medium = 2131296264;
            public static int roboto_medium_italic = 2131296265;

            public static int roboto_regular = 2131296267;
            public static int roboto_regular_italic = 2131296268;
            public static int roboto_thin = 2131296269;
            public static int roboto_thin_italic = 2131296270;

        private font() {
        }
    }

}
