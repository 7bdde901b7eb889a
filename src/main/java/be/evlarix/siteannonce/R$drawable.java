/*
 * Maps each drawable resource name to the int identifier that Android resource lookups take in
 * place of the name. There is no state and no behaviour, only constants: all 108 values share the
 * upper half 0x7f02, and the lower half counts up by one per line from 0x0000 to 0x006b. Here the
 * alphabetical order of the names and the numeric order of the values agree.
 */
package be.evlarix.siteannonce;

/**
 * Every field is a static final int with a literal value, so the Java compiler copies the number
 * into each class that reads it. If a value here changes, classes built against the old value keep
 * the old number until they are recompiled too.
 */
public final class R$drawable {
    /**
     * Lower half 0x0000 makes this index 0, the first entry. The value is a key, not a count or a
     * size, so code should name the field and never hard-code the number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
    public static final int abc_btn_borderless_material = 0x7f020001;
    public static final int abc_btn_check_material = 0x7f020002;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
    public static final int abc_btn_default_mtrl_shape = 0x7f020005;
    public static final int abc_btn_radio_material = 0x7f020006;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
    public static final int abc_cab_background_internal_bg = 0x7f02000d;
    public static final int abc_cab_background_top_material = 0x7f02000e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
    public static final int abc_dialog_material_background_dark = 0x7f020010;
    public static final int abc_dialog_material_background_light = 0x7f020011;
    public static final int abc_edit_text_material = 0x7f020012;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
    public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
    public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
    public static final int abc_item_background_holo_dark = 0x7f02001f;
    public static final int abc_item_background_holo_light = 0x7f020020;
    public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
    public static final int abc_list_focused_holo = 0x7f020022;
    public static final int abc_list_longpressed_holo = 0x7f020023;
    public static final int abc_list_pressed_holo_dark = 0x7f020024;
    public static final int abc_list_pressed_holo_light = 0x7f020025;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
    public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
    public static final int abc_list_selector_holo_dark = 0x7f02002a;
    public static final int abc_list_selector_holo_light = 0x7f02002b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
    public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
    public static final int abc_ratingbar_full_material = 0x7f02002e;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
    public static final int abc_spinner_textfield_background_material = 0x7f020030;
    public static final int abc_switch_thumb_material = 0x7f020031;
    public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
    public static final int abc_tab_indicator_material = 0x7f020033;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
    public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
    /**
     * The abc_ names fill indices 0x0000 through 0x003a, which is 59 entries, ending here. The
     * next name sorts after them and takes 0x003b.
     */
    public static final int abc_textfield_search_material = 0x7f02003a;
    public static final int brands = 0x7f02003b;
    public static final int common_full_open_on_phone = 0x7f02003c;
    public static final int common_ic_googleplayservices = 0x7f02003d;
    /**
     * This line and the next eleven are the twelve common_signin_btn_icon_ entries, at indices
     * 0x003e to 0x0049. The twelve common_signin_btn_text_ entries follow directly at 0x004a to
     * 0x0055, so each name family forms one contiguous block because its names sort together.
     */
    public static final int common_signin_btn_icon_dark = 0x7f02003e;
    public static final int common_signin_btn_icon_disabled_dark = 0x7f02003f;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020040;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020041;
    public static final int common_signin_btn_icon_disabled_light = 0x7f020042;
    public static final int common_signin_btn_icon_focus_dark = 0x7f020043;
    public static final int common_signin_btn_icon_focus_light = 0x7f020044;
    public static final int common_signin_btn_icon_light = 0x7f020045;
    public static final int common_signin_btn_icon_normal_dark = 0x7f020046;
    public static final int common_signin_btn_icon_normal_light = 0x7f020047;
    public static final int common_signin_btn_icon_pressed_dark = 0x7f020048;
    public static final int common_signin_btn_icon_pressed_light = 0x7f020049;
    public static final int common_signin_btn_text_dark = 0x7f02004a;
    public static final int common_signin_btn_text_disabled_dark = 0x7f02004b;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02004c;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7f02004d;
    public static final int common_signin_btn_text_disabled_light = 0x7f02004e;
    public static final int common_signin_btn_text_focus_dark = 0x7f02004f;
    public static final int common_signin_btn_text_focus_light = 0x7f020050;
    public static final int common_signin_btn_text_light = 0x7f020051;
    public static final int common_signin_btn_text_normal_dark = 0x7f020052;
    public static final int common_signin_btn_text_normal_light = 0x7f020053;
    public static final int common_signin_btn_text_pressed_dark = 0x7f020054;
    public static final int common_signin_btn_text_pressed_light = 0x7f020055;
    /**
     * In name order, compra_ comes right after the common_ block, at index 0x56, which is 86.
     */
    public static final int compra_venta_es = 0x7f020056;
    public static final int drawer_shadow = 0x7f020057;
    public static final int forsaleuk_logo = 0x7f020058;
    public static final int gebraucht_kaufen_de = 0x7f020059;
    public static final int ic_launcher = 0x7f02005a;
    public static final int ic_menu_account = 0x7f02005b;
    public static final int ic_menu_next = 0x7f02005c;
    public static final int ic_menu_previous = 0x7f02005d;
    public static final int ic_menu_refresh = 0x7f02005e;
    public static final int ic_menu_search = 0x7f02005f;
    public static final int ic_plusone_medium_off_client = 0x7f020060;
    public static final int ic_plusone_small_off_client = 0x7f020061;
    public static final int ic_plusone_standard_off_client = 0x7f020062;
    public static final int ic_plusone_tall_off_client = 0x7f020063;
    public static final int invendita_logo = 0x7f020064;
    public static final int phumo_us = 0x7f020065;
    public static final int powered_by_google_dark = 0x7f020066;
    public static final int powered_by_google_light = 0x7f020067;
    /**
     * search_button is 0x7f020068 here but 0x7f0a005a in R$id, so the same name carries two
     * values. Both are plain int, so passing one where the other belongs still compiles but points
     * at a different resource.
     */
    public static final int search_button = 0x7f020068;
    public static final int sell_button = 0x7f020069;
    public static final int siteannoncebe_logo = 0x7f02006a;
    /**
     * The last index is 0x6b, which is 107, so the class holds 108 identifiers and 0x7f02006b is
     * the highest drawable value listed.
     */
    public static final int siteannoncefr_logo = 0x7f02006b;
}
