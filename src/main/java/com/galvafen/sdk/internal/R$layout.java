/*
 * Holds 52 int constants, one per layout name, with 0x7f06 in the high 16 bits and indices 0 to 51
 * (0x33) in the low 16 bits. The indices follow ascending name order without gaps. No value here
 * can match a color, drawable or id constant, because those use 0x7f03, 0x7f04 and 0x7f05 as their
 * high halves.
 */
package com.galvafen.sdk.internal;

/**
 * Each field is a compile-time constant, so its value is copied into readers when they are
 * compiled. Such readers keep the old number after a change here until rebuilt, and the fields can
 * be used as switch case labels.
 */
public final class R$layout {
    /**
     * First value 0x7f060000 is 2131099648 in decimal; each following field adds one.
     */
    public static final int xy_activity_main_layout = 0x7f060000;
    public static final int xy_dialog_exercise_expire = 0x7f060001;
    public static final int xy_error_no_data_page = 0x7f060002;
    public static final int xy_error_no_open_page = 0x7f060003;
    public static final int xy_fragment_account_center = 0x7f060004;
    public static final int xy_fragment_account_center_bind_account = 0x7f060005;
    public static final int xy_fragment_account_center_bind_id_card = 0x7f060006;
    public static final int xy_fragment_account_center_bind_phone = 0x7f060007;
    public static final int xy_fragment_account_center_bind_wx = 0x7f060008;
    public static final int xy_fragment_account_center_bind_wx_plan1 = 0x7f060009;
    public static final int xy_fragment_account_center_bind_wx_plan2 = 0x7f06000a;
    public static final int xy_fragment_account_center_customer = 0x7f06000b;
    public static final int xy_fragment_account_center_customer_perfect_vip = 0x7f06000c;
    public static final int xy_fragment_account_center_customer_vip_tips = 0x7f06000d;
    public static final int xy_fragment_account_center_exercise = 0x7f06000e;
    public static final int xy_fragment_account_center_exercise_introduce = 0x7f06000f;
    public static final int xy_fragment_account_center_extract_info = 0x7f060010;
    public static final int xy_fragment_account_center_extract_water_record = 0x7f060011;
    public static final int xy_fragment_account_center_extract_withdrawal = 0x7f060012;
    public static final int xy_fragment_account_center_extract_withdrawal_kind = 0x7f060013;
    public static final int xy_fragment_account_center_extract_withdrawal_record = 0x7f060014;
    public static final int xy_fragment_account_center_gift = 0x7f060015;
    public static final int xy_fragment_account_center_gift_info = 0x7f060016;
    public static final int xy_fragment_account_center_gift_receive_success = 0x7f060017;
    public static final int xy_fragment_account_center_info = 0x7f060018;
    public static final int xy_fragment_account_center_mine = 0x7f060019;
    public static final int xy_fragment_account_center_update_verify_phone = 0x7f06001a;
    /**
     * Index 0x1b = 27. account_register sorts after every account_center entry because 'r' follows
     * 'c'.
     */
    public static final int xy_fragment_account_register = 0x7f06001b;
    public static final int xy_fragment_agreemnt = 0x7f06001c;
    public static final int xy_fragment_authentication = 0x7f06001d;
    public static final int xy_fragment_bind_id_card = 0x7f06001e;
    public static final int xy_fragment_bind_phone = 0x7f06001f;
    public static final int xy_fragment_exit = 0x7f060020;
    public static final int xy_fragment_login = 0x7f060021;
    public static final int xy_fragment_pay = 0x7f060022;
    public static final int xy_fragment_pay_cancel = 0x7f060023;
    public static final int xy_fragment_pay_result = 0x7f060024;
    public static final int xy_fragment_phone_register = 0x7f060025;
    public static final int xy_fragment_retrieve_contact_customer = 0x7f060026;
    public static final int xy_fragment_retrieve_forget_password = 0x7f060027;
    public static final int xy_fragment_retrieve_reset_password = 0x7f060028;
    public static final int xy_fragment_retrieve_verify_phone = 0x7f060029;
    public static final int xy_fragment_web_pay = 0x7f06002a;
    public static final int xy_item_exercise = 0x7f06002b;
    public static final int xy_item_gift = 0x7f06002c;
    /**
     * The three xy_item_ entries from here hold 0x2d to 0x2f (45 to 47), ordered by comparing
     * their names as they stand.
     */
    public static final int xy_item_water_recode = 0x7f06002d;
    public static final int xy_item_whithdrawal_amount = 0x7f06002e;
    public static final int xy_item_withdrawal_record = 0x7f06002f;
    public static final int xy_proress_dialog_layout = 0x7f060030;
    public static final int xy_refresh_listview = 0x7f060031;
    public static final int xy_view_bezier = 0x7f060032;
    /**
     * Last index 0x33 = 51, giving 52 entries. 0x7f060033 is 2131099699 in decimal.
     */
    public static final int xy_view_sinaheader = 0x7f060033;
}
