package com.lin.cardlib;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int dialog_enter = 2130771995;
        public static final int dialog_exit = 2130771996;

        private anim() {
        }
    }

    public static final class attr {
        public static final int fastScrollEnabled = 2130903215;
        public static final int fastScrollHorizontalThumbDrawable = 2130903216;
        public static final int fastScrollHorizontalTrackDrawable = 2130903217;
        public static final int fastScrollVerticalThumbDrawable = 2130903218;
        public static final int fastScrollVerticalTrackDrawable = 2130903219;
        public static final int font = 2130903221;
        public static final int fontProviderAuthority = 2130903223;
        public static final int fontProviderCerts = 2130903224;
        public static final int fontProviderFetchStrategy = 2130903225;
        public static final int fontProviderFetchTimeout = 2130903226;
        public static final int fontProviderPackage = 2130903227;
        public static final int fontProviderQuery = 2130903228;
        public static final int fontStyle = 2130903229;
        public static final int fontWeight = 2130903230;
        public static final int layoutManager = 2130903257;
        public static final int reverseLayout = 2130903353;
        public static final int spanCount = 2130903367;
        public static final int stackFromEnd = 2130903373;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034175;
        public static final int notification_icon_bg_color = 2131034176;
        public static final int ripple_material_light = 2131034187;
        public static final int secondary_text_default_material_light = 2131034189;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099722;
        public static final int compat_button_inset_vertical_material = 2131099723;
        public static final int compat_button_padding_horizontal_material = 2131099724;
        public static final int compat_button_padding_vertical_material = 2131099725;
        public static final int compat_control_corner_material = 2131099726;
        public static final int fastscroll_default_thickness = 2131099729;
        public static final int fastscroll_margin = 2131099730;
        public static final int fastscroll_minimum_range = 2131099731;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099739;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131099740;
        public static final int item_touch_helper_swipe_escape_velocity = 2131099741;
        public static final int notification_action_icon_size = 2131099742;
        public static final int notification_action_text_size = 2131099743;
        public static final int notification_big_circle_margin = 2131099744;
        public static final int notification_content_margin_start = 2131099745;
        public static final int notification_large_icon_height = 2131099746;
        public static final int notification_large_icon_width = 2131099747;
        public static final int notification_main_column_padding_top = 2131099748;
        public static final int notification_media_narrow_margin = 2131099749;
        public static final int notification_right_icon_size = 2131099750;
        public static final int notification_right_side_padding_top = 2131099751;
        public static final int notification_small_icon_background_padding = 2131099752;
        public static final int notification_small_icon_size_as_large = 2131099753;
        public static final int notification_subtext_size = 2131099754;
        public static final int notification_top_pad = 2131099755;
        public static final int notification_top_pad_large_text = 2131099756;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165364;
        public static final int notification_bg = 2131165365;
        public static final int notification_bg_low = 2131165366;
        public static final int notification_bg_low_normal = 2131165367;
        public static final int notification_bg_low_pressed = 2131165368;
        public static final int notification_bg_normal = 2131165369;
        public static final int notification_bg_normal_pressed = 2131165370;
        public static final int notification_icon_background = 2131165371;
        public static final int notification_template_icon_bg = 2131165372;
        public static final int notification_template_icon_low_bg = 2131165373;
        public static final int notification_tile_bg = 2131165374;
        public static final int notify_panel_notification_icon_bg = 2131165375;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131230749;
        public static final int action_divider = 2131230751;
        public static final int action_image = 2131230752;
        public static final int action_text = 2131230758;
        public static final int actions = 2131230759;
        public static final int async = 2131230766;
        public static final int blocking = 2131230770;
        public static final int chronometer = 2131230778;
        public static final int forever = 2131230878;
        public static final int icon = 2131230883;
        public static final int icon_group = 2131230884;
        public static final int info = 2131230887;
        public static final int italic = 2131230889;
        public static final int item_touch_helper_previous_elevation = 2131230890;
        public static final int line1 = 2131231075;
        public static final int line3 = 2131231076;
        public static final int normal = 2131231197;
        public static final int notification_background = 2131231198;
        public static final int notification_main_column = 2131231199;
        public static final int notification_main_column_container = 2131231200;
        public static final int right_icon = 2131231217;
        public static final int right_side = 2131231218;
        public static final int text = 2131231268;
        public static final int text2 = 2131231269;
        public static final int time = 2131231272;
        public static final int title = 2131231273;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296260;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131361864;
        public static final int notification_action_tombstone = 2131361865;
        public static final int notification_template_custom_big = 2131361872;
        public static final int notification_template_icon_group = 2131361873;
        public static final int notification_template_part_chronometer = 2131361877;
        public static final int notification_template_part_time = 2131361878;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131558433;
        public static final int status_bar_notification_info_overflow = 2131558441;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131624205;
        public static final int TextAppearance_Compat_Notification_Info = 2131624206;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131624208;
        public static final int TextAppearance_Compat_Notification_Time = 2131624211;
        public static final int TextAppearance_Compat_Notification_Title = 2131624213;
        public static final int Widget_Compat_NotificationActionContainer = 2131624319;
        public static final int Widget_Compat_NotificationActionText = 2131624320;
        public static final int dialog = 2131624324;
        public static final int share_dialog = 2131624328;

        private style() {
        }
    }


    public static final class styleable {
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] FontFamily = new int[]{attr.fontProviderAuthority, attr.fontProviderCerts, attr.fontProviderFetchStrategy, attr.fontProviderFetchTimeout, attr.fontProviderPackage, attr.fontProviderQuery};
        public static final int[] FontFamilyFont = new int[]{attr.font, attr.fontStyle, attr.fontWeight};
        public static final int[] RecyclerView;

        private styleable() {
        }

        static {
            RecyclerView = new int[]{16842948, 16842993, attr.fastScrollEnabled, attr.fastScrollHorizontalThumbDrawable, attr.fastScrollHorizontalTrackDrawable, attr.fastScrollVerticalThumbDrawable, attr.fastScrollVerticalTrackDrawable, attr.layoutManager, attr.reverseLayout, attr.spanCount, attr.stackFromEnd};
        }
    }
}
