/*
 * Maps text resource names to int identifiers that Android string lookups take in place of the
 * text itself. All 131 values share the upper half 0x7f0c and rise by one per line from 0x0000 to
 * 0x0082, so value order matches list order. That order compares character codes rather than
 * ignoring case, which decides where capitalised and underscore-joined names fall.
 */
package be.evlarix.siteannonce;

/**
 * Every field is a compile-time constant, so its number is copied into reading classes when they
 * compile. If a value changes, those classes keep the old one until rebuilt, and a stale number
 * may then name another string.
 */
public final class R$string {
    /**
     * Close, OK and Please_search_related_pages take indices 0x00 to 0x02, ahead of every
     * lowercase name, because capital letters have lower character codes than lowercase ones.
     */
    public static final int Close = 0x7f0c0000;
    public static final int OK = 0x7f0c0001;
    public static final int Please_search_related_pages = 0x7f0c0002;
    /**
     * The 17 abc_ names fill indices 0x03 through 0x13.
     */
    public static final int abc_action_bar_home_description = 0x7f0c0003;
    public static final int abc_action_bar_home_description_format = 0x7f0c0004;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f0c0005;
    public static final int abc_action_bar_up_description = 0x7f0c0006;
    public static final int abc_action_menu_overflow_description = 0x7f0c0007;
    public static final int abc_action_mode_done = 0x7f0c0008;
    public static final int abc_activity_chooser_view_see_all = 0x7f0c0009;
    public static final int abc_activitychooserview_choose_application = 0x7f0c000a;
    public static final int abc_search_hint = 0x7f0c000b;
    public static final int abc_searchview_description_clear = 0x7f0c000c;
    public static final int abc_searchview_description_query = 0x7f0c000d;
    public static final int abc_searchview_description_search = 0x7f0c000e;
    public static final int abc_searchview_description_submit = 0x7f0c000f;
    public static final int abc_searchview_description_voice = 0x7f0c0010;
    public static final int abc_shareactionprovider_share_with = 0x7f0c0011;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0c0012;
    public static final int abc_toolbar_collapse_description = 0x7f0c0013;
    public static final int accept = 0x7f0c0014;
    public static final int account = 0x7f0c0015;
    public static final int ad_post_confirmation = 0x7f0c0016;
    public static final int app_name = 0x7f0c0017;
    public static final int back = 0x7f0c0018;
    public static final int back_to_home = 0x7f0c0019;
    public static final int buy = 0x7f0c001a;
    public static final int cancel = 0x7f0c001b;
    public static final int category = 0x7f0c001c;
    public static final int choose_3_related_pages = 0x7f0c001d;
    public static final int city = 0x7f0c001e;
    public static final int city_search_label = 0x7f0c001f;
    public static final int city_search_placeholder = 0x7f0c0020;
    /**
     * com_ sorts before common_ because '_' (0x5F) is below 'm' (0x6D); this name takes index
     * 0x21, which is 33.
     */
    public static final int com_crashlytics_android_build_id = 0x7f0c0021;
    /**
     * The 30 common_ names run from 0x22 to 0x3f.
     */
    public static final int common_android_wear_notification_needs_update_text = 0x7f0c0022;
    public static final int common_android_wear_update_text = 0x7f0c0023;
    public static final int common_android_wear_update_title = 0x7f0c0024;
    public static final int common_google_play_services_enable_button = 0x7f0c0025;
    public static final int common_google_play_services_enable_text = 0x7f0c0026;
    public static final int common_google_play_services_enable_title = 0x7f0c0027;
    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f0c0028;
    public static final int common_google_play_services_install_button = 0x7f0c0029;
    public static final int common_google_play_services_install_text_phone = 0x7f0c002a;
    public static final int common_google_play_services_install_text_tablet = 0x7f0c002b;
    public static final int common_google_play_services_install_title = 0x7f0c002c;
    public static final int common_google_play_services_invalid_account_text = 0x7f0c002d;
    public static final int common_google_play_services_invalid_account_title = 0x7f0c002e;
    public static final int common_google_play_services_needs_enabling_title = 0x7f0c002f;
    public static final int common_google_play_services_network_error_text = 0x7f0c0030;
    public static final int common_google_play_services_network_error_title = 0x7f0c0031;
    public static final int common_google_play_services_notification_needs_installation_title = 0x7f0c0032;
    public static final int common_google_play_services_notification_needs_update_title = 0x7f0c0033;
    public static final int common_google_play_services_notification_ticker = 0x7f0c0034;
    public static final int common_google_play_services_sign_in_failed_text = 0x7f0c0035;
    public static final int common_google_play_services_sign_in_failed_title = 0x7f0c0036;
    public static final int common_google_play_services_unknown_issue = 0x7f0c0037;
    public static final int common_google_play_services_unsupported_text = 0x7f0c0038;
    public static final int common_google_play_services_unsupported_title = 0x7f0c0039;
    public static final int common_google_play_services_update_button = 0x7f0c003a;
    public static final int common_google_play_services_update_text = 0x7f0c003b;
    public static final int common_google_play_services_update_title = 0x7f0c003c;
    public static final int common_open_on_phone = 0x7f0c003d;
    public static final int common_signin_button_text = 0x7f0c003e;
    public static final int common_signin_button_text_long = 0x7f0c003f;
    /**
     * commono_ comes after every common_ name because at the seventh character 'o' (0x6F) is above
     * '_' (0x5F); it takes 0x40.
     */
    public static final int commono_google_play_services_api_unavailable_text = 0x7f0c0040;
    public static final int congratulations = 0x7f0c0041;
    public static final int connection_failure = 0x7f0c0042;
    public static final int create_an_account = 0x7f0c0043;
    public static final int create_calendar_message = 0x7f0c0044;
    public static final int create_calendar_title = 0x7f0c0045;
    public static final int decline = 0x7f0c0046;
    public static final int description = 0x7f0c0047;
    public static final int email = 0x7f0c0048;
    public static final int email_login = 0x7f0c0049;
    public static final int enter_email_password = 0x7f0c004a;
    public static final int facebook_login = 0x7f0c004b;
    public static final int firstname = 0x7f0c004c;
    /**
     * The three home_ names take 0x4d to 0x4f.
     */
    public static final int home_post_ad_free = 0x7f0c004d;
    public static final int home_search_product = 0x7f0c004e;
    public static final int home_sell_in_2_clics = 0x7f0c004f;
    public static final int lastname = 0x7f0c0050;
    public static final int loading = 0x7f0c0051;
    public static final int login = 0x7f0c0052;
    public static final int logout = 0x7f0c0053;
    public static final int multipublish = 0x7f0c0054;
    public static final int navigation_drawer_close = 0x7f0c0055;
    public static final int navigation_drawer_open = 0x7f0c0056;
    public static final int next = 0x7f0c0057;
    public static final int no_account = 0x7f0c0058;
    public static final int no_facebook_account = 0x7f0c0059;
    public static final int not_sure_1 = 0x7f0c005a;
    public static final int not_sure_2 = 0x7f0c005b;
    public static final int phone = 0x7f0c005c;
    /**
     * The photo_picker_ names at 0x5d to 0x5f come before photos at 0x60 because '_' is below 's'.
     */
    public static final int photo_picker_choose_existing = 0x7f0c005d;
    public static final int photo_picker_device_not_compatible = 0x7f0c005e;
    public static final int photo_picker_take_photo = 0x7f0c005f;
    public static final int photos = 0x7f0c0060;
    public static final int please_log_in = 0x7f0c0061;
    public static final int please_register = 0x7f0c0062;
    public static final int price = 0x7f0c0063;
    public static final int product_condition = 0x7f0c0064;
    /**
     * product_condition at 0x64 comes before product_condition_new and product_condition_used at
     * 0x65 and 0x66, because a name sorts before any longer name it is a prefix of.
     */
    public static final int product_condition_new = 0x7f0c0065;
    public static final int product_condition_used = 0x7f0c0066;
    public static final int publish_now = 0x7f0c0067;
    public static final int register = 0x7f0c0068;
    public static final int search_back = 0x7f0c0069;
    public static final int search_field_placeholder = 0x7f0c006a;
    public static final int search_next = 0x7f0c006b;
    public static final int search_refresh = 0x7f0c006c;
    public static final int search_search = 0x7f0c006d;
    public static final int sell = 0x7f0c006e;
    public static final int store_picture_message = 0x7f0c006f;
    public static final int store_picture_title = 0x7f0c0070;
    /**
     * title is 0x7f0c0071 here but 0x7f0a0041 in R$id. Both are int, so using one for the other
     * compiles and looks up a different kind of resource.
     */
    public static final int title = 0x7f0c0071;
    /**
     * title_section1 to title_section4 sit at 0x72 to 0x75, right after title at 0x71, by the same
     * prefix-first ordering.
     */
    public static final int title_section1 = 0x7f0c0072;
    public static final int title_section2 = 0x7f0c0073;
    public static final int title_section3 = 0x7f0c0074;
    public static final int title_section4 = 0x7f0c0075;
    /**
     * The nine validate_ names hold the block 0x76 to 0x7e.
     */
    public static final int validate_category_firstname_lastname = 0x7f0c0076;
    public static final int validate_city_phone_address_price = 0x7f0c0077;
    public static final int validate_description_length = 0x7f0c0078;
    public static final int validate_email = 0x7f0c0079;
    public static final int validate_missing_chars = 0x7f0c007a;
    public static final int validate_price_format = 0x7f0c007b;
    public static final int validate_title_description_photo = 0x7f0c007c;
    public static final int validate_title_length = 0x7f0c007d;
    public static final int validate_too_many_chars = 0x7f0c007e;
    public static final int wallet_buy_button_place_holder = 0x7f0c007f;
    public static final int warning = 0x7f0c0080;
    public static final int what_do_you_sell = 0x7f0c0081;
    /**
     * The last index is 0x82, which is 130, so the class lists 131 strings.
     */
    public static final int x_views = 0x7f0c0082;
}
