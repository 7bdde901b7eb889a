/*
 * Maps layout resource names to int identifiers for Android inflation and content-view calls. All
 * 42 values share the upper half 0x7f03 and count up by one per line from 0x0000 to 0x0029, so
 * name order and value order agree.
 */
package be.evlarix.siteannonce;

/**
 * Fields are compile-time constants, so readers hold copies of the values and must be rebuilt
 * after any value here changes.
 */
public final class R$layout {
    public static final int abc_action_bar_title_item = 0x7f030000;
    public static final int abc_action_bar_up_container = 0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
    public static final int abc_action_menu_item_layout = 0x7f030003;
    public static final int abc_action_menu_layout = 0x7f030004;
    public static final int abc_action_mode_bar = 0x7f030005;
    public static final int abc_action_mode_close_item_material = 0x7f030006;
    public static final int abc_activity_chooser_view = 0x7f030007;
    public static final int abc_activity_chooser_view_list_item = 0x7f030008;
    public static final int abc_alert_dialog_material = 0x7f030009;
    public static final int abc_dialog_title_material = 0x7f03000a;
    public static final int abc_expanded_menu_layout = 0x7f03000b;
    public static final int abc_list_menu_item_checkbox = 0x7f03000c;
    public static final int abc_list_menu_item_icon = 0x7f03000d;
    public static final int abc_list_menu_item_layout = 0x7f03000e;
    public static final int abc_list_menu_item_radio = 0x7f03000f;
    public static final int abc_popup_menu_item_layout = 0x7f030010;
    public static final int abc_screen_content_include = 0x7f030011;
    public static final int abc_screen_simple = 0x7f030012;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f030013;
    public static final int abc_screen_toolbar = 0x7f030014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
    public static final int abc_search_view = 0x7f030016;
    public static final int abc_select_dialog_material = 0x7f030017;
    public static final int abc_simple_dropdown_hint = 0x7f030018;
    /**
     * The abc_ names occupy indices 0x00 to 0x18, and this entry at 0x19 is the first one after
     * them.
     */
    public static final int actionbar_indeterminate_progress = 0x7f030019;
    /**
     * activity_main is index 0x1a, which is 26.
     */
    public static final int activity_main = 0x7f03001a;
    public static final int fragment_account = 0x7f03001b;
    public static final int fragment_home = 0x7f03001c;
    public static final int fragment_navigation_drawer = 0x7f03001d;
    public static final int fragment_search = 0x7f03001e;
    public static final int fragment_sell = 0x7f03001f;
    /**
     * The three fragment_sell_step entries take the consecutive indices 0x20, 0x21 and 0x22,
     * directly after fragment_sell at 0x1f.
     */
    public static final int fragment_sell_step1 = 0x7f030020;
    public static final int fragment_sell_step2 = 0x7f030021;
    public static final int fragment_sell_step3 = 0x7f030022;
    public static final int keyword_list_item = 0x7f030023;
    public static final int multipublishsite_list_item = 0x7f030024;
    public static final int navigation_drawer_list_item = 0x7f030025;
    public static final int select_dialog_item_material = 0x7f030026;
    public static final int select_dialog_multichoice_material = 0x7f030027;
    public static final int select_dialog_singlechoice_material = 0x7f030028;
    /**
     * The final index is 0x29, which is 41, giving 42 layouts.
     */
    public static final int support_simple_spinner_dropdown_item = 0x7f030029;
}
