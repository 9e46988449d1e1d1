/*
 * Holds a fixed table of named int constants and nothing else. Every field is public static final
 * with a literal value, no method computes or changes any of them, and the only constructor is
 * private, so callers read the fields straight off the class rather than through an instance. Each
 * field is a constant variable under Java rules, so the compiler copies its value into any class
 * that refers to it, and a value edited here only reaches those callers after they are recompiled.
 * The values rise in step with the names sorted by character code, but they are not contiguous.
 */
package com.solrivex.launch;

/**
 * The dollar sign is an ordinary identifier character in this declaration, so Java source refers
 * to the type by the full name R$drawable rather than as a nested member of an outer class, and
 * final keeps anyone from subclassing it.
 */
public final class R$drawable {

    /**
     * Private and empty, so no code outside this class can create an instance, and since every
     * field is static there is no per-instance state for an instance to carry anyway.
     */
    private R$drawable() {
    }

    /**
     * Smallest value in the table; each following field holds a larger number than the one above
     * it, so declaration order doubles as numeric order.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

    public static final int abc_action_bar_item_background_material = 2131165191;

    public static final int abc_btn_borderless_material = 2131165192;

    public static final int abc_btn_check_material = 2131165193;

    public static final int abc_btn_check_material_anim = 2131165194;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;

    public static final int abc_btn_colored_material = 2131165197;

    public static final int abc_btn_default_mtrl_shape = 2131165198;

    public static final int abc_btn_radio_material = 2131165199;

    public static final int abc_btn_radio_material_anim = 2131165200;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;

    /**
     * Adjacent values 2131165203 and 2131165204 sit under names ending 00001 and 00012, so the
     * digits in a name say nothing about its value; refer to the field by name rather than
     * deriving one from another.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;

    public static final int abc_cab_background_internal_bg = 2131165205;

    public static final int abc_cab_background_top_material = 2131165206;

    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;

    public static final int abc_control_background_material = 2131165208;

    public static final int abc_dialog_material_background = 2131165209;

    public static final int abc_edit_text_material = 2131165210;

    public static final int abc_ic_ab_back_material = 2131165211;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;

    public static final int abc_ic_clear_material = 2131165213;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;

    public static final int abc_ic_go_search_api_material = 2131165215;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;

    public static final int abc_ic_menu_overflow_material = 2131165218;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;

    public static final int abc_ic_search_api_material = 2131165222;

    public static final int abc_ic_voice_search_api_material = 2131165223;

    public static final int abc_item_background_holo_dark = 2131165224;

    public static final int abc_item_background_holo_light = 2131165225;

    public static final int abc_list_divider_material = 2131165226;

    public static final int abc_list_divider_mtrl_alpha = 2131165227;

    public static final int abc_list_focused_holo = 2131165228;

    public static final int abc_list_longpressed_holo = 2131165229;

    public static final int abc_list_pressed_holo_dark = 2131165230;

    public static final int abc_list_pressed_holo_light = 2131165231;

    public static final int abc_list_selector_background_transition_holo_dark = 2131165232;

    public static final int abc_list_selector_background_transition_holo_light = 2131165233;

    public static final int abc_list_selector_disabled_holo_dark = 2131165234;

    public static final int abc_list_selector_disabled_holo_light = 2131165235;

    public static final int abc_list_selector_holo_dark = 2131165236;

    public static final int abc_list_selector_holo_light = 2131165237;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;

    public static final int abc_popup_background_mtrl_mult = 2131165239;

    public static final int abc_ratingbar_indicator_material = 2131165240;

    public static final int abc_ratingbar_material = 2131165241;

    public static final int abc_ratingbar_small_material = 2131165242;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;

    public static final int abc_scrubber_track_mtrl_alpha = 2131165247;

    public static final int abc_seekbar_thumb_material = 2131165248;

    public static final int abc_seekbar_tick_mark_material = 2131165249;

    public static final int abc_seekbar_track_material = 2131165250;

    public static final int abc_spinner_mtrl_am_alpha = 2131165251;

    public static final int abc_spinner_textfield_background_material = 2131165252;

    public static final int abc_star_black_48dp = 2131165253;

    public static final int abc_star_half_black_48dp = 2131165254;

    public static final int abc_switch_thumb_material = 2131165255;

    public static final int abc_switch_track_mtrl_alpha = 2131165256;

    public static final int abc_tab_indicator_material = 2131165257;

    public static final int abc_tab_indicator_mtrl_alpha = 2131165258;

    public static final int abc_text_cursor_material = 2131165259;

    public static final int abc_text_select_handle_left_mtrl = 2131165260;

    public static final int abc_text_select_handle_middle_mtrl = 2131165261;

    public static final int abc_text_select_handle_right_mtrl = 2131165262;

    public static final int abc_textfield_activated_mtrl_alpha = 2131165263;

    public static final int abc_textfield_default_mtrl_alpha = 2131165264;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;

    public static final int abc_textfield_search_material = 2131165267;

    /**
     * Here the sequence jumps: abc_vector_test is 2131165268 and the next field is 2131165302, a
     * gap of 34, so code must never compute one field's value by adding an offset to another.
     */
    public static final int abc_vector_test = 2131165268;

    public static final int avd_hide_password = 2131165302;

    public static final int avd_show_password = 2131165303;

    /**
     * bg_copy_item_button and bg_copy_item_content are 2131165330 and 2131165331, but the next
     * field is 2131165333 and 2131165332 appears nowhere in the table, so even short runs are not
     * guaranteed to be consecutive.
     */
    public static final int bg_copy_item_button = 2131165330;

    public static final int bg_copy_item_content = 2131165331;

    public static final int bg_dialog_edit_item_content = 2131165333;

    public static final int bg_dialog_item = 2131165334;

    public static final int bg_dialog_save_button = 2131165335;

    public static final int bg_item_server_select = 2131165340;

    public static final int bg_item_server_unselect = 2131165341;

    public static final int brvah_sample_footer_loading = 2131165353;

    public static final int brvah_sample_footer_loading_progress = 2131165354;

    public static final int btn_checkbox_checked_mtrl = 2131165357;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165358;

    public static final int btn_checkbox_unchecked_mtrl = 2131165359;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165360;

    public static final int btn_radio_off_mtrl = 2131165361;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131165362;

    public static final int btn_radio_on_mtrl = 2131165363;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131165364;

    /**
     * default_android_icon, 2131165381, sits 17 above the field before it, and the design_ fields
     * after it then run consecutively up to 2131165387.
     */
    public static final int default_android_icon = 2131165381;

    public static final int design_bottom_navigation_item_background = 2131165382;

    public static final int design_fab_background = 2131165383;

    public static final int design_ic_visibility = 2131165384;

    public static final int design_ic_visibility_off = 2131165385;

    public static final int design_password_eye = 2131165386;

    public static final int design_snackbar_background = 2131165387;

    /**
     * Keep the spelling dubug as it stands, since the field name is the key callers use; its value
     * 2131165391 is followed by 2131165496 on the next field, a jump of 105.
     */
    public static final int dubug_tool_page_title_arrow = 2131165391;

    /**
     * huiyi sorts ahead of huyi because their third letters compare as i before y, which matches
     * their values 2131165496 and 2131165497.
     */
    public static final int huiyi_bg_common_splash_ad_loading = 2131165496;

    public static final int huyi_bg_video_tip = 2131165497;

    public static final int huyi_ecpm_splash_loading_1 = 2131165498;

    public static final int huyi_ecpm_splash_loading_2 = 2131165499;

    public static final int huyi_icon_arrow_right = 2131165500;

    public static final int ic_default = 2131165501;

    public static final int ic_mtrl_checked_circle = 2131165504;

    public static final int ic_mtrl_chip_checked_black = 2131165505;

    public static final int ic_mtrl_chip_checked_circle = 2131165506;

    public static final int ic_mtrl_chip_close_circle = 2131165507;

    /**
     * icon_arrow_right, icon_base_title_back and icon_close step by two (2131165510, 2131165512,
     * 2131165514) rather than by one, another reason not to infer neighbouring values
     * arithmetically.
     */
    public static final int icon_arrow_right = 2131165510;

    public static final int icon_base_title_back = 2131165512;

    public static final int icon_close = 2131165514;

    public static final int icon_common_back_black = 2131165523;

    public static final int icon_common_back_white = 2131165524;

    public static final int icon_select = 2131165549;

    public static final int icon_switch_close = 2131165550;

    public static final int icon_switch_open = 2131165551;

    /**
     * The largest jump in the table comes here: icon_switch_open is 2131165551 and
     * material_ic_calendar_black_24dp is 2131165783, a difference of 232.
     */
    public static final int material_ic_calendar_black_24dp = 2131165783;

    public static final int material_ic_clear_black_24dp = 2131165784;

    public static final int material_ic_edit_black_24dp = 2131165785;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165786;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165787;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131165788;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131165789;

    public static final int modular_bg_list_banner_one = 2131165809;

    public static final int modular_ic_back_right = 2131165810;

    public static final int modular_solid_2243e6_to_5976ff_corner_16 = 2131165811;

    public static final int modular_solid_26ccff_to_0090ff_corner_24 = 2131165812;

    public static final int modular_solid_5aaeff_to_0886ff_corner_24 = 2131165813;

    public static final int modular_solid_ebf4ff_corner_16 = 2131165814;

    public static final int modular_solid_ff8326_to_ff601d_corner_8 = 2131165815;

    public static final int modular_solid_ffffff_corner_12 = 2131165816;

    public static final int modular_solid_ffffff_corner_12_36_12_12 = 2131165817;

    public static final int modular_solid_ffffff_corner_8 = 2131165818;

    public static final int modular_stroke_07b8a0_corner_16 = 2131165819;

    public static final int modular_stroke_2244e6_corner_16 = 2131165820;

    public static final int modular_stroke_2244e6_corner_4 = 2131165821;

    /**
     * module_ fields follow modular_ fields because modula compares below module at the sixth
     * character, a before e, which matches 2131165822 coming after 2131165821.
     */
    public static final int module_ic_wifi = 2131165822;

    public static final int module_wifi_connect = 2131165823;

    public static final int module_wifi_empty = 2131165824;

    public static final int module_wifi_location = 2131165825;

    public static final int module_wifi_switch_one = 2131165826;

    /**
     * The name molular is used as written; it sorts after the module_ fields because d precedes l
     * at the third character, matching 2131165827 coming after 2131165826.
     */
    public static final int molular_ic_empty_view = 2131165827;

    public static final int mtrl_dialog_background = 2131165833;

    public static final int mtrl_dropdown_arrow = 2131165834;

    public static final int mtrl_ic_arrow_drop_down = 2131165835;

    public static final int mtrl_ic_arrow_drop_up = 2131165836;

    public static final int mtrl_ic_cancel = 2131165837;

    public static final int mtrl_ic_error = 2131165838;

    public static final int mtrl_popupmenu_background = 2131165839;

    public static final int mtrl_popupmenu_background_dark = 2131165840;

    public static final int mtrl_tabs_default_indicator = 2131165841;

    public static final int navigation_empty_icon = 2131165842;

    /**
     * After navigation_empty_icon at 2131165842 the values skip to 2131165845, then every field
     * from here through notify_panel_notification_icon_bg runs without gaps up to 2131165856.
     */
    public static final int notification_action_background = 2131165845;

    public static final int notification_bg = 2131165846;

    public static final int notification_bg_low = 2131165847;

    public static final int notification_bg_low_normal = 2131165848;

    public static final int notification_bg_low_pressed = 2131165849;

    public static final int notification_bg_normal = 2131165850;

    public static final int notification_bg_normal_pressed = 2131165851;

    public static final int notification_icon_background = 2131165852;

    public static final int notification_template_icon_bg = 2131165853;

    public static final int notification_template_icon_low_bg = 2131165854;

    public static final int notification_tile_bg = 2131165855;

    public static final int notify_panel_notification_icon_bg = 2131165856;

    /**
     * permissionx_default_dialog_bg at 2131165915 is 59 above notify_panel_notification_icon_bg at
     * 2131165856, and the same 59-step gap recurs between utils_toast_bg and the first xysdk field
     * below.
     */
    public static final int permissionx_default_dialog_bg = 2131165915;

    public static final int shape_ffffff_corner_12 = 2131165960;

    public static final int test_custom_background = 2131165974;

    public static final int tooltip_frame_dark = 2131165975;

    public static final int tooltip_frame_light = 2131165976;

    public static final int utils_toast_bg = 2131165995;

    /**
     * First field of the xysdk block, 2131166054. Names here sort by character code, in which the
     * underscore ranks below every lowercase letter, which is why xysdk_bkg_ad_style_25
     * (2131166061) comes before xysdk_bkg_adstyle_14 (2131166062).
     */
    public static final int xysdk_ad_logout_btn = 2131166054;

    public static final int xysdk_ad_logout_btn_cancel = 2131166055;

    public static final int xysdk_ad_logout_btn_red_stroke = 2131166056;

    public static final int xysdk_ad_text_tag_bg = 2131166057;

    public static final int xysdk_bg_shake_anim = 2131166058;

    public static final int xysdk_bkg_ad_style_16 = 2131166059;

    public static final int xysdk_bkg_ad_style_19 = 2131166060;

    public static final int xysdk_bkg_ad_style_25 = 2131166061;

    public static final int xysdk_bkg_adstyle_14 = 2131166062;

    public static final int xysdk_bkg_adstyle_23 = 2131166063;

    public static final int xysdk_bkg_adstyle_27 = 2131166064;

    public static final int xysdk_bkg_adstyle_28 = 2131166065;

    public static final int xysdk_bkg_adstyle_splash = 2131166066;

    public static final int xysdk_bkg_btn_ad_style_21 = 2131166067;

    public static final int xysdk_bkg_corner_12_green = 2131166068;

    public static final int xysdk_bkg_corner_12_white = 2131166069;

    public static final int xysdk_bkg_permission_tip = 2131166070;

    public static final int xysdk_bkg_suanming_btn = 2131166071;

    public static final int xysdk_bkg_weather_picture_big_ad_btn = 2131166072;

    public static final int xysdk_business_common_energy_tip_bg = 2131166073;

    public static final int xysdk_business_common_error_btn_refresh = 2131166074;

    public static final int xysdk_common_dialog2_reward_info_bg = 2131166075;

    public static final int xysdk_common_gradient_left_26ccff_right_0090ff = 2131166076;

    public static final int xysdk_common_gradient_left_fb6d13_right_ff4219 = 2131166077;

    public static final int xysdk_common_webview_progress_bg = 2131166078;

    /**
     * corners_12 precedes corners_8 because the comparison is character by character, 1 before 8,
     * not numeric, so 2131166079 belongs to the 12 name and 2131166080 to the 8 name.
     */
    public static final int xysdk_corners_12_solid_ffffff = 2131166079;

    public static final int xysdk_corners_8_solid_ffffff = 2131166080;

    public static final int xysdk_default_indicator = 2131166081;

    public static final int xysdk_default_native_ad_btn_bg_2 = 2131166082;

    public static final int xysdk_default_native_ad_btn_bg_3 = 2131166083;

    public static final int xysdk_default_selected_indicator = 2131166084;

    public static final int xysdk_double_tag_bg = 2131166085;

    public static final int xysdk_download_ad_btn_bg = 2131166086;

    public static final int xysdk_download_ad_count_down_close = 2131166087;

    public static final int xysdk_interaction_style_11_bg = 2131166088;

    public static final int xysdk_interaction_style_11_btn_bg = 2131166089;

    public static final int xysdk_interaction_style_11_countdown_bg = 2131166090;

    public static final int xysdk_interaction_style_13_cancel_btn_bg = 2131166091;

    public static final int xysdk_interaction_style_13_confirm_btn_bg = 2131166092;

    public static final int xysdk_interction_countdown_time_bg_2 = 2131166093;

    public static final int xysdk_interction_style_2_btn_bg = 2131166094;

    public static final int xysdk_interction_style_3_btn_bg = 2131166095;

    public static final int xysdk_interction_style_4_btn_bg = 2131166096;

    public static final int xysdk_interction_style_5_countdown_bg = 2131166097;

    public static final int xysdk_interction_style_7_ad_info_bg = 2131166098;

    /**
     * xysdk_jindou_delegate_userinfo_bg is 2131166099 while xysdk_mask_adstyle_15 below is
     * 2131166101, skipping 2131166100, and a similar skip of 2131166102 follows before the next
     * field.
     */
    public static final int xysdk_jindou_delegate_userinfo_bg = 2131166099;

    public static final int xysdk_mask_adstyle_15 = 2131166101;

    public static final int xysdk_naive_interction_ad_click_btn_bg = 2131166103;

    public static final int xysdk_naive_interction_ad_container_bg = 2131166104;

    public static final int xysdk_naive_interction_ad_countdown_time_bg = 2131166105;

    public static final int xysdk_native_ad_style_6_btn_bg = 2131166106;

    public static final int xysdk_native_ad_style_locker2_btn_bg = 2131166107;

    /**
     * The styles_ numbers run 10, 11, 28, 5, 7, 8 in both name and value order, again textual
     * order, so xysdk_native_ad_styles_5_btn_bg (2131166111) sits after the _28 field
     * (2131166110).
     */
    public static final int xysdk_native_ad_styles_10_btn_bg = 2131166108;

    public static final int xysdk_native_ad_styles_11_btn_bg = 2131166109;

    public static final int xysdk_native_ad_styles_28_btn_bg = 2131166110;

    public static final int xysdk_native_ad_styles_5_btn_bg = 2131166111;

    public static final int xysdk_native_ad_styles_7_btn_bg = 2131166112;

    public static final int xysdk_native_ad_styles_8_btn_bg = 2131166113;

    public static final int xysdk_native_ad_styles_bg_discount = 2131166114;

    public static final int xysdk_native_style_no_banner_btn_bg = 2131166115;

    public static final int xysdk_native_style_no_banner_container_bg = 2131166116;

    public static final int xysdk_progress_loading_bg = 2131166117;

    public static final int xysdk_reward_download_giveup_container_bg = 2131166118;

    public static final int xysdk_reward_download_giveup_container_ok_btn = 2131166119;

    /**
     * The double underscore in xysdk_sdk__double_tag_bg_2 is part of the name and must be matched
     * exactly wherever the field is referenced.
     */
    public static final int xysdk_sdk__double_tag_bg_2 = 2131166120;

    public static final int xysdk_splash_ad_countdown_time_bg = 2131166121;

    public static final int xysdk_web_activity_common_web_task_view_bg = 2131166122;

    public static final int xysdk_webview_button_more_list_redpoint = 2131166123;

    /**
     * Largest value, 2131166124, which is 16,317,523 below Integer.MAX_VALUE (2147483647), so
     * every value in the table is positive and fits in a signed int.
     */
    public static final int xysdk_white_bg = 2131166124;
}
