/*
 * Holds 127 public int constants, one per drawable name, and nothing here runs code. Each value is
 * 0x7f04 in the high 16 bits plus an index in the low 16 bits. The indices run 0 through 126 with
 * no gaps, in the same ascending name order as the declarations. The high half differs from the
 * 0x7f03, 0x7f05 and 0x7f06 used by the color, id and layout constant classes, so no value here
 * equals one there. The top byte 0x7f leaves the sign bit clear, so every value is a positive int.
 */
package com.galvafen.sdk.internal;

/**
 * Every field is static final and set from a literal, so Java copies its value into each class
 * that reads it when that class is compiled. A number changed here does not reach readers already
 * compiled until they are rebuilt. The same property lets these fields serve as switch case
 * labels, and since the values are distinct within the class no two labels clash.
 */
public final class R$drawable {
    /**
     * Index 0: the first value is 0x7f040000, or 2130968576 in decimal, and each later field adds
     * one.
     */
    public static final int xy_account_center_ali_account_icon = 0x7f040000;
    public static final int xy_account_center_ali_icon = 0x7f040001;
    public static final int xy_account_center_arrow_left = 0x7f040002;
    public static final int xy_account_center_arrow_left2 = 0x7f040003;
    public static final int xy_account_center_arrow_left3 = 0x7f040004;
    public static final int xy_account_center_arrow_left4 = 0x7f040005;
    public static final int xy_account_center_arrow_right = 0x7f040006;
    public static final int xy_account_center_background = 0x7f040007;
    public static final int xy_account_center_close_icon = 0x7f040008;
    public static final int xy_account_center_customer_qq = 0x7f040009;
    public static final int xy_account_center_customer_tips_icon = 0x7f04000a;
    public static final int xy_account_center_customer_vip = 0x7f04000b;
    public static final int xy_account_center_extract_background = 0x7f04000c;
    public static final int xy_account_center_eye_close = 0x7f04000d;
    public static final int xy_account_center_eye_open = 0x7f04000e;
    public static final int xy_account_center_gift_icon = 0x7f04000f;
    public static final int xy_account_center_id_card_icon = 0x7f040010;
    public static final int xy_account_center_id_card_icon2 = 0x7f040011;
    public static final int xy_account_center_logo = 0x7f040012;
    public static final int xy_account_center_password_icon = 0x7f040013;
    public static final int xy_account_center_phone_icon = 0x7f040014;
    public static final int xy_account_center_qq_icon = 0x7f040015;
    public static final int xy_account_center_wx_account_icon = 0x7f040016;
    /**
     * Indices 0x17 to 0x1a (23 to 26) hold the four agreement entries; they sit together only
     * because ascending name order places them next to each other.
     */
    public static final int xy_agreement_check = 0x7f040017;
    public static final int xy_agreement_checkbox_chencked = 0x7f040018;
    public static final int xy_agreement_checkbox_unchencked = 0x7f040019;
    public static final int xy_agreement_uncheck = 0x7f04001a;
    public static final int xy_arrow = 0x7f04001b;
    public static final int xy_back_nomal = 0x7f04001c;
    public static final int xy_back_pressed = 0x7f04001d;
    /**
     * Index 0x1e = 30. Names are compared character by character, so d7d7d7radius_3 comes before
     * radius_3 because 'd' sorts before 'r'.
     */
    public static final int xy_bkgd_1fc53d_d7d7d7radius_3 = 0x7f04001e;
    public static final int xy_bkgd_1fc53d_radius_3 = 0x7f04001f;
    public static final int xy_bkgd_2470b3_c4c4c4_fill_radius_22 = 0x7f040020;
    public static final int xy_bkgd_2795fa_c4c4c4_fill_radius_22 = 0x7f040021;
    public static final int xy_bkgd_2795fa_c4c4c4_radius_12 = 0x7f040022;
    public static final int xy_bkgd_2795fa_c4c4c4_radius_17 = 0x7f040023;
    public static final int xy_bkgd_2795fa_c4c4c4_radius_22 = 0x7f040024;
    public static final int xy_bkgd_2795fa_e2e2e2_radius_4 = 0x7f040025;
    public static final int xy_bkgd_35d0c9_c4c4c4_fill_radius_22 = 0x7f040026;
    public static final int xy_bkgd_41b149_fill_radius_1 = 0x7f040027;
    public static final int xy_bkgd_agreement_check_selector = 0x7f040028;
    public static final int xy_bkgd_back_selector = 0x7f040029;
    public static final int xy_bkgd_c4c4c4_radius_3 = 0x7f04002a;
    public static final int xy_bkgd_cc00000_fill_radius_4 = 0x7f04002b;
    public static final int xy_bkgd_cfcfcf_white_fill_selector = 0x7f04002c;
    public static final int xy_bkgd_close_click = 0x7f04002d;
    public static final int xy_bkgd_d7d7d7_radius_3 = 0x7f04002e;
    public static final int xy_bkgd_e02020_c4c4c4_fill_radius_22 = 0x7f04002f;
    public static final int xy_bkgd_e02020_c4c4c4_radius_22 = 0x7f040030;
    public static final int xy_bkgd_e3e3e3_fill_radius_2 = 0x7f040031;
    public static final int xy_bkgd_e61212_c4c4c4_radius_3 = 0x7f040032;
    public static final int xy_bkgd_e61212_radius_3 = 0x7f040033;
    public static final int xy_bkgd_e8e7e7_radius_half_b_10 = 0x7f040034;
    public static final int xy_bkgd_ededed_white_fill_selector = 0x7f040035;
    public static final int xy_bkgd_exercise_introduction_click = 0x7f040036;
    public static final int xy_bkgd_ff0000_fill_radius_1 = 0x7f040037;
    public static final int xy_bkgd_ff7b39_fill_radius_4 = 0x7f040038;
    /**
     * xy_bkgd_password_selector is 0x39 = 57 and the next entry is 0x3a = 58, since 's' in "pas"
     * sorts before 'y' in "pay".
     */
    public static final int xy_bkgd_password_selector = 0x7f040039;
    public static final int xy_bkgd_paymethod_state_selector = 0x7f04003a;
    public static final int xy_bkgd_side_bar_hide_float_selector = 0x7f04003b;
    public static final int xy_bkgd_side_bar_hide_selector = 0x7f04003c;
    public static final int xy_bkgd_side_bar_switch_selector = 0x7f04003d;
    public static final int xy_bkgd_white_e3ecf2_fill_radius_17 = 0x7f04003e;
    public static final int xy_bkgd_white_radius_fill_10 = 0x7f04003f;
    public static final int xy_bkgd_withdrawal_amount_state_selector = 0x7f040040;
    /**
     * Keeping the indices gap-free and in name order means a name added between two existing
     * entries pushes every later value up by one. Readers compiled against the old numbers would
     * keep them until rebuilt.
     */
    public static final int xy_clock_icon = 0x7f040041;
    public static final int xy_close_nor = 0x7f040042;
    public static final int xy_close_pre = 0x7f040043;
    public static final int xy_customer_blue = 0x7f040044;
    public static final int xy_customer_grey = 0x7f040045;
    public static final int xy_customer_selector = 0x7f040046;
    public static final int xy_default_user_icon = 0x7f040047;
    public static final int xy_delete_icon = 0x7f040048;
    public static final int xy_error_no_open_icon = 0x7f040049;
    public static final int xy_exercise_info_nor = 0x7f04004a;
    public static final int xy_exercise_info_pre = 0x7f04004b;
    public static final int xy_exercise_receive = 0x7f04004c;
    public static final int xy_game_blue_icon = 0x7f04004d;
    public static final int xy_game_grey_icon = 0x7f04004e;
    public static final int xy_game_selector = 0x7f04004f;
    public static final int xy_gift_blue_icon = 0x7f040050;
    public static final int xy_gift_grey_icon = 0x7f040051;
    public static final int xy_gift_selector = 0x7f040052;
    public static final int xy_happy_game_icon = 0x7f040053;
    public static final int xy_ic_close_nor = 0x7f040054;
    public static final int xy_ic_float_nor = 0x7f040055;
    public static final int xy_ic_float_sel = 0x7f040056;
    /**
     * Index 0x57 = 87. xy_logo and xy_pay_logo are separate fields with separate values,
     * 0x7f040057 and 0x7f04005d.
     */
    public static final int xy_logo = 0x7f040057;
    public static final int xy_my_exercise_icon = 0x7f040058;
    public static final int xy_no_data_icon = 0x7f040059;
    public static final int xy_pay_ali_icon = 0x7f04005a;
    public static final int xy_pay_close = 0x7f04005b;
    public static final int xy_pay_ebank_icon = 0x7f04005c;
    public static final int xy_pay_logo = 0x7f04005d;
    public static final int xy_pay_more_arrow = 0x7f04005e;
    public static final int xy_pay_select_icon = 0x7f04005f;
    public static final int xy_pay_state_fail_icon = 0x7f040060;
    public static final int xy_pay_state_success_icon = 0x7f040061;
    public static final int xy_pay_state_wait_icon = 0x7f040062;
    public static final int xy_pay_title_background = 0x7f040063;
    public static final int xy_pay_unselect_icon = 0x7f040064;
    public static final int xy_pay_wechat_icon = 0x7f040065;
    public static final int xy_phone_icon = 0x7f040066;
    public static final int xy_picture_loading_error = 0x7f040067;
    /**
     * xy_process_icon is 0x68 and xy_progress_drawable is 0x69, because 'c' sorts before 'g' where
     * the two names first differ.
     */
    public static final int xy_process_icon = 0x7f040068;
    public static final int xy_progress_drawable = 0x7f040069;
    public static final int xy_pwd_icon = 0x7f04006a;
    public static final int xy_readenv_flash = 0x7f04006b;
    public static final int xy_readenv_normal = 0x7f04006c;
    /**
     * Index 0x6d = 109. The id constants also have a field named xy_refresh_arrow, but with value
     * 0x7f05008e, so a reader must name the right class, not just the field.
     */
    public static final int xy_refresh_arrow = 0x7f04006d;
    public static final int xy_refresh_loading = 0x7f04006e;
    public static final int xy_side_bar_hide_float_nor = 0x7f04006f;
    public static final int xy_side_bar_hide_float_pre = 0x7f040070;
    public static final int xy_side_bar_hide_nor = 0x7f040071;
    public static final int xy_side_bar_hide_pre = 0x7f040072;
    public static final int xy_side_bar_switch_nor = 0x7f040073;
    public static final int xy_side_bar_switch_pre = 0x7f040074;
    public static final int xy_success_icon = 0x7f040075;
    public static final int xy_user_blue_icon = 0x7f040076;
    public static final int xy_user_grey_icon = 0x7f040077;
    public static final int xy_user_grey_icon2 = 0x7f040078;
    public static final int xy_user_selector = 0x7f040079;
    public static final int xy_verify_code_icon = 0x7f04007a;
    public static final int xy_white_to_f4f4f4_selector = 0x7f04007b;
    public static final int xy_wihdrawal_wx = 0x7f04007c;
    public static final int xy_withdrawal_amount_background_nor = 0x7f04007d;
    /**
     * Last index 0x7e = 126, giving 127 entries. 0x7f04007e is 2130968702 in decimal, far below
     * the 0xffff limit of the low half.
     */
    public static final int xy_withdrawal_amount_background_select = 0x7f04007e;
}
