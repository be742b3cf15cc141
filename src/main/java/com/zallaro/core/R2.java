/*
 * Holds compile-time int constants that name Android resources, grouped into nested final classes
 * by kind: strings, integers, view ids, drawables, dimensions, colors, booleans and theme
 * attributes. Each field is static final with a literal initializer, which makes it a constant
 * expression. javac copies the value into callers, and the value may appear in annotation
 * arguments and switch labels. Each field also carries the support-library annotation for its
 * kind, so lint can flag a value passed where another kind of resource is expected. Each value has
 * 0x7f in its top byte, so none is zero or negative, and a zero check still tells "no resource"
 * apart from any of them.
 */
package com.zallaro.core;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * R2 works only as a namespace: each member is a nested static class, and callers reach a value in
 * two qualified steps, as in R2.string.app_name. The same simple name can appear under several
 * kinds, such as background in color and in attr, or title in id and in attr. The nested class in
 * the path is what tells them apart.
 */
public final class R2 {

    public static final class string {

        /**
         * The lowest string id: 0X7f060000 splits into the top byte 0x7f, the type byte 0x06
         * shared by this whole class, and entry 0x0000. The abc_ fields below then count up by one
         * per line through 0x0012.
         */
        @StringRes
        public static final int abc_action_bar_home_description = 0X7f060000;
        @StringRes
        public static final int abc_action_bar_home_description_format = 0X7f060001;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 0X7f060002;
        @StringRes
        public static final int abc_action_bar_up_description = 0X7f060003;
        @StringRes
        public static final int abc_action_menu_overflow_description = 0X7f060004;
        @StringRes
        public static final int abc_action_mode_done = 0X7f060005;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 0X7f060006;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 0X7f060007;
        @StringRes
        public static final int abc_capital_off = 0X7f060008;
        @StringRes
        public static final int abc_capital_on = 0X7f060009;
        @StringRes
        public static final int abc_search_hint = 0X7f06000a;
        @StringRes
        public static final int abc_searchview_description_clear = 0X7f06000b;
        @StringRes
        public static final int abc_searchview_description_query = 0X7f06000c;
        @StringRes
        public static final int abc_searchview_description_search = 0X7f06000d;
        @StringRes
        public static final int abc_searchview_description_submit = 0X7f06000e;
        @StringRes
        public static final int abc_searchview_description_voice = 0X7f06000f;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 0X7f060010;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 0X7f060011;
        @StringRes
        public static final int abc_toolbar_collapse_description = 0X7f060012;
        /**
         * app_name takes entry 0x0014, which is 20, yet the field just above it in value, 0x0013,
         * is declared ten lines further down. A field's position in the file does not predict its
         * number, so always read the literal.
         */
        @StringRes
        public static final int app_name = 0X7f060014;
        /**
         * appbar_scrolling_view_behavior at 0x0015 and bottom_sheet_behavior at 0x0016 continue
         * the run from app_name. Apart from the one out-of-place field below, the declarations
         * here follow name order and number order together.
         */
        @StringRes
        public static final int appbar_scrolling_view_behavior = 0X7f060015;
        @StringRes
        public static final int bottom_sheet_behavior = 0X7f060016;
        @StringRes
        public static final int cancel = 0X7f060017;
        @StringRes
        public static final int character_counter_pattern = 0X7f060018;
        /**
         * status_bar_notification_info_overflow comes after character_counter_pattern (0x0018, 24)
         * but holds 0x0013, 19. That fills the gap between abc_toolbar_collapse_description at
         * 0x0012 and app_name at 0x0014. A new string constant needs an entry unused across the
         * whole class, not just the number after the line above it.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 0X7f060013;
        /**
         * close_push and close_push_fail take the consecutive entries 0x0019 and 0x001a, and
         * open_push and open_push_fail later take 0x0021 and 0x0022. All four are separate keys,
         * and none can be derived from another by adding to its value.
         */
        @StringRes
        public static final int close_push = 0X7f060019;
        @StringRes
        public static final int close_push_fail = 0X7f06001a;
        /**
         * day_ago, hour_ago, just_now and minute_ago hold 0x001b, 0x001e, 0x001f and 0x0020. They
         * are not adjacent because empty_data and error_data take 0x001c and 0x001d between them
         * in name order.
         */
        @StringRes
        public static final int day_ago = 0X7f06001b;
        @StringRes
        public static final int empty_data = 0X7f06001c;
        @StringRes
        public static final int error_data = 0X7f06001d;
        @StringRes
        public static final int hour_ago = 0X7f06001e;
        @StringRes
        public static final int just_now = 0X7f06001f;
        @StringRes
        public static final int minute_ago = 0X7f060020;
        @StringRes
        public static final int open_push = 0X7f060021;
        @StringRes
        public static final int open_push_fail = 0X7f060022;
        /**
         * select_photo_pic is entry 0x0023, 35. Comparing two of these ints only shows whether
         * they name the same string; it says nothing about how their texts relate.
         */
        @StringRes
        public static final int select_photo_pic = 0X7f060023;
        /**
         * The string_ group runs from string_analysis_failed at 0x0024 (36) to string_yes at
         * 0x003a (58): 23 fields and 23 entries, one per field, with no gaps.
         */
        @StringRes
        public static final int string_analysis_failed = 0X7f060024;
        @StringRes
        public static final int string_app_doctor = 0X7f060025;
        @StringRes
        public static final int string_app_patient = 0X7f060026;
        @StringRes
        public static final int string_check_update = 0X7f060027;
        @StringRes
        public static final int string_dialog_title = 0X7f060028;
        @StringRes
        public static final int string_dialog_update = 0X7f060029;
        @StringRes
        public static final int string_down_refresh = 0X7f06002a;
        @StringRes
        public static final int string_download = 0X7f06002b;
        @StringRes
        public static final int string_download_failed = 0X7f06002c;
        @StringRes
        public static final int string_downloading = 0X7f06002d;
        @StringRes
        public static final int string_exit_no = 0X7f06002e;
        @StringRes
        public static final int string_exit_yes = 0X7f06002f;
        @StringRes
        public static final int string_is_update = 0X7f060030;
        @StringRes
        public static final int string_loading = 0X7f060031;
        @StringRes
        public static final int string_net_error = 0X7f060032;
        @StringRes
        public static final int string_no = 0X7f060033;
        @StringRes
        public static final int string_refreshing = 0X7f060034;
        @StringRes
        public static final int string_release_refresh = 0X7f060035;
        @StringRes
        public static final int string_try_later = 0X7f060036;
        @StringRes
        public static final int string_update_time = 0X7f060037;
        /**
         * string_update_time1 is a separate resource at 0x0038, one past string_update_time at
         * 0x0037. The trailing digit is part of the name, so the two are distinct keys, not an
         * indexed pair reachable by arithmetic.
         */
        @StringRes
        public static final int string_update_time1 = 0X7f060038;
        @StringRes
        public static final int string_version_update = 0X7f060039;
        @StringRes
        public static final int string_yes = 0X7f06003a;
        /**
         * take_photo holds 0X7f06003b, entry 59 and the highest in this class, so 0x003c is the
         * first entry above the range these fields use.
         */
        @StringRes
        public static final int take_photo = 0X7f06003b;
    }

    /**
     * Integer resource ids, read through Resources.getInteger. All seven values start with 0x7f0a
     * and take entries 0 through 6, but they are declared in the order 2, 3, 0, 1, 4, 5, 6, so the
     * first field is not entry zero.
     */
    public static final class integer {

        /**
         * The value 0x7f0a0002 is only a key. The number the resource actually holds comes from
         * Resources.getInteger at run time, so doing arithmetic on this constant itself gives
         * nothing meaningful.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0X7f0a0002;
        @IntegerRes
        public static final int abc_config_activityShortDur = 0X7f0a0003;
        /**
         * abc_max_action_buttons holds entry 0x0000 even though it is the third field, and
         * design_snackbar_text_max_lines after it holds 0x0001.
         */
        @IntegerRes
        public static final int abc_max_action_buttons = 0X7f0a0000;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 0X7f0a0001;
        /**
         * From bottom_sheet_slide_duration on, entries rise by one per line: 0x0004, 0x0005,
         * 0x0006.
         */
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 0X7f0a0004;
        @IntegerRes
        public static final int cancel_button_image_alpha = 0X7f0a0005;
        /**
         * status_bar_notification_info_maxnum is 0x0006, the highest integer entry. The string
         * with a similar name is 0x7f060013, a separate key of another type, and the two cannot be
         * swapped.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0X7f0a0006;
    }

    public static final class id {

        /**
         * action0 is 0X7f0c0084, entry 132, while action_bar directly below is 0x005f, 95. The ids
         * here are listed by name, and their numbers jump both ways, so neighbours in the file
         * share nothing beyond the 0x7f0c prefix.
         */
        @IdRes
        public static final int action0 = 0X7f0c0084;
        /**
         * action_bar at 0x005f sits just above action_bar_container at 0x005e.
         * decor_content_parent (0x005d), action_mode_bar (0x005c) and action_mode_bar_stub
         * (0x005b) are the entries just below those.
         */
        @IdRes
        public static final int action_bar = 0X7f0c005f;
        /**
         * action_bar_activity_content holds 0x0000, the lowest id, though it is the third field.
         */
        @IdRes
        public static final int action_bar_activity_content = 0X7f0c0000;
        @IdRes
        public static final int action_bar_container = 0X7f0c005e;
        @IdRes
        public static final int action_bar_root = 0X7f0c005a;
        @IdRes
        public static final int action_bar_spinner = 0X7f0c0001;
        @IdRes
        public static final int action_bar_subtitle = 0X7f0c0040;
        @IdRes
        public static final int action_bar_title = 0X7f0c003f;
        /**
         * action_context_bar at 0x0060 comes right after action_bar (0x005f), and edit_query at
         * 0x0061 comes next, so these three neighbours in number are scattered by name.
         */
        @IdRes
        public static final int action_context_bar = 0X7f0c0060;
        @IdRes
        public static final int action_divider = 0X7f0c0088;
        @IdRes
        public static final int action_menu_divider = 0X7f0c0002;
        @IdRes
        public static final int action_menu_presenter = 0X7f0c0003;
        @IdRes
        public static final int action_mode_bar = 0X7f0c005c;
        @IdRes
        public static final int action_mode_bar_stub = 0X7f0c005b;
        @IdRes
        public static final int action_mode_close_button = 0X7f0c0041;
        @IdRes
        public static final int activity_chooser_view_content = 0X7f0c0042;
        /**
         * alertTitle is written in camel case, unlike most of its neighbours. Callers must spell
         * it exactly this way, because no field named alert_title exists here and such a reference
         * would not compile.
         */
        @IdRes
        public static final int alertTitle = 0X7f0c004e;
        /**
         * always, collapseActionView, ifRoom, never and withText take 0x0036 to 0x003a in that
         * order, and beginning (0x0035) and middle (0x0034) sit just below them. All seven are
         * plain view ids in this class.
         */
        @IdRes
        public static final int always = 0X7f0c0036;
        @IdRes
        public static final int base_title_line = 0X7f0c0079;
        @IdRes
        public static final int beginning = 0X7f0c0035;
        /**
         * Short names such as bottom (0x0020), center (0x0021), left (0x0026) and top (0x0029) are
         * ordinary int ids here, no different from any other entry.
         */
        @IdRes
        public static final int bottom = 0X7f0c0020;
        /**
         * btn_cancel, btn_pick_photo and btn_take_photo count down as their names go up: 0x0071,
         * 0x0070, 0x006f. Their values are distinct, so a switch can give each its own case label.
         */
        @IdRes
        public static final int btn_cancel = 0X7f0c0071;
        @IdRes
        public static final int btn_pick_photo = 0X7f0c0070;
        @IdRes
        public static final int btn_take_photo = 0X7f0c006f;
        @IdRes
        public static final int buttonPanel = 0X7f0c0049;
        /**
         * cancel_action at 0x0085 follows action0 at 0x0084. status_bar_latest_event_content
         * (0x0086), media_actions (0x0087) and action_divider (0x0088) continue that run.
         */
        @IdRes
        public static final int cancel_action = 0X7f0c0085;
        @IdRes
        public static final int center = 0X7f0c0021;
        @IdRes
        public static final int center_horizontal = 0X7f0c0022;
        @IdRes
        public static final int center_vertical = 0X7f0c0023;
        /**
         * checkbox is 0x0057 and radio is 0x0059, with shortcut at 0x0058 between them, far from
         * where shortcut appears in the file.
         */
        @IdRes
        public static final int checkbox = 0X7f0c0057;
        @IdRes
        public static final int chronometer = 0X7f0c008b;
        @IdRes
        public static final int clip_horizontal = 0X7f0c002f;
        @IdRes
        public static final int clip_vertical = 0X7f0c0030;
        @IdRes
        public static final int collapseActionView = 0X7f0c0037;
        @IdRes
        public static final int content = 0X7f0c009c;
        @IdRes
        public static final int contentPanel = 0X7f0c004f;
        @IdRes
        public static final int custom = 0X7f0c0055;
        @IdRes
        public static final int customPanel = 0X7f0c0054;
        @IdRes
        public static final int decor_content_parent = 0X7f0c005d;
        /**
         * Entries 0x0042 to 0x0048 go, in order, to activity_chooser_view_content,
         * expand_activities_button, image, default_activity_button, list_item, icon and title, a
         * run that is scattered through the file.
         */
        @IdRes
        public static final int default_activity_button = 0X7f0c0045;
        @IdRes
        public static final int design_bottom_sheet = 0X7f0c007b;
        @IdRes
        public static final int design_menu_item_action_area = 0X7f0c0082;
        @IdRes
        public static final int design_menu_item_action_area_stub = 0X7f0c0081;
        @IdRes
        public static final int design_menu_item_text = 0X7f0c0080;
        @IdRes
        public static final int design_navigation_view = 0X7f0c007f;
        /**
         * dialog_layout (0x009b), content (0x009c), message (0x009d), negativeButton (0x009e) and
         * positiveButton (0x009f) take the last five entries, 155 to 159. Name order spreads them
         * across the class.
         */
        @IdRes
        public static final int dialog_layout = 0X7f0c009b;
        @IdRes
        public static final int disableHome = 0X7f0c0011;
        @IdRes
        public static final int edit_query = 0X7f0c0061;
        /**
         * empty_view at 0x0004 and error_view at 0x0005 are numeric neighbours, with loading_view
         * at 0x0008, although their names sit far apart in the file.
         */
        @IdRes
        public static final int empty_view = 0X7f0c0004;
        /**
         * end (0x0024) and fill_vertical (0x0025) separate center_vertical (0x0023) from left
         * (0x0026).
         */
        @IdRes
        public static final int end = 0X7f0c0024;
        @IdRes
        public static final int end_padder = 0X7f0c0090;
        @IdRes
        public static final int enterAlways = 0X7f0c0018;
        @IdRes
        public static final int enterAlwaysCollapsed = 0X7f0c0019;
        /**
         * error is 0x0091, a different id from error_view at 0x0005. A lookup using one will not
         * find a view tagged with the other.
         */
        @IdRes
        public static final int error = 0X7f0c0091;
        @IdRes
        public static final int error_view = 0X7f0c0005;
        @IdRes
        public static final int exitUntilCollapsed = 0X7f0c001a;
        @IdRes
        public static final int expand_activities_button = 0X7f0c0043;
        @IdRes
        public static final int expanded_menu = 0X7f0c0056;
        @IdRes
        public static final int fill = 0X7f0c0031;
        @IdRes
        public static final int fill_horizontal = 0X7f0c0032;
        @IdRes
        public static final int fill_vertical = 0X7f0c0025;
        @IdRes
        public static final int fixed = 0X7f0c003d;
        @IdRes
        public static final int home = 0X7f0c0006;
        @IdRes
        public static final int homeAsUp = 0X7f0c0012;
        /**
         * horization is entry 0x003b, one below vertical at 0x003c, which is declared much later
         * in the file.
         */
        @IdRes
        public static final int horization = 0X7f0c003b;
        /**
         * icon here is the view id 0x7f0c0047, while attr.icon is 0x7f010009, a different value
         * with a different type byte. The two are not interchangeable even though both are called
         * icon.
         */
        @IdRes
        public static final int icon = 0X7f0c0047;
        @IdRes
        public static final int ifRoom = 0X7f0c0038;
        @IdRes
        public static final int image = 0X7f0c0044;
        @IdRes
        public static final int info = 0X7f0c008f;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 0X7f0c0007;
        /**
         * Entries 149 to 154 run without a gap: rl_description 0x0095, iv_arrow 0x0096, pb_refresh
         * 0x0097, tv_title 0x0098, tv_time 0x0099 and tag_btn 0x009a.
         */
        @IdRes
        public static final int iv_arrow = 0X7f0c0096;
        /**
         * layout_title (0x0072), tv_left (0x0073), iv_left (0x0074), tv_center (0x0075), iv_center
         * (0x0076), tv_right (0x0077), iv_right (0x0078) and base_title_line (0x0079) fill entries
         * 114 to 121 with no gap.
         */
        @IdRes
        public static final int iv_center = 0X7f0c0076;
        @IdRes
        public static final int iv_left = 0X7f0c0074;
        @IdRes
        public static final int iv_right = 0X7f0c0078;
        @IdRes
        public static final int layout_title = 0X7f0c0072;
        @IdRes
        public static final int left = 0X7f0c0026;
        /**
         * line1 is 0x0089 and line3 is 0x008d. The entries between them belong to time (0x008a),
         * chronometer (0x008b) and text2 (0x008c).
         */
        @IdRes
        public static final int line1 = 0X7f0c0089;
        @IdRes
        public static final int line3 = 0X7f0c008d;
        @IdRes
        public static final int listMode = 0X7f0c000e;
        @IdRes
        public static final int list_item = 0X7f0c0046;
        @IdRes
        public static final int load_more_pb = 0X7f0c0093;
        @IdRes
        public static final int load_more_tv = 0X7f0c0094;
        /**
         * loading is 0x0092, between error (0x0091) and load_more_pb (0x0093), with load_more_tv
         * at 0x0094. loading_view is a different id at 0x0008.
         */
        @IdRes
        public static final int loading = 0X7f0c0092;
        @IdRes
        public static final int loading_view = 0X7f0c0008;
        @IdRes
        public static final int media_actions = 0X7f0c0087;
        @IdRes
        public static final int message = 0X7f0c009d;
        @IdRes
        public static final int middle = 0X7f0c0034;
        @IdRes
        public static final int mini = 0X7f0c0033;
        @IdRes
        public static final int msg = 0X7f0c0083;
        @IdRes
        public static final int multiply = 0X7f0c002a;
        @IdRes
        public static final int navigation_header_container = 0X7f0c007e;
        @IdRes
        public static final int negativeButton = 0X7f0c009e;
        @IdRes
        public static final int never = 0X7f0c0039;
        @IdRes
        public static final int none = 0X7f0c0013;
        @IdRes
        public static final int normal = 0X7f0c000f;
        @IdRes
        public static final int parallax = 0X7f0c001e;
        @IdRes
        public static final int parentPanel = 0X7f0c004b;
        @IdRes
        public static final int pb_refresh = 0X7f0c0097;
        @IdRes
        public static final int pin = 0X7f0c001f;
        /**
         * pop_layout at 0x006e and the three btn_ ids at 0x006f to 0x0071 form one consecutive
         * run, entries 110 to 113.
         */
        @IdRes
        public static final int pop_layout = 0X7f0c006e;
        @IdRes
        public static final int positiveButton = 0X7f0c009f;
        @IdRes
        public static final int progress_circular = 0X7f0c0009;
        @IdRes
        public static final int progress_horizontal = 0X7f0c000a;
        @IdRes
        public static final int radio = 0X7f0c0059;
        @IdRes
        public static final int right = 0X7f0c0027;
        @IdRes
        public static final int rl_description = 0X7f0c0095;
        @IdRes
        public static final int screen = 0X7f0c002b;
        @IdRes
        public static final int scroll = 0X7f0c001b;
        @IdRes
        public static final int scrollIndicatorDown = 0X7f0c0053;
        @IdRes
        public static final int scrollIndicatorUp = 0X7f0c0050;
        /**
         * scrollView (0x0051) sits between scrollIndicatorUp (0x0050) and textSpacerNoButtons
         * (0x0052), with scrollIndicatorDown at 0x0053. scroll (0x001b) and scrollable (0x003e)
         * are far apart despite the shared prefix.
         */
        @IdRes
        public static final int scrollView = 0X7f0c0051;
        @IdRes
        public static final int scrollable = 0X7f0c003e;
        /**
         * The search_ ids run from search_bar at 0x0062 to search_voice_btn at 0x006c, with
         * submit_area at 0x006a inside the run. search_badge is declared first but holds 0x0063,
         * one above search_bar.
         */
        @IdRes
        public static final int search_badge = 0X7f0c0063;
        @IdRes
        public static final int search_bar = 0X7f0c0062;
        @IdRes
        public static final int search_button = 0X7f0c0064;
        @IdRes
        public static final int search_close_btn = 0X7f0c0069;
        @IdRes
        public static final int search_edit_frame = 0X7f0c0065;
        @IdRes
        public static final int search_go_btn = 0X7f0c006b;
        @IdRes
        public static final int search_mag_icon = 0X7f0c0066;
        @IdRes
        public static final int search_plate = 0X7f0c0067;
        @IdRes
        public static final int search_src_text = 0X7f0c0068;
        @IdRes
        public static final int search_voice_btn = 0X7f0c006c;
        /**
         * select_dialog_listview holds 0x006d, just past search_voice_btn at 0x006c, and
         * pop_layout follows at 0x006e.
         */
        @IdRes
        public static final int select_dialog_listview = 0X7f0c006d;
        @IdRes
        public static final int shortcut = 0X7f0c0058;
        @IdRes
        public static final int showCustom = 0X7f0c0014;
        @IdRes
        public static final int showHome = 0X7f0c0015;
        @IdRes
        public static final int showTitle = 0X7f0c0016;
        /**
         * snackbar_action at 0x007d comes first by name but one after snackbar_text at 0x007c in
         * number.
         */
        @IdRes
        public static final int snackbar_action = 0X7f0c007d;
        @IdRes
        public static final int snackbar_text = 0X7f0c007c;
        @IdRes
        public static final int snap = 0X7f0c001c;
        @IdRes
        public static final int spacer = 0X7f0c004a;
        @IdRes
        public static final int split_action_bar = 0X7f0c000b;
        @IdRes
        public static final int src_atop = 0X7f0c002c;
        @IdRes
        public static final int src_in = 0X7f0c002d;
        @IdRes
        public static final int src_over = 0X7f0c002e;
        @IdRes
        public static final int start = 0X7f0c0028;
        @IdRes
        public static final int status_bar_latest_event_content = 0X7f0c0086;
        @IdRes
        public static final int submit_area = 0X7f0c006a;
        /**
         * tabMode is the id 0x7f0c0010, and attr.tabMode is 0x7f010105. Statically importing both
         * R2.id.tabMode and R2.attr.tabMode into one file makes the simple name ambiguous, so such
         * code must qualify at least one of them.
         */
        @IdRes
        public static final int tabMode = 0X7f0c0010;
        @IdRes
        public static final int tag_btn = 0X7f0c009a;
        @IdRes
        public static final int text = 0X7f0c008e;
        @IdRes
        public static final int text2 = 0X7f0c008c;
        @IdRes
        public static final int textSpacerNoButtons = 0X7f0c0052;
        @IdRes
        public static final int time = 0X7f0c008a;
        /**
         * title is the id 0x7f0c0048, and attr.title is 0x7f010003; the two share only the name.
         */
        @IdRes
        public static final int title = 0X7f0c0048;
        @IdRes
        public static final int title_template = 0X7f0c004d;
        @IdRes
        public static final int top = 0X7f0c0029;
        @IdRes
        public static final int topPanel = 0X7f0c004c;
        /**
         * touch_outside (0x007a) through msg (0x0083) form an unbroken run of ten entries:
         * design_bottom_sheet, snackbar_text, snackbar_action, navigation_header_container,
         * design_navigation_view and the three design_menu_item ids sit between them.
         */
        @IdRes
        public static final int touch_outside = 0X7f0c007a;
        @IdRes
        public static final int tv_center = 0X7f0c0075;
        @IdRes
        public static final int tv_left = 0X7f0c0073;
        @IdRes
        public static final int tv_right = 0X7f0c0077;
        @IdRes
        public static final int tv_time = 0X7f0c0099;
        @IdRes
        public static final int tv_title = 0X7f0c0098;
        /**
         * up (0x000c) and view_offset_helper (0x000d), with split_action_bar at 0x000b, complete
         * the low run that starts at action_bar_activity_content (0x0000).
         */
        @IdRes
        public static final int up = 0X7f0c000c;
        @IdRes
        public static final int useLogo = 0X7f0c0017;
        /**
         * vertical (0x003c) and scrollable (0x003e) bracket fixed at 0x003d.
         */
        @IdRes
        public static final int vertical = 0X7f0c003c;
        @IdRes
        public static final int view_offset_helper = 0X7f0c000d;
        @IdRes
        public static final int withText = 0X7f0c003a;
        /**
         * wrap_content is an id, 0x001d. It cannot stand in for
         * ViewGroup.LayoutParams.WRAP_CONTENT, which is negative, because every value in this
         * class is above 0x7f000000.
         */
        @IdRes
        public static final int wrap_content = 0X7f0c001d;
    }

    /**
     * Drawable ids, passed to Resources.getDrawable or to setters that take a resource id. They
     * are keys, not Drawable objects. Each value starts with 0x7f02, and entries span 0x0000 to
     * 0x0069 over 106 fields.
     */
    public static final class drawable {

        /**
         * The abc_ drawables take entries 0x0000 through 0x004a (0 to 74), one per field in name
         * order: 75 fields, with no break in the numbering.
         */
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 0X7f020000;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 0X7f020001;
        @DrawableRes
        public static final int abc_btn_borderless_material = 0X7f020002;
        @DrawableRes
        public static final int abc_btn_check_material = 0X7f020003;
        /**
         * Suffixes such as _000 and _015 are part of each identifier. The ids 0x0004 and 0x0005
         * are adjacent only because the names sort together, and nothing here supports deriving
         * one value from the other.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 0X7f020004;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 0X7f020005;
        @DrawableRes
        public static final int abc_btn_colored_material = 0X7f020006;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 0X7f020007;
        @DrawableRes
        public static final int abc_btn_radio_material = 0X7f020008;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 0X7f020009;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 0X7f02000a;
        @DrawableRes
        public static final int abc_btn_rating_star_off_mtrl_alpha = 0X7f02000b;
        @DrawableRes
        public static final int abc_btn_rating_star_on_mtrl_alpha = 0X7f02000c;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0X7f02000d;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0X7f02000e;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 0X7f02000f;
        @DrawableRes
        public static final int abc_cab_background_top_material = 0X7f020010;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 0X7f020011;
        @DrawableRes
        public static final int abc_control_background_material = 0X7f020012;
        @DrawableRes
        public static final int abc_dialog_material_background_dark = 0X7f020013;
        @DrawableRes
        public static final int abc_dialog_material_background_light = 0X7f020014;
        @DrawableRes
        public static final int abc_edit_text_material = 0X7f020015;
        @DrawableRes
        public static final int abc_ic_ab_back_mtrl_am_alpha = 0X7f020016;
        @DrawableRes
        public static final int abc_ic_clear_mtrl_alpha = 0X7f020017;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0X7f020018;
        @DrawableRes
        public static final int abc_ic_go_search_api_mtrl_alpha = 0X7f020019;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0X7f02001a;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 0X7f02001b;
        @DrawableRes
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0X7f02001c;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0X7f02001d;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0X7f02001e;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 0X7f02001f;
        @DrawableRes
        public static final int abc_ic_search_api_mtrl_alpha = 0X7f020020;
        /**
         * abc_ic_star_black_16dp (0x0021) and abc_ic_star_black_36dp (0x0022) are unrelated keys.
         * The size in each name is just text, not a parameter.
         */
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 0X7f020021;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 0X7f020022;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 0X7f020023;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 0X7f020024;
        @DrawableRes
        public static final int abc_ic_voice_search_api_mtrl_alpha = 0X7f020025;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 0X7f020026;
        @DrawableRes
        public static final int abc_item_background_holo_light = 0X7f020027;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 0X7f020028;
        @DrawableRes
        public static final int abc_list_focused_holo = 0X7f020029;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 0X7f02002a;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 0X7f02002b;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 0X7f02002c;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 0X7f02002d;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 0X7f02002e;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 0X7f02002f;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 0X7f020030;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 0X7f020031;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 0X7f020032;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0X7f020033;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 0X7f020034;
        @DrawableRes
        public static final int abc_ratingbar_full_material = 0X7f020035;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 0X7f020036;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 0X7f020037;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 0X7f020038;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0X7f020039;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0X7f02003a;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 0X7f02003b;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 0X7f02003c;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 0X7f02003d;
        @DrawableRes
        public static final int abc_seekbar_track_material = 0X7f02003e;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 0X7f02003f;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 0X7f020040;
        @DrawableRes
        public static final int abc_switch_thumb_material = 0X7f020041;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 0X7f020042;
        @DrawableRes
        public static final int abc_tab_indicator_material = 0X7f020043;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 0X7f020044;
        @DrawableRes
        public static final int abc_text_cursor_material = 0X7f020045;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 0X7f020046;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 0X7f020047;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 0X7f020048;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 0X7f020049;
        @DrawableRes
        public static final int abc_textfield_search_material = 0X7f02004a;
        /**
         * The drawables after the abc_ group start at bg_alter_dialog, 0x004b or 75, directly
         * after the last abc_ entry.
         */
        @DrawableRes
        public static final int bg_alter_dialog = 0X7f02004b;
        @DrawableRes
        public static final int bg_select_dialog = 0X7f02004c;
        @DrawableRes
        public static final int bg_select_item = 0X7f02004d;
        @DrawableRes
        public static final int bg_select_item_take = 0X7f02004e;
        @DrawableRes
        public static final int btn_green_nomal = 0X7f02004f;
        @DrawableRes
        public static final int btn_green_pressed = 0X7f020050;
        @DrawableRes
        public static final int btn_orange_nomal = 0X7f020051;
        @DrawableRes
        public static final int btn_orange_pressed = 0X7f020052;
        @DrawableRes
        public static final int design_fab_background = 0X7f020053;
        @DrawableRes
        public static final int design_snackbar_background = 0X7f020054;
        /**
         * green_btn_selector holds 0x0055, right after design_snackbar_background at 0x0054.
         */
        @DrawableRes
        public static final int green_btn_selector = 0X7f020055;
        @DrawableRes
        public static final int ic_arrow_left_nor = 0X7f020056;
        @DrawableRes
        public static final int ic_arrow_left_sel = 0X7f020057;
        @DrawableRes
        public static final int ic_arrow_right_nor = 0X7f020058;
        @DrawableRes
        public static final int ic_arrow_right_sel = 0X7f020059;
        @DrawableRes
        public static final int icon_edit_delete = 0X7f02005a;
        /**
         * icon_face_default (0x005b), icon_rat_blank (0x005c) and icon_rat_full (0x005d) are
         * consecutive entries.
         */
        @DrawableRes
        public static final int icon_face_default = 0X7f02005b;
        @DrawableRes
        public static final int icon_rat_blank = 0X7f02005c;
        @DrawableRes
        public static final int icon_rat_full = 0X7f02005d;
        @DrawableRes
        public static final int image_arrow_down = 0X7f02005e;
        @DrawableRes
        public static final int layout_click_selector = 0X7f02005f;
        @DrawableRes
        public static final int layout_shape = 0X7f020060;
        /**
         * notification_template_icon_bg holds 0x0069, 105, the highest drawable entry, yet it sits
         * between layout_shape (0x0060) and orange_btn_selector (0x0061). The fields below it
         * continue at 0x0061 through 0x0068, so 0x006a is the first entry above this class's
         * range.
         */
        @DrawableRes
        public static final int notification_template_icon_bg = 0X7f020069;
        @DrawableRes
        public static final int orange_btn_selector = 0X7f020061;
        @DrawableRes
        public static final int selector_arrow_left = 0X7f020062;
        @DrawableRes
        public static final int star_rating_bar_full = 0X7f020063;
        /**
         * tag_view, tag_view_gray and tag_view_orange take 0x0064 to 0x0066, and unable_btn
         * follows at 0x0067.
         */
        @DrawableRes
        public static final int tag_view = 0X7f020064;
        @DrawableRes
        public static final int tag_view_gray = 0X7f020065;
        @DrawableRes
        public static final int tag_view_orange = 0X7f020066;
        @DrawableRes
        public static final int unable_btn = 0X7f020067;
        /**
         * yellow_btn_selector is 0x0068, while green_btn_selector is 0x0055 and
         * orange_btn_selector is 0x0061. Name order spreads these three apart instead of grouping
         * them by number.
         */
        @DrawableRes
        public static final int yellow_btn_selector = 0X7f020068;
    }

    /**
     * Dimension ids, passed to Resources.getDimension or getDimensionPixelSize. Using the raw int
     * as a size would be a mistake, since every value here exceeds 0x7f000000, which is
     * 2130706432. Each value starts with 0x7f08, and entries span 0x0000 to 0x0072 over 115
     * fields.
     */
    public static final class dimen {

        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0X7f08000d;
        /**
         * abc_action_bar_default_height_material is entry 0x0001. The low group up to 0x000c is
         * spread across the abc_ block: progress bar size at 0x0002, the two toolbar text sizes at
         * 0x0003 and 0x0004, prefDialogWidth at 0x0005, the dialog sizes at 0x0006 to 0x000b, and
         * abc_search_view_text_min_width at 0x000c.
         */
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0X7f080001;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0X7f08000e;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0X7f08000f;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0X7f080019;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0X7f08001a;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0X7f08001b;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0X7f080002;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0X7f08001c;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0X7f08001d;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0X7f08001e;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0X7f08001f;
        @DimenRes
        public static final int abc_action_button_min_height_material = 0X7f080020;
        @DimenRes
        public static final int abc_action_button_min_width_material = 0X7f080021;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0X7f080022;
        /**
         * abc_alert_dialog_button_bar_height holds 0x0000, the lowest dimension entry, although
         * many fields are declared before it.
         */
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0X7f080000;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0X7f080023;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0X7f080024;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0X7f080025;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0X7f080026;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0X7f080005;
        @DimenRes
        public static final int abc_control_corner_material = 0X7f080027;
        @DimenRes
        public static final int abc_control_inset_material = 0X7f080028;
        @DimenRes
        public static final int abc_control_padding_material = 0X7f080029;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0X7f080006;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0X7f080007;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0X7f080008;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0X7f080009;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 0X7f08002a;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0X7f08000a;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0X7f08000b;
        @DimenRes
        public static final int abc_dialog_padding_material = 0X7f08002b;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0X7f08002c;
        /**
         * abc_disabled_alpha_material_dark (0x002d) and disabled_alpha_material_dark (0x0061) are
         * different ids; the shared tail of the name does not link them.
         */
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0X7f08002d;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0X7f08002e;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0X7f08002f;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0X7f080030;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0X7f080031;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0X7f080032;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0X7f080033;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0X7f080034;
        @DimenRes
        public static final int abc_floating_window_z = 0X7f080035;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0X7f080036;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0X7f080037;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0X7f080038;
        @DimenRes
        public static final int abc_search_view_text_min_width = 0X7f08000c;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0X7f080039;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0X7f08003a;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0X7f08003b;
        /**
         * abc_switch_padding holds 0x0018, 24, among neighbours numbered near 0x003b, so it
         * belongs to the scattered low group.
         */
        @DimenRes
        public static final int abc_switch_padding = 0X7f080018;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0X7f08003c;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0X7f08003d;
        @DimenRes
        public static final int abc_text_size_button_material = 0X7f08003e;
        @DimenRes
        public static final int abc_text_size_caption_material = 0X7f08003f;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0X7f080040;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0X7f080041;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0X7f080042;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0X7f080043;
        @DimenRes
        public static final int abc_text_size_headline_material = 0X7f080044;
        @DimenRes
        public static final int abc_text_size_large_material = 0X7f080045;
        @DimenRes
        public static final int abc_text_size_medium_material = 0X7f080046;
        @DimenRes
        public static final int abc_text_size_menu_material = 0X7f080047;
        @DimenRes
        public static final int abc_text_size_small_material = 0X7f080048;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0X7f080049;
        /**
         * abc_text_size_subtitle_material_toolbar (0x0003) and
         * abc_text_size_title_material_toolbar (0x0004) are low entries, while the other
         * abc_text_size_ fields run from 0x003c to 0x004a.
         */
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0X7f080003;
        @DimenRes
        public static final int abc_text_size_title_material = 0X7f08004a;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0X7f080004;
        /**
         * big_font_size at 0x004b is the first entry after the abc_ group. The other font sizes
         * (extra_extra_large 0x0063, extra_large 0x0064, large 0x006b, micro 0x006c, middle
         * 0x006d, mini 0x006e, small 0x0072) are placed by name, so entry order says nothing about
         * which size is larger.
         */
        @DimenRes
        public static final int big_font_size = 0X7f08004b;
        /**
         * design_appbar_elevation at 0x004c starts the design_ entries in the upper range.
         * design_navigation_max_width and the snackbar limits fall outside it, at 0x0010 to
         * 0x0017.
         */
        @DimenRes
        public static final int design_appbar_elevation = 0X7f08004c;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0X7f08004d;
        @DimenRes
        public static final int design_bottom_sheet_modal_peek_height = 0X7f08004e;
        @DimenRes
        public static final int design_fab_border_width = 0X7f08004f;
        @DimenRes
        public static final int design_fab_elevation = 0X7f080050;
        @DimenRes
        public static final int design_fab_image_size = 0X7f080051;
        @DimenRes
        public static final int design_fab_size_mini = 0X7f080052;
        @DimenRes
        public static final int design_fab_size_normal = 0X7f080053;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0X7f080054;
        @DimenRes
        public static final int design_navigation_elevation = 0X7f080055;
        @DimenRes
        public static final int design_navigation_icon_padding = 0X7f080056;
        @DimenRes
        public static final int design_navigation_icon_size = 0X7f080057;
        /**
         * design_navigation_max_width (0x0010), the snackbar size fields at 0x0011 to 0x0016, and
         * design_tab_scrollable_min_width (0x0017) together make up entries 16 to 23.
         */
        @DimenRes
        public static final int design_navigation_max_width = 0X7f080010;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0X7f080058;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0X7f080059;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0X7f080011;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0X7f080012;
        /**
         * design_snackbar_elevation holds 0x005a, while the neighbouring snackbar fields above and
         * below it hold low entries such as 0x0012 and 0x0013.
         */
        @DimenRes
        public static final int design_snackbar_elevation = 0X7f08005a;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0X7f080013;
        @DimenRes
        public static final int design_snackbar_max_width = 0X7f080014;
        @DimenRes
        public static final int design_snackbar_min_width = 0X7f080015;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0X7f08005b;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0X7f08005c;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0X7f080016;
        @DimenRes
        public static final int design_snackbar_text_size = 0X7f08005d;
        @DimenRes
        public static final int design_tab_max_width = 0X7f08005e;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0X7f080017;
        @DimenRes
        public static final int design_tab_text_size = 0X7f08005f;
        @DimenRes
        public static final int design_tab_text_size_2line = 0X7f080060;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0X7f080061;
        @DimenRes
        public static final int disabled_alpha_material_light = 0X7f080062;
        @DimenRes
        public static final int extra_extra_large_font_size = 0X7f080063;
        @DimenRes
        public static final int extra_large_font_size = 0X7f080064;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0X7f080065;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0X7f080066;
        @DimenRes
        public static final int highlight_alpha_material_light = 0X7f080067;
        /**
         * The three item_touch_helper_ dimensions take 0x0068, 0x0069 and 0x006a in declaration
         * order.
         */
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0X7f080068;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0X7f080069;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0X7f08006a;
        @DimenRes
        public static final int large_font_size = 0X7f08006b;
        @DimenRes
        public static final int micro_font_size = 0X7f08006c;
        @DimenRes
        public static final int middle_font_size = 0X7f08006d;
        @DimenRes
        public static final int mini_font_size = 0X7f08006e;
        /**
         * notification_large_icon_height (0x006f) and notification_large_icon_width (0x0070) are
         * separate keys, and each must be read with its own call.
         */
        @DimenRes
        public static final int notification_large_icon_height = 0X7f08006f;
        @DimenRes
        public static final int notification_large_icon_width = 0X7f080070;
        @DimenRes
        public static final int notification_subtext_size = 0X7f080071;
        /**
         * small_font_size holds 0x0072, 114, the highest dimension entry and the last field in
         * this class.
         */
        @DimenRes
        public static final int small_font_size = 0X7f080072;
    }

    /**
     * Color ids, resolved through Resources.getColor or getColorStateList. They are not ARGB
     * values: passing white's 0x7f0b0071 straight to a color setter would paint alpha 0x7f with
     * RGB 0x0b0071 instead of resolving the resource. Each value starts with 0x7f0b, and entries
     * span 0x0000 to 0x007e over 127 fields.
     */
    public static final class color {

        /**
         * Entries 0x0072 to 0x007e belong to the abc_ fields declared first (0x0072 to 0x007b),
         * plus selector_title_text and the two switch_thumb_material fields. Every other field
         * runs from 0x0000 to 0x0071 in the order written.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 0X7f0b0072;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 0X7f0b0073;
        @ColorRes
        public static final int abc_color_highlight_material = 0X7f0b0074;
        /**
         * abc_input_method_navigation_guard holds 0x0000. abc_search_url_text_normal, _pressed and
         * _selected follow at 0x0001 to 0x0003, while abc_search_url_text itself is 0x0079.
         */
        @ColorRes
        public static final int abc_input_method_navigation_guard = 0X7f0b0000;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 0X7f0b0075;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 0X7f0b0076;
        @ColorRes
        public static final int abc_primary_text_material_dark = 0X7f0b0077;
        @ColorRes
        public static final int abc_primary_text_material_light = 0X7f0b0078;
        @ColorRes
        public static final int abc_search_url_text = 0X7f0b0079;
        @ColorRes
        public static final int abc_search_url_text_normal = 0X7f0b0001;
        @ColorRes
        public static final int abc_search_url_text_pressed = 0X7f0b0002;
        @ColorRes
        public static final int abc_search_url_text_selected = 0X7f0b0003;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 0X7f0b007a;
        @ColorRes
        public static final int abc_secondary_text_material_light = 0X7f0b007b;
        /**
         * accent_material_dark (0x0004) and accent_material_light (0x0005) are the first fields
         * after the abc_ block in both file order and number.
         */
        @ColorRes
        public static final int accent_material_dark = 0X7f0b0004;
        @ColorRes
        public static final int accent_material_light = 0X7f0b0005;
        @ColorRes
        public static final int action_text = 0X7f0b0006;
        @ColorRes
        public static final int app_primary_dark_color = 0X7f0b0007;
        /**
         * background is the color id 0x7f0b0008, and attr.background is 0x7f01000c. They have the
         * same name but different type bytes and different values.
         */
        @ColorRes
        public static final int background = 0X7f0b0008;
        @ColorRes
        public static final int background_floating_material_dark = 0X7f0b0009;
        @ColorRes
        public static final int background_floating_material_light = 0X7f0b000a;
        @ColorRes
        public static final int background_material_dark = 0X7f0b000b;
        @ColorRes
        public static final int background_material_light = 0X7f0b000c;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 0X7f0b000d;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 0X7f0b000e;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 0X7f0b000f;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 0X7f0b0010;
        @ColorRes
        public static final int bright_foreground_material_dark = 0X7f0b0011;
        @ColorRes
        public static final int bright_foreground_material_light = 0X7f0b0012;
        @ColorRes
        public static final int btn_normal = 0X7f0b0013;
        @ColorRes
        public static final int button_material_dark = 0X7f0b0014;
        @ColorRes
        public static final int button_material_light = 0X7f0b0015;
        /**
         * color_button_click_green, _orange and _yellow take 0x0016 to 0x0018, and
         * color_button_gray, _orange and _yellow then take 0x0019 to 0x001b. So
         * color_button_orange (0x001a) and color_button_click_orange (0x0017) differ by 3, an
         * artifact of name order.
         */
        @ColorRes
        public static final int color_button_click_green = 0X7f0b0016;
        @ColorRes
        public static final int color_button_click_orange = 0X7f0b0017;
        @ColorRes
        public static final int color_button_click_yellow = 0X7f0b0018;
        @ColorRes
        public static final int color_button_gray = 0X7f0b0019;
        @ColorRes
        public static final int color_button_orange = 0X7f0b001a;
        @ColorRes
        public static final int color_button_yellow = 0X7f0b001b;
        @ColorRes
        public static final int color_click = 0X7f0b001c;
        @ColorRes
        public static final int color_hint_string = 0X7f0b001d;
        /**
         * color_listview_divider is 0x001e, unrelated to the color named divider at 0x0042.
         */
        @ColorRes
        public static final int color_listview_divider = 0X7f0b001e;
        /**
         * The color_main_ fields fill 0x001f to 0x0026 in name order: bg, dark_green, green,
         * light_green, orange, string, white, yellow.
         */
        @ColorRes
        public static final int color_main_bg = 0X7f0b001f;
        @ColorRes
        public static final int color_main_dark_green = 0X7f0b0020;
        @ColorRes
        public static final int color_main_green = 0X7f0b0021;
        @ColorRes
        public static final int color_main_light_green = 0X7f0b0022;
        @ColorRes
        public static final int color_main_orange = 0X7f0b0023;
        @ColorRes
        public static final int color_main_string = 0X7f0b0024;
        @ColorRes
        public static final int color_main_white = 0X7f0b0025;
        @ColorRes
        public static final int color_main_yellow = 0X7f0b0026;
        @ColorRes
        public static final int color_message_bg = 0X7f0b0027;
        @ColorRes
        public static final int color_sub_string = 0X7f0b0028;
        @ColorRes
        public static final int color_tag_bar = 0X7f0b0029;
        @ColorRes
        public static final int color_tag_string = 0X7f0b002a;
        @ColorRes
        public static final int color_unclick = 0X7f0b002b;
        @ColorRes
        public static final int common_bg = 0X7f0b002c;
        @ColorRes
        public static final int common_menu_line = 0X7f0b002d;
        @ColorRes
        public static final int common_stroke = 0X7f0b002e;
        @ColorRes
        public static final int common_text1 = 0X7f0b002f;
        @ColorRes
        public static final int common_text2 = 0X7f0b0030;
        @ColorRes
        public static final int common_text3 = 0X7f0b0031;
        @ColorRes
        public static final int common_text4 = 0X7f0b0032;
        @ColorRes
        public static final int default_cover = 0X7f0b0033;
        @ColorRes
        public static final int design_fab_shadow_end_color = 0X7f0b0034;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 0X7f0b0035;
        @ColorRes
        public static final int design_fab_shadow_start_color = 0X7f0b0036;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 0X7f0b0037;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 0X7f0b0038;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 0X7f0b0039;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 0X7f0b003a;
        @ColorRes
        public static final int design_snackbar_background_color = 0X7f0b003b;
        @ColorRes
        public static final int design_textinput_error_color_dark = 0X7f0b003c;
        @ColorRes
        public static final int design_textinput_error_color_light = 0X7f0b003d;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 0X7f0b003e;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 0X7f0b003f;
        @ColorRes
        public static final int dim_foreground_material_dark = 0X7f0b0040;
        @ColorRes
        public static final int dim_foreground_material_light = 0X7f0b0041;
        /**
         * divider is the color id 0x7f0b0042, while attr.divider is 0x7f01000b. empty (0x0043) and
         * empty_select (0x0044) follow it.
         */
        @ColorRes
        public static final int divider = 0X7f0b0042;
        @ColorRes
        public static final int empty = 0X7f0b0043;
        @ColorRes
        public static final int empty_select = 0X7f0b0044;
        @ColorRes
        public static final int foreground_material_dark = 0X7f0b0045;
        @ColorRes
        public static final int foreground_material_light = 0X7f0b0046;
        @ColorRes
        public static final int highlighted_text_material_dark = 0X7f0b0047;
        @ColorRes
        public static final int highlighted_text_material_light = 0X7f0b0048;
        @ColorRes
        public static final int hint_foreground_material_dark = 0X7f0b0049;
        @ColorRes
        public static final int hint_foreground_material_light = 0X7f0b004a;
        /**
         * indicator_normal (0x004b) and indicator_select (0x004c) are colors. The attrs
         * IndicatorNormal and IndicatorSelect, with a capital I, are distinct fields at 0x7f0100d5
         * and 0x7f0100d6, because Java names are case-sensitive.
         */
        @ColorRes
        public static final int indicator_normal = 0X7f0b004b;
        @ColorRes
        public static final int indicator_select = 0X7f0b004c;
        /**
         * The material_ colors take 0x004d to 0x0058. material_grey_50 sorts after
         * material_grey_300 as text, so its entry, 0x0054, is higher than grey_300's 0x0053 even
         * though its suffix is smaller.
         */
        @ColorRes
        public static final int material_blue_grey_800 = 0X7f0b004d;
        @ColorRes
        public static final int material_blue_grey_900 = 0X7f0b004e;
        @ColorRes
        public static final int material_blue_grey_950 = 0X7f0b004f;
        @ColorRes
        public static final int material_deep_teal_200 = 0X7f0b0050;
        @ColorRes
        public static final int material_deep_teal_500 = 0X7f0b0051;
        @ColorRes
        public static final int material_grey_100 = 0X7f0b0052;
        @ColorRes
        public static final int material_grey_300 = 0X7f0b0053;
        @ColorRes
        public static final int material_grey_50 = 0X7f0b0054;
        @ColorRes
        public static final int material_grey_600 = 0X7f0b0055;
        @ColorRes
        public static final int material_grey_800 = 0X7f0b0056;
        @ColorRes
        public static final int material_grey_850 = 0X7f0b0057;
        @ColorRes
        public static final int material_grey_900 = 0X7f0b0058;
        @ColorRes
        public static final int no_login_bg = 0X7f0b0059;
        @ColorRes
        public static final int primary_dark_material_dark = 0X7f0b005a;
        @ColorRes
        public static final int primary_dark_material_light = 0X7f0b005b;
        @ColorRes
        public static final int primary_material_dark = 0X7f0b005c;
        @ColorRes
        public static final int primary_material_light = 0X7f0b005d;
        @ColorRes
        public static final int primary_text_default_material_dark = 0X7f0b005e;
        @ColorRes
        public static final int primary_text_default_material_light = 0X7f0b005f;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 0X7f0b0060;
        @ColorRes
        public static final int primary_text_disabled_material_light = 0X7f0b0061;
        @ColorRes
        public static final int ripple_material_dark = 0X7f0b0062;
        @ColorRes
        public static final int ripple_material_light = 0X7f0b0063;
        @ColorRes
        public static final int secondary_text_default_material_dark = 0X7f0b0064;
        @ColorRes
        public static final int secondary_text_default_material_light = 0X7f0b0065;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 0X7f0b0066;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 0X7f0b0067;
        /**
         * selector_title_text holds 0x007c, one of the high entries, while the fields on either
         * side of it hold 0x0067 and 0x0068.
         */
        @ColorRes
        public static final int selector_title_text = 0X7f0b007c;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 0X7f0b0068;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 0X7f0b0069;
        /**
         * switch_thumb_material_dark and switch_thumb_material_light take the top entries 0x007d
         * and 0x007e (125 and 126). The switch_thumb_normal pair further down holds 0x006a and
         * 0x006b.
         */
        @ColorRes
        public static final int switch_thumb_material_dark = 0X7f0b007d;
        @ColorRes
        public static final int switch_thumb_material_light = 0X7f0b007e;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 0X7f0b006a;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 0X7f0b006b;
        @ColorRes
        public static final int tab_background = 0X7f0b006c;
        @ColorRes
        public static final int tab_text = 0X7f0b006d;
        @ColorRes
        public static final int tab_text_2 = 0X7f0b006e;
        @ColorRes
        public static final int text_normal = 0X7f0b006f;
        /**
         * transparent is the key 0x7f0b0070, not the ARGB value 0. Used directly as a color, it
         * would paint alpha 0x7f instead of resolving the resource.
         */
        @ColorRes
        public static final int transparent = 0X7f0b0070;
        /**
         * white holds 0x0071, 113, the last entry of the run in file order that begins at 0x0000.
         */
        @ColorRes
        public static final int white = 0X7f0b0071;
    }

    /**
     * Boolean ids, read through Resources.getBoolean. Each value starts with 0x7f07, and entries
     * span 0 to 7 over eight fields, declared in the order 3, 1, 4, 0, 5, 2, 6, 7.
     */
    public static final class bool {

        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0X7f070003;
        /**
         * abc_action_bar_embed_tabs_pre_jb (0x0001) and abc_action_bar_embed_tabs (0x0003) are
         * separate keys, and neither value is derived from the other.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 0X7f070001;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 0X7f070004;
        /**
         * abc_allow_stacked_button_bar holds entry 0x0000 although it is the fourth field.
         */
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 0X7f070000;
        /**
         * abc_config_actionMenuItemAllCaps is the boolean 0x7f070005, unrelated to the attribute
         * textAllCaps at 0x7f010028.
         */
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 0X7f070005;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 0X7f070002;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 0X7f070006;
        /**
         * abc_config_showMenuShortcutsWhenKeyboardPresent holds 0x0007, the highest boolean entry.
         */
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0X7f070007;
    }

    /**
     * Attribute ids, used with Theme.resolveAttribute or placed in an int array for
     * obtainStyledAttributes. Each names a slot whose value comes from the current theme or style.
     * Each value starts with 0x7f01, and entries span 0x0000 to 0x0131 (0 to 305) over 306 fields.
     */
    public static final class attr {

        /**
         * IndicatorNormal (0x00d5, 213) and IndicatorSelect (0x00d6) come first, which matches
         * upper-case letters sorting before lower-case ones. They are distinct from the color ids
         * indicator_normal and indicator_select.
         */
        @AttrRes
        public static final int IndicatorNormal = 0X7f0100d5;
        @AttrRes
        public static final int IndicatorSelect = 0X7f0100d6;
        /**
         * The actionBar attributes are not numbered in name order: actionBarDivider is 0x003e,
         * actionBarPopupTheme 0x0038 and actionBarTabStyle 0x0033, so each entry must be read from
         * its own field.
         */
        @AttrRes
        public static final int actionBarDivider = 0X7f01003e;
        @AttrRes
        public static final int actionBarItemBackground = 0X7f01003f;
        @AttrRes
        public static final int actionBarPopupTheme = 0X7f010038;
        @AttrRes
        public static final int actionBarSize = 0X7f01003d;
        @AttrRes
        public static final int actionBarSplitStyle = 0X7f01003a;
        @AttrRes
        public static final int actionBarStyle = 0X7f010039;
        @AttrRes
        public static final int actionBarTabBarStyle = 0X7f010034;
        @AttrRes
        public static final int actionBarTabStyle = 0X7f010033;
        @AttrRes
        public static final int actionBarTabTextStyle = 0X7f010035;
        @AttrRes
        public static final int actionBarTheme = 0X7f01003b;
        @AttrRes
        public static final int actionBarWidgetTheme = 0X7f01003c;
        @AttrRes
        public static final int actionButtonStyle = 0X7f010058;
        @AttrRes
        public static final int actionDropDownStyle = 0X7f010054;
        /**
         * actionLayout (0x00cb), actionViewClass (0x00cc) and actionProviderClass (0x00cd) are
         * consecutive in an order unlike their names, and showAsAction (0x00ca) comes right before
         * them.
         */
        @AttrRes
        public static final int actionLayout = 0X7f0100cb;
        @AttrRes
        public static final int actionMenuTextAppearance = 0X7f010040;
        @AttrRes
        public static final int actionMenuTextColor = 0X7f010041;
        @AttrRes
        public static final int actionModeBackground = 0X7f010044;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 0X7f010043;
        @AttrRes
        public static final int actionModeCloseDrawable = 0X7f010046;
        @AttrRes
        public static final int actionModeCopyDrawable = 0X7f010048;
        @AttrRes
        public static final int actionModeCutDrawable = 0X7f010047;
        @AttrRes
        public static final int actionModeFindDrawable = 0X7f01004c;
        @AttrRes
        public static final int actionModePasteDrawable = 0X7f010049;
        @AttrRes
        public static final int actionModePopupWindowStyle = 0X7f01004e;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 0X7f01004a;
        @AttrRes
        public static final int actionModeShareDrawable = 0X7f01004b;
        @AttrRes
        public static final int actionModeSplitBackground = 0X7f010045;
        @AttrRes
        public static final int actionModeStyle = 0X7f010042;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 0X7f01004d;
        @AttrRes
        public static final int actionOverflowButtonStyle = 0X7f010036;
        @AttrRes
        public static final int actionOverflowMenuStyle = 0X7f010037;
        @AttrRes
        public static final int actionProviderClass = 0X7f0100cd;
        @AttrRes
        public static final int actionViewClass = 0X7f0100cc;
        @AttrRes
        public static final int activityChooserViewStyle = 0X7f010060;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 0X7f010083;
        @AttrRes
        public static final int alertDialogCenterButtons = 0X7f010084;
        @AttrRes
        public static final int alertDialogStyle = 0X7f010082;
        @AttrRes
        public static final int alertDialogTheme = 0X7f010085;
        @AttrRes
        public static final int allowStacking = 0X7f010099;
        @AttrRes
        public static final int arrowHeadLength = 0X7f0100b8;
        @AttrRes
        public static final int arrowShaftLength = 0X7f0100b9;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 0X7f01008a;
        /**
         * background is the attribute 0x7f01000c, 12. backgroundSplit (0x000e) comes before
         * backgroundStacked (0x000d) by name but after it by number.
         */
        @AttrRes
        public static final int background = 0X7f01000c;
        @AttrRes
        public static final int backgroundSplit = 0X7f01000e;
        @AttrRes
        public static final int backgroundStacked = 0X7f01000d;
        /**
         * backgroundTint and backgroundTintMode hold 0x0130 and 0x0131 (304 and 305), the two
         * highest attribute entries.
         */
        @AttrRes
        public static final int backgroundTint = 0X7f010130;
        @AttrRes
        public static final int backgroundTintMode = 0X7f010131;
        @AttrRes
        public static final int barLength = 0X7f0100ba;
        /**
         * behavior_peekHeight (0x0097), behavior_hideable (0x0098) and allowStacking (0x0099) are
         * consecutive, while behavior_overlapTop is 0x00eb, far off.
         */
        @AttrRes
        public static final int behavior_hideable = 0X7f010098;
        @AttrRes
        public static final int behavior_overlapTop = 0X7f0100eb;
        @AttrRes
        public static final int behavior_peekHeight = 0X7f010097;
        @AttrRes
        public static final int borderWidth = 0X7f0100bf;
        @AttrRes
        public static final int borderlessButtonStyle = 0X7f01005d;
        /**
         * bottomSheetDialogTheme (0x00b1) and bottomSheetStyle (0x00b2) start a run continued by
         * textColorError, color, spinBars, drawableSize, gapBetweenBars, arrowHeadLength,
         * arrowShaftLength and barLength, ending at thickness, 0x00bb.
         */
        @AttrRes
        public static final int bottomSheetDialogTheme = 0X7f0100b1;
        @AttrRes
        public static final int bottomSheetStyle = 0X7f0100b2;
        @AttrRes
        public static final int buttonBarButtonStyle = 0X7f01005a;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 0X7f010088;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 0X7f010089;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 0X7f010087;
        @AttrRes
        public static final int buttonBarStyle = 0X7f010059;
        @AttrRes
        public static final int buttonPanelSideLayout = 0X7f01001f;
        @AttrRes
        public static final int buttonStyle = 0X7f01008b;
        @AttrRes
        public static final int buttonStyleSmall = 0X7f01008c;
        @AttrRes
        public static final int buttonTint = 0X7f0100a9;
        @AttrRes
        public static final int buttonTintMode = 0X7f0100aa;
        @AttrRes
        public static final int checkboxStyle = 0X7f01008d;
        @AttrRes
        public static final int checkedTextViewStyle = 0X7f01008e;
        @AttrRes
        public static final int closeIcon = 0X7f0100f0;
        @AttrRes
        public static final int closeItemLayout = 0X7f01001c;
        @AttrRes
        public static final int collapseContentDescription = 0X7f010127;
        @AttrRes
        public static final int collapseIcon = 0X7f010126;
        @AttrRes
        public static final int collapsedTitleGravity = 0X7f0100a6;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 0X7f0100a2;
        /**
         * color here is the attribute 0x7f0100b4. R2.attr.color names this int, while R2.color
         * names the nested class of color ids, so the full path decides which is meant.
         */
        @AttrRes
        public static final int color = 0X7f0100b4;
        @AttrRes
        public static final int colorAccent = 0X7f01007b;
        @AttrRes
        public static final int colorButtonNormal = 0X7f01007f;
        @AttrRes
        public static final int colorControlActivated = 0X7f01007d;
        @AttrRes
        public static final int colorControlHighlight = 0X7f01007e;
        @AttrRes
        public static final int colorControlNormal = 0X7f01007c;
        /**
         * colorPrimary (0x0079) and colorPrimaryDark (0x007a) are consecutive. colorAccent comes
         * first by name but is numbered after them, at 0x007b.
         */
        @AttrRes
        public static final int colorPrimary = 0X7f010079;
        @AttrRes
        public static final int colorPrimaryDark = 0X7f01007a;
        @AttrRes
        public static final int colorSwitchThumbNormal = 0X7f010080;
        @AttrRes
        public static final int columnSize = 0X7f010114;
        /**
         * column_count (0x00c2) and columnSize (0x0114) are separate attributes with entries 194
         * and 276. The spelling differs in case and underscores, so they must be named exactly.
         */
        @AttrRes
        public static final int column_count = 0X7f0100c2;
        @AttrRes
        public static final int commitIcon = 0X7f0100f5;
        /**
         * contentInsetStart (0x0016) comes numerically before contentInsetEnd (0x0017),
         * contentInsetLeft (0x0018) and contentInsetRight (0x0019), though it sorts last of the
         * four by name.
         */
        @AttrRes
        public static final int contentInsetEnd = 0X7f010017;
        @AttrRes
        public static final int contentInsetLeft = 0X7f010018;
        @AttrRes
        public static final int contentInsetRight = 0X7f010019;
        @AttrRes
        public static final int contentInsetStart = 0X7f010016;
        @AttrRes
        public static final int contentScrim = 0X7f0100a3;
        @AttrRes
        public static final int controlBackground = 0X7f010081;
        /**
         * counterEnabled, counterMaxLength, counterTextAppearance and
         * counterOverflowTextAppearance take 0x0119 to 0x011c. errorEnabled (0x0117) and
         * errorTextAppearance (0x0118) sit just before them, and hintAnimationEnabled (0x011d)
         * just after.
         */
        @AttrRes
        public static final int counterEnabled = 0X7f010119;
        @AttrRes
        public static final int counterMaxLength = 0X7f01011a;
        @AttrRes
        public static final int counterOverflowTextAppearance = 0X7f01011c;
        @AttrRes
        public static final int counterTextAppearance = 0X7f01011b;
        @AttrRes
        public static final int customNavigationLayout = 0X7f01000f;
        @AttrRes
        public static final int defaultQueryHint = 0X7f0100ef;
        @AttrRes
        public static final int dialogPreferredPadding = 0X7f010052;
        @AttrRes
        public static final int dialogTheme = 0X7f010051;
        @AttrRes
        public static final int displayOptions = 0X7f010005;
        /**
         * divider is the attribute 0x7f01000b, while the color of the same name is 0x7f0b0042.
         * Only the type bytes 0x01 and 0x0b keep them apart.
         */
        @AttrRes
        public static final int divider = 0X7f01000b;
        @AttrRes
        public static final int dividerHorizontal = 0X7f01005f;
        @AttrRes
        public static final int dividerPadding = 0X7f0100c9;
        @AttrRes
        public static final int dividerVertical = 0X7f01005e;
        @AttrRes
        public static final int drawableSize = 0X7f0100b6;
        /**
         * drawerArrowStyle holds entry 0x0000, the lowest attribute, and height follows it in
         * number at 0x0001, though it is declared far away.
         */
        @AttrRes
        public static final int drawerArrowStyle = 0X7f010000;
        @AttrRes
        public static final int dropDownListViewStyle = 0X7f010071;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 0X7f010055;
        @AttrRes
        public static final int editTextBackground = 0X7f010066;
        @AttrRes
        public static final int editTextColor = 0X7f010065;
        @AttrRes
        public static final int editTextStyle = 0X7f01008f;
        @AttrRes
        public static final int elevation = 0X7f01001a;
        @AttrRes
        public static final int errorEnabled = 0X7f010117;
        @AttrRes
        public static final int errorTextAppearance = 0X7f010118;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 0X7f01001e;
        @AttrRes
        public static final int expanded = 0X7f010024;
        @AttrRes
        public static final int expandedTitleGravity = 0X7f0100a7;
        @AttrRes
        public static final int expandedTitleMargin = 0X7f01009c;
        @AttrRes
        public static final int expandedTitleMarginBottom = 0X7f0100a0;
        @AttrRes
        public static final int expandedTitleMarginEnd = 0X7f01009f;
        @AttrRes
        public static final int expandedTitleMarginStart = 0X7f01009d;
        @AttrRes
        public static final int expandedTitleMarginTop = 0X7f01009e;
        @AttrRes
        public static final int expandedTitleTextAppearance = 0X7f0100a1;
        /**
         * rippleColor (0x00bc), fabSize (0x00bd), pressedTranslationZ (0x00be), borderWidth
         * (0x00bf), useCompatPadding (0x00c0) and foregroundInsidePadding (0x00c1) are
         * consecutive, though spread through the file by name.
         */
        @AttrRes
        public static final int fabSize = 0X7f0100bd;
        @AttrRes
        public static final int foregroundInsidePadding = 0X7f0100c1;
        @AttrRes
        public static final int gapBetweenBars = 0X7f0100b7;
        @AttrRes
        public static final int goIcon = 0X7f0100f1;
        @AttrRes
        public static final int headerLayout = 0X7f0100d4;
        @AttrRes
        public static final int height = 0X7f010001;
        @AttrRes
        public static final int hideOnContentScroll = 0X7f010015;
        @AttrRes
        public static final int hintAnimationEnabled = 0X7f01011d;
        @AttrRes
        public static final int hintEnabled = 0X7f010116;
        @AttrRes
        public static final int hintTextAppearance = 0X7f010115;
        @AttrRes
        public static final int homeAsUpIndicator = 0X7f010057;
        @AttrRes
        public static final int homeLayout = 0X7f010010;
        /**
         * horizonal_divider_mode (0x00c5) and horizonal_space (0x00c3) belong to the block 0x00c2
         * to 0x00c6, together with column_count, vertical_space (0x00c4) and vertical_divider_mode
         * (0x00c6).
         */
        @AttrRes
        public static final int horizonal_divider_mode = 0X7f0100c5;
        @AttrRes
        public static final int horizonal_space = 0X7f0100c3;
        /**
         * icon is the attribute 0x7f010009, distinct from the view id R2.id.icon at 0x7f0c0047.
         */
        @AttrRes
        public static final int icon = 0X7f010009;
        @AttrRes
        public static final int iconifiedByDefault = 0X7f0100ed;
        @AttrRes
        public static final int imageButtonStyle = 0X7f010067;
        @AttrRes
        public static final int indeterminateProgressStyle = 0X7f010012;
        @AttrRes
        public static final int initialActivityCount = 0X7f01001d;
        @AttrRes
        public static final int insetForeground = 0X7f0100ea;
        @AttrRes
        public static final int isFixed = 0X7f010113;
        @AttrRes
        public static final int isLightTheme = 0X7f010002;
        @AttrRes
        public static final int itemBackground = 0X7f0100d2;
        @AttrRes
        public static final int itemIconTint = 0X7f0100d0;
        @AttrRes
        public static final int itemPadding = 0X7f010014;
        @AttrRes
        public static final int itemTextAppearance = 0X7f0100d3;
        @AttrRes
        public static final int itemTextColor = 0X7f0100d1;
        @AttrRes
        public static final int keylines = 0X7f0100ab;
        @AttrRes
        public static final int layout = 0X7f0100ec;
        @AttrRes
        public static final int layoutManager = 0X7f0100e6;
        @AttrRes
        public static final int layout_anchor = 0X7f0100ae;
        @AttrRes
        public static final int layout_anchorGravity = 0X7f0100b0;
        @AttrRes
        public static final int layout_aspectRatio = 0X7f0100e0;
        @AttrRes
        public static final int layout_behavior = 0X7f0100ad;
        @AttrRes
        public static final int layout_collapseMode = 0X7f01009a;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 0X7f01009b;
        /**
         * layout_heightPercent (0x00d8) follows layout_widthPercent (0x00d7). The margin percents
         * then take 0x00d9 to 0x00df in the order all, left, top, right, bottom, start and end,
         * and layout_aspectRatio ends the block at 0x00e0.
         */
        @AttrRes
        public static final int layout_heightPercent = 0X7f0100d8;
        @AttrRes
        public static final int layout_keyline = 0X7f0100af;
        @AttrRes
        public static final int layout_marginBottomPercent = 0X7f0100dd;
        @AttrRes
        public static final int layout_marginEndPercent = 0X7f0100df;
        @AttrRes
        public static final int layout_marginLeftPercent = 0X7f0100da;
        @AttrRes
        public static final int layout_marginPercent = 0X7f0100d9;
        @AttrRes
        public static final int layout_marginRightPercent = 0X7f0100dc;
        @AttrRes
        public static final int layout_marginStartPercent = 0X7f0100de;
        @AttrRes
        public static final int layout_marginTopPercent = 0X7f0100db;
        @AttrRes
        public static final int layout_scrollFlags = 0X7f010025;
        @AttrRes
        public static final int layout_scrollInterpolator = 0X7f010026;
        @AttrRes
        public static final int layout_widthPercent = 0X7f0100d7;
        /**
         * lineSpacing (0x0111), tagSpacing (0x0112), isFixed (0x0113) and columnSize (0x0114) form
         * one block, numbered in an order unrelated to their names.
         */
        @AttrRes
        public static final int lineSpacing = 0X7f010111;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0X7f010078;
        @AttrRes
        public static final int listDividerAlertDialog = 0X7f010053;
        @AttrRes
        public static final int listItemLayout = 0X7f010023;
        @AttrRes
        public static final int listLayout = 0X7f010020;
        @AttrRes
        public static final int listPopupWindowStyle = 0X7f010072;
        @AttrRes
        public static final int listPreferredItemHeight = 0X7f01006c;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 0X7f01006e;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 0X7f01006d;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0X7f01006f;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 0X7f010070;
        @AttrRes
        public static final int logo = 0X7f01000a;
        @AttrRes
        public static final int logoDescription = 0X7f01012a;
        @AttrRes
        public static final int maxActionInlineWidth = 0X7f0100f9;
        @AttrRes
        public static final int maxButtonHeight = 0X7f010125;
        @AttrRes
        public static final int measureWithLargestChild = 0X7f0100c7;
        @AttrRes
        public static final int menu = 0X7f0100cf;
        @AttrRes
        public static final int multiChoiceItemLayout = 0X7f010021;
        @AttrRes
        public static final int navigationContentDescription = 0X7f010129;
        @AttrRes
        public static final int navigationIcon = 0X7f010128;
        /**
         * navigationMode (0x0004), displayOptions (0x0005) and subtitle (0x0006) are low entries,
         * close in number to title at 0x0003.
         */
        @AttrRes
        public static final int navigationMode = 0X7f010004;
        @AttrRes
        public static final int overlapAnchor = 0X7f0100e1;
        @AttrRes
        public static final int paddingEnd = 0X7f01012e;
        @AttrRes
        public static final int paddingStart = 0X7f01012d;
        @AttrRes
        public static final int panelBackground = 0X7f010075;
        @AttrRes
        public static final int panelMenuListTheme = 0X7f010077;
        @AttrRes
        public static final int panelMenuListWidth = 0X7f010076;
        @AttrRes
        public static final int popupMenuStyle = 0X7f010063;
        @AttrRes
        public static final int popupTheme = 0X7f01001b;
        @AttrRes
        public static final int popupWindowStyle = 0X7f010064;
        @AttrRes
        public static final int preserveIconSpacing = 0X7f0100ce;
        @AttrRes
        public static final int pressedTranslationZ = 0X7f0100be;
        @AttrRes
        public static final int progressBarPadding = 0X7f010013;
        @AttrRes
        public static final int progressBarStyle = 0X7f010011;
        @AttrRes
        public static final int queryBackground = 0X7f0100f7;
        @AttrRes
        public static final int queryHint = 0X7f0100ee;
        @AttrRes
        public static final int radioButtonStyle = 0X7f010090;
        /**
         * rate_image (0x00e3), rate_oritation (0x00e4) and rate_layout (0x00e5) are consecutive.
         * By name, rate_layout sorts before rate_oritation, but its entry is higher.
         */
        @AttrRes
        public static final int rate_image = 0X7f0100e3;
        @AttrRes
        public static final int rate_layout = 0X7f0100e5;
        @AttrRes
        public static final int rate_oritation = 0X7f0100e4;
        @AttrRes
        public static final int ratingBarStyle = 0X7f010091;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0X7f010092;
        @AttrRes
        public static final int ratingBarStyleSmall = 0X7f010093;
        /**
         * layoutManager (0x00e6), spanCount (0x00e7), reverseLayout (0x00e8) and stackFromEnd
         * (0x00e9) are consecutive though spread through the file by name.
         */
        @AttrRes
        public static final int reverseLayout = 0X7f0100e8;
        @AttrRes
        public static final int rippleColor = 0X7f0100bc;
        @AttrRes
        public static final int searchHintIcon = 0X7f0100f3;
        @AttrRes
        public static final int searchIcon = 0X7f0100f2;
        @AttrRes
        public static final int searchViewStyle = 0X7f01006b;
        @AttrRes
        public static final int seekBarStyle = 0X7f010094;
        @AttrRes
        public static final int selectableItemBackground = 0X7f01005b;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0X7f01005c;
        @AttrRes
        public static final int showAsAction = 0X7f0100ca;
        @AttrRes
        public static final int showDividers = 0X7f0100c8;
        @AttrRes
        public static final int showText = 0X7f010100;
        @AttrRes
        public static final int singleChoiceItemLayout = 0X7f010022;
        @AttrRes
        public static final int spanCount = 0X7f0100e7;
        @AttrRes
        public static final int spinBars = 0X7f0100b5;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0X7f010056;
        @AttrRes
        public static final int spinnerStyle = 0X7f010095;
        @AttrRes
        public static final int splitTrack = 0X7f0100ff;
        @AttrRes
        public static final int srcCompat = 0X7f010027;
        @AttrRes
        public static final int stackFromEnd = 0X7f0100e9;
        @AttrRes
        public static final int state_above_anchor = 0X7f0100e2;
        /**
         * statusBarBackground holds 0x00ac, while statusBarScrim holds 0x00a4, eight entries lower
         * despite the shared prefix.
         */
        @AttrRes
        public static final int statusBarBackground = 0X7f0100ac;
        @AttrRes
        public static final int statusBarScrim = 0X7f0100a4;
        @AttrRes
        public static final int submitBackground = 0X7f0100f8;
        @AttrRes
        public static final int subtitle = 0X7f010006;
        @AttrRes
        public static final int subtitleTextAppearance = 0X7f01011f;
        @AttrRes
        public static final int subtitleTextColor = 0X7f01012c;
        @AttrRes
        public static final int subtitleTextStyle = 0X7f010008;
        @AttrRes
        public static final int suggestionRowLayout = 0X7f0100f6;
        @AttrRes
        public static final int switchMinWidth = 0X7f0100fd;
        @AttrRes
        public static final int switchPadding = 0X7f0100fe;
        @AttrRes
        public static final int switchStyle = 0X7f010096;
        @AttrRes
        public static final int switchTextAppearance = 0X7f0100fc;
        /**
         * The tab attributes run from tabIndicatorColor (0x0101) to tabPadding (0x0110).
         * tabPaddingStart, Top, End and Bottom take 0x010c to 0x010f, and tabPadding itself
         * follows them at 0x0110.
         */
        @AttrRes
        public static final int tabBackground = 0X7f010104;
        @AttrRes
        public static final int tabContentStart = 0X7f010103;
        @AttrRes
        public static final int tabGravity = 0X7f010106;
        @AttrRes
        public static final int tabIndicatorColor = 0X7f010101;
        @AttrRes
        public static final int tabIndicatorHeight = 0X7f010102;
        @AttrRes
        public static final int tabMaxWidth = 0X7f010108;
        @AttrRes
        public static final int tabMinWidth = 0X7f010107;
        /**
         * tabMode is the attribute 0x7f010105, while the id of the same name is 0x7f0c0010, so
         * code has to qualify which one it means.
         */
        @AttrRes
        public static final int tabMode = 0X7f010105;
        @AttrRes
        public static final int tabPadding = 0X7f010110;
        @AttrRes
        public static final int tabPaddingBottom = 0X7f01010f;
        @AttrRes
        public static final int tabPaddingEnd = 0X7f01010e;
        @AttrRes
        public static final int tabPaddingStart = 0X7f01010c;
        @AttrRes
        public static final int tabPaddingTop = 0X7f01010d;
        @AttrRes
        public static final int tabSelectedTextColor = 0X7f01010b;
        @AttrRes
        public static final int tabTextAppearance = 0X7f010109;
        @AttrRes
        public static final int tabTextColor = 0X7f01010a;
        @AttrRes
        public static final int tagSpacing = 0X7f010112;
        @AttrRes
        public static final int textAllCaps = 0X7f010028;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0X7f01004f;
        @AttrRes
        public static final int textAppearanceListItem = 0X7f010073;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0X7f010074;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0X7f010069;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0X7f010068;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0X7f010050;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0X7f010086;
        @AttrRes
        public static final int textColorError = 0X7f0100b3;
        @AttrRes
        public static final int textColorSearchUrl = 0X7f01006a;
        /**
         * theme holds 0x012f, between paddingEnd (0x012e) and backgroundTint (0x0130).
         */
        @AttrRes
        public static final int theme = 0X7f01012f;
        @AttrRes
        public static final int thickness = 0X7f0100bb;
        @AttrRes
        public static final int thumbTextPadding = 0X7f0100fb;
        /**
         * title, the attribute 0x7f010003, is not the view id R2.id.title (0x7f0c0048).
         * titleTextStyle (0x0007) and subtitleTextStyle (0x0008) are its near neighbours in
         * number.
         */
        @AttrRes
        public static final int title = 0X7f010003;
        @AttrRes
        public static final int titleEnabled = 0X7f0100a8;
        @AttrRes
        public static final int titleMarginBottom = 0X7f010124;
        @AttrRes
        public static final int titleMarginEnd = 0X7f010122;
        @AttrRes
        public static final int titleMarginStart = 0X7f010121;
        @AttrRes
        public static final int titleMarginTop = 0X7f010123;
        /**
         * titleMargins holds 0x0120, the lowest of its group, and titleMarginStart, End, Top and
         * Bottom follow at 0x0121 to 0x0124.
         */
        @AttrRes
        public static final int titleMargins = 0X7f010120;
        @AttrRes
        public static final int titleTextAppearance = 0X7f01011e;
        @AttrRes
        public static final int titleTextColor = 0X7f01012b;
        @AttrRes
        public static final int titleTextStyle = 0X7f010007;
        /**
         * toolbarId holds 0x00a5, between statusBarScrim (0x00a4) and collapsedTitleGravity
         * (0x00a6).
         */
        @AttrRes
        public static final int toolbarId = 0X7f0100a5;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0X7f010062;
        @AttrRes
        public static final int toolbarStyle = 0X7f010061;
        @AttrRes
        public static final int track = 0X7f0100fa;
        @AttrRes
        public static final int useCompatPadding = 0X7f0100c0;
        @AttrRes
        public static final int vertical_divider_mode = 0X7f0100c6;
        @AttrRes
        public static final int vertical_space = 0X7f0100c4;
        @AttrRes
        public static final int voiceIcon = 0X7f0100f4;
        /**
         * The window attributes take entries 0x0029 to 0x0032: windowActionBar 0x0029,
         * windowNoTitle 0x002a, the two overlays 0x002b and 0x002c, the fixed sizes 0x002d to
         * 0x0030, and the min widths 0x0031 and 0x0032.
         */
        @AttrRes
        public static final int windowActionBar = 0X7f010029;
        @AttrRes
        public static final int windowActionBarOverlay = 0X7f01002b;
        @AttrRes
        public static final int windowActionModeOverlay = 0X7f01002c;
        @AttrRes
        public static final int windowFixedHeightMajor = 0X7f010030;
        @AttrRes
        public static final int windowFixedHeightMinor = 0X7f01002e;
        @AttrRes
        public static final int windowFixedWidthMajor = 0X7f01002d;
        @AttrRes
        public static final int windowFixedWidthMinor = 0X7f01002f;
        @AttrRes
        public static final int windowMinWidthMajor = 0X7f010031;
        @AttrRes
        public static final int windowMinWidthMinor = 0X7f010032;
        /**
         * windowNoTitle at 0x002a (42) is declared last by name but is numbered second in the
         * window block, and windowMinWidthMinor at 0x0032 is the highest entry of that block.
         */
        @AttrRes
        public static final int windowNoTitle = 0X7f01002a;
    }
}
