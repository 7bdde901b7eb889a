/*
 * Maps element ID names to int identifiers for Android APIs that find views and menu items by ID.
 * It holds only constants: 149 values, all with the upper half 0x7f0a and lower halves from 0x0000
 * to 0x0094. Fields are listed by name, but the numbers do not follow that order, so a field's
 * position in the list says nothing about its value.
 */
package be.evlarix.siteannonce;

/**
 * Each field is a compile-time constant, so it can serve as a switch case label and its value is
 * copied into reading classes at build time. Two labels with equal values in one switch would not
 * compile, and a changed value reaches readers only after they are recompiled.
 */
public final class R$id {
    /**
     * account_webview sorts first yet has index 0x67, which is 103, showing that name order and
     * value order differ in this class.
     */
    public static final int account_webview = 0x7f0a0067;
    /**
     * action_account (0x8e), previous, next, refresh, search, back and publish hold the seven
     * consecutive values 0x8e to 0x94, the top of the range.
     */
    public static final int action_account = 0x7f0a008e;
    public static final int action_back = 0x7f0a0093;
    public static final int action_bar = 0x7f0a0055;
    /**
     * The lowest index, 0x0000, belongs to this name, which is fifth in the list.
     */
    public static final int action_bar_activity_content = 0x7f0a0000;
    public static final int action_bar_container = 0x7f0a0054;
    public static final int action_bar_root = 0x7f0a0050;
    public static final int action_bar_spinner = 0x7f0a0001;
    public static final int action_bar_subtitle = 0x7f0a0039;
    public static final int action_bar_title = 0x7f0a0038;
    public static final int action_context_bar = 0x7f0a0056;
    public static final int action_menu_divider = 0x7f0a0002;
    public static final int action_menu_presenter = 0x7f0a0003;
    public static final int action_mode_bar = 0x7f0a0052;
    public static final int action_mode_bar_stub = 0x7f0a0051;
    public static final int action_mode_close_button = 0x7f0a003a;
    public static final int action_next = 0x7f0a0090;
    public static final int action_previous = 0x7f0a008f;
    public static final int action_publish = 0x7f0a0094;
    public static final int action_refresh = 0x7f0a0091;
    public static final int action_search = 0x7f0a0092;
    public static final int activity_chooser_view_content = 0x7f0a003b;
    /**
     * adjust_height and adjust_width take the adjacent indices 0x17 and 0x18.
     */
    public static final int adjust_height = 0x7f0a0017;
    public static final int adjust_width = 0x7f0a0018;
    public static final int alertTitle = 0x7f0a0045;
    public static final int always = 0x7f0a001c;
    public static final int beginning = 0x7f0a0014;
    public static final int book_now = 0x7f0a0031;
    public static final int buttonPanel = 0x7f0a004b;
    public static final int buyButton = 0x7f0a002e;
    public static final int buy_now = 0x7f0a0032;
    public static final int buy_with_google = 0x7f0a0033;
    /**
     * category_field (0x84) is one above category_label (0x83) in value, even though it is listed
     * first.
     */
    public static final int category_field = 0x7f0a0084;
    public static final int category_label = 0x7f0a0083;
    public static final int checkbox = 0x7f0a004d;
    public static final int city_field = 0x7f0a0077;
    public static final int classic = 0x7f0a0035;
    public static final int collapseActionView = 0x7f0a001d;
    public static final int condition_radiogroup = 0x7f0a007d;
    public static final int container = 0x7f0a0065;
    public static final int contentPanel = 0x7f0a0046;
    public static final int custom = 0x7f0a004a;
    public static final int customPanel = 0x7f0a0049;
    public static final int decor_content_parent = 0x7f0a0053;
    public static final int default_activity_button = 0x7f0a003e;
    public static final int description_field = 0x7f0a0073;
    public static final int dialog = 0x7f0a0021;
    public static final int disableHome = 0x7f0a000c;
    public static final int donate_with_google = 0x7f0a0034;
    public static final int drawer_layout = 0x7f0a0064;
    public static final int dropdown = 0x7f0a0022;
    public static final int edit_query = 0x7f0a0057;
    public static final int email_field = 0x7f0a007b;
    public static final int end = 0x7f0a0015;
    public static final int expand_activities_button = 0x7f0a003c;
    public static final int expanded_menu = 0x7f0a004c;
    public static final int firstname_field = 0x7f0a0086;
    public static final int grayscale = 0x7f0a0036;
    public static final int holo_dark = 0x7f0a0029;
    public static final int holo_light = 0x7f0a002a;
    public static final int home = 0x7f0a0004;
    public static final int homeAsUp = 0x7f0a000d;
    public static final int home_logo = 0x7f0a0069;
    public static final int hybrid = 0x7f0a0019;
    public static final int icon = 0x7f0a0040;
    public static final int ifRoom = 0x7f0a001e;
    public static final int image = 0x7f0a003d;
    public static final int keyword_count_label = 0x7f0a0089;
    public static final int keyword_label = 0x7f0a0088;
    public static final int keyword_selection = 0x7f0a008a;
    public static final int keywords_list = 0x7f0a0071;
    public static final int lastname_field = 0x7f0a0087;
    public static final int listMode = 0x7f0a0009;
    public static final int list_item = 0x7f0a003f;
    public static final int logos = 0x7f0a006b;
    public static final int match_parent = 0x7f0a0030;
    public static final int middle = 0x7f0a0016;
    public static final int monochrome = 0x7f0a0037;
    public static final int multiply = 0x7f0a0024;
    public static final int multipublish_info_zone = 0x7f0a0082;
    public static final int multipublish_sites_listview = 0x7f0a0081;
    public static final int multipublish_zone = 0x7f0a0080;
    public static final int navigation_drawer = 0x7f0a0066;
    public static final int never = 0x7f0a001f;
    public static final int new_product = 0x7f0a007f;
    public static final int none = 0x7f0a000e;
    public static final int normal = 0x7f0a000a;
    public static final int not_sure_link = 0x7f0a0079;
    public static final int parentPanel = 0x7f0a0042;
    public static final int phone_field = 0x7f0a007a;
    /**
     * photoButton1 to photoButton3 hold the consecutive indices 0x74, 0x75 and 0x76.
     */
    public static final int photoButton1 = 0x7f0a0074;
    public static final int photoButton2 = 0x7f0a0075;
    public static final int photoButton3 = 0x7f0a0076;
    public static final int price_field = 0x7f0a007c;
    public static final int production = 0x7f0a002b;
    public static final int progress_circular = 0x7f0a0005;
    public static final int progress_horizontal = 0x7f0a0006;
    public static final int radio = 0x7f0a004f;
    public static final int sandbox = 0x7f0a002c;
    public static final int satellite = 0x7f0a001a;
    public static final int screen = 0x7f0a0025;
    public static final int scrollView = 0x7f0a0047;
    public static final int search_badge = 0x7f0a0059;
    public static final int search_bar = 0x7f0a0058;
    public static final int search_button = 0x7f0a005a;
    public static final int search_close_btn = 0x7f0a005f;
    public static final int search_edit_frame = 0x7f0a005b;
    public static final int search_go_btn = 0x7f0a0061;
    public static final int search_mag_icon = 0x7f0a005c;
    public static final int search_plate = 0x7f0a005d;
    public static final int search_src_text = 0x7f0a005e;
    public static final int search_textfield = 0x7f0a006f;
    public static final int search_voice_btn = 0x7f0a0062;
    public static final int search_webview = 0x7f0a006c;
    public static final int select_dialog_listview = 0x7f0a0063;
    public static final int selectionDetails = 0x7f0a002f;
    public static final int selection_label = 0x7f0a0070;
    public static final int sell_button = 0x7f0a006a;
    public static final int sell_container = 0x7f0a006d;
    public static final int shortcut = 0x7f0a004e;
    public static final int showCustom = 0x7f0a000f;
    public static final int showHome = 0x7f0a0010;
    public static final int showTitle = 0x7f0a0011;
    /**
     * site_logo, site_switch and text1 take 0x8b, 0x8c and 0x8d, just below the action_ block that
     * starts at 0x8e.
     */
    public static final int site_logo = 0x7f0a008b;
    public static final int site_switch = 0x7f0a008c;
    public static final int slide = 0x7f0a0013;
    public static final int space_after_category_field = 0x7f0a0085;
    public static final int split_action_bar = 0x7f0a0007;
    public static final int src_atop = 0x7f0a0026;
    public static final int src_in = 0x7f0a0027;
    public static final int src_over = 0x7f0a0028;
    public static final int strict_sandbox = 0x7f0a002d;
    public static final int submit_area = 0x7f0a0060;
    public static final int tabMode = 0x7f0a000b;
    public static final int terrain = 0x7f0a001b;
    public static final int text1 = 0x7f0a008d;
    public static final int textSpacerNoButtons = 0x7f0a0048;
    /**
     * title here is 0x7f0a0041, while R$string.title is 0x7f0c0071. The same name in two classes
     * gives two unrelated ints, and because both are int the compiler cannot catch one used in
     * place of the other.
     */
    public static final int title = 0x7f0a0041;
    public static final int title_field = 0x7f0a0072;
    public static final int title_label = 0x7f0a006e;
    public static final int title_template = 0x7f0a0044;
    public static final int toolbar_bottom = 0x7f0a0068;
    public static final int topPanel = 0x7f0a0043;
    public static final int uk_postcode_hint = 0x7f0a0078;
    public static final int up = 0x7f0a0008;
    public static final int useLogo = 0x7f0a0012;
    public static final int used_product = 0x7f0a007e;
    public static final int withText = 0x7f0a0020;
    /**
     * wrap_content ends the list at index 0x23. The largest value in the class is action_publish
     * at 0x94, which is 148, so 149 entries fill indices 0 to 148.
     */
    public static final int wrap_content = 0x7f0a0023;
}
