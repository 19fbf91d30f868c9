/*
 * Maps string resource names to integer identifiers as static fields, in the shape of the Android
 * R.string class, so code can name a string by constant instead of by raw number. The class holds
 * no instance state and exists only as a namespace for these fields.
 */
package com.blankj.utilcode;

/**
 * Declared final, so no subclass can add or shadow identifiers.
 */
public final class R$string {
    /**
     * These fields are static but not final, so they are not compile-time constants: readers fetch
     * the current value at run time instead of having it inlined, and any code with access could
     * reassign one.
     */
    public static int abc_action_bar_home_description = 0x7f120006;
    public static int abc_action_bar_up_description = 0x7f120007;
    public static int abc_action_menu_overflow_description = 0x7f120008;
    public static int abc_action_mode_done = 0x7f120009;
    public static int abc_activity_chooser_view_see_all = 0x7f12000a;
    public static int abc_activitychooserview_choose_application = 0x7f12000b;
    public static int abc_capital_off = 0x7f12000c;
    public static int abc_capital_on = 0x7f12000d;
    public static int abc_menu_alt_shortcut_label = 0x7f12000e;
    public static int abc_menu_ctrl_shortcut_label = 0x7f12000f;
    public static int abc_menu_delete_shortcut_label = 0x7f120010;
    public static int abc_menu_enter_shortcut_label = 0x7f120011;
    public static int abc_menu_function_shortcut_label = 0x7f120012;
    public static int abc_menu_meta_shortcut_label = 0x7f120013;
    public static int abc_menu_shift_shortcut_label = 0x7f120014;
    public static int abc_menu_space_shortcut_label = 0x7f120015;
    public static int abc_menu_sym_shortcut_label = 0x7f120016;
    public static int abc_prepend_shortcut_label = 0x7f120017;
    public static int abc_search_hint = 0x7f120018;
    public static int abc_searchview_description_clear = 0x7f120019;
    public static int abc_searchview_description_query = 0x7f12001a;
    public static int abc_searchview_description_search = 0x7f12001b;
    public static int abc_searchview_description_submit = 0x7f12001c;
    public static int abc_searchview_description_voice = 0x7f12001d;
    public static int abc_shareactionprovider_share_with = 0x7f12001e;
    public static int abc_shareactionprovider_share_with_application = 0x7f12001f;
    public static int abc_toolbar_collapse_description = 0x7f120020;
    /**
     * Identifiers rise in file order but with gaps, for example from 0x7f120020 straight to
     * 0x7f12003f, so a new name cannot be given the next number by counting along this list.
     */
    public static int appbar_scrolling_view_behavior = 0x7f12003f;
    public static int bottom_sheet_behavior = 0x7f120045;
    public static int character_counter_content_description = 0x7f12008c;
    public static int character_counter_pattern = 0x7f12008e;
    public static int fab_transformation_scrim_behavior = 0x7f120106;
    public static int fab_transformation_sheet_behavior = 0x7f120107;
    public static int hide_bottom_view_on_scroll_behavior = 0x7f120112;
    public static int mtrl_chip_close_icon_content_description = 0x7f120174;
    public static int password_toggle_content_description = 0x7f1201af;
    public static int path_password_eye = 0x7f1201b0;
    public static int path_password_eye_mask_strike_through = 0x7f1201b1;
    public static int path_password_eye_mask_visible = 0x7f1201b2;
    public static int path_password_strike_through = 0x7f1201b3;
    public static int search_menu_title = 0x7f120399;
    public static int status_bar_notification_info_overflow = 0x7f1203a7;

    /**
     * The private constructor stops outside code from creating instances; everything is reached
     * through the static fields.
     */
    private R$string() {
    }
}
