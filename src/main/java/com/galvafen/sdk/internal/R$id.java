/*
 * Holds 143 int constants, one per id name. Each value is 0x7f05 in the high 16 bits plus an index
 * from 0 to 142 (0x8e) in the low 16 bits. The indices follow the ascending name order of the
 * declarations with no gaps. The high half is distinct from those of the color, drawable and
 * layout constant classes, so an id value never equals a value from those classes. The top byte
 * 0x7f leaves the sign bit clear, so every value is a positive int.
 */
package com.galvafen.sdk.internal;

/**
 * All fields are static final and set from literals, so they are compile-time constants. Java
 * copies them into each class that reads them, and those readers keep the old numbers after a
 * change here until they are recompiled. In source the class is written as R$color-style names, so
 * readers refer to it as R$id.
 */
public final class R$id {
    /**
     * First value 0x7f050000 is 2131034112 in decimal; each following field is one higher.
     */
    public static final int account_balance = 0x7f050000;
    public static final int account_context = 0x7f050001;
    public static final int account_info = 0x7f050002;
    public static final int account_name = 0x7f050003;
    public static final int account_register = 0x7f050004;
    public static final int agreement_body = 0x7f050005;
    public static final int agreement_check = 0x7f050006;
    public static final int ali_pay_group = 0x7f050007;
    public static final int amount = 0x7f050008;
    public static final int back = 0x7f050009;
    public static final int back_game = 0x7f05000a;
    public static final int bind = 0x7f05000b;
    public static final int bind_code = 0x7f05000c;
    public static final int cancel = 0x7f05000d;
    public static final int cancel_pay = 0x7f05000e;
    public static final int child_page_context = 0x7f05000f;
    public static final int close = 0x7f050010;
    public static final int complete = 0x7f050011;
    public static final int contact_customer = 0x7f050012;
    public static final int continue_pay = 0x7f050013;
    public static final int copy = 0x7f050014;
    public static final int copy_gift_code = 0x7f050015;
    public static final int customer = 0x7f050016;
    public static final int customer_station = 0x7f050017;
    public static final int data_list = 0x7f050018;
    public static final int describe = 0x7f050019;
    public static final int detail = 0x7f05001a;
    /**
     * Index 0x1b = 27. The uppercase V has no effect on the ordering. 'r' after 'd' already places
     * this name after detail.
     */
    public static final int draweeView = 0x7f05001b;
    public static final int ebank_pay_group = 0x7f05001c;
    public static final int exercise_context = 0x7f05001d;
    public static final int exercise_down_timer = 0x7f05001e;
    public static final int exercise_icon = 0x7f05001f;
    public static final int exercise_intro = 0x7f050020;
    public static final int extract_title_strip = 0x7f050021;
    public static final int eye = 0x7f050022;
    public static final int eye2 = 0x7f050023;
    public static final int flash_amount = 0x7f050024;
    public static final int flash_expire_prompt = 0x7f050025;
    public static final int forget_account = 0x7f050026;
    public static final int forget_password = 0x7f050027;
    public static final int get_captcha = 0x7f050028;
    public static final int get_save = 0x7f050029;
    public static final int gift = 0x7f05002a;
    public static final int gift_code = 0x7f05002b;
    public static final int gift_describe = 0x7f05002c;
    public static final int gift_intro = 0x7f05002d;
    public static final int gift_station = 0x7f05002e;
    public static final int gift_title = 0x7f05002f;
    /**
     * Index 0x30 = 48. git_gift follows gift_title because 'f' sorts before 't' in the third
     * character.
     */
    public static final int git_gift = 0x7f050030;
    public static final int guest_login = 0x7f050031;
    public static final int guest_make = 0x7f050032;
    public static final int header = 0x7f050033;
    public static final int hide_float_view = 0x7f050034;
    public static final int hide_sidebar = 0x7f050035;
    public static final int id_card = 0x7f050036;
    public static final int id_card_bind = 0x7f050037;
    public static final int id_card_group = 0x7f050038;
    public static final int introduce = 0x7f050039;
    public static final int introduce_context = 0x7f05003a;
    public static final int introduction = 0x7f05003b;
    public static final int iv_loading = 0x7f05003c;
    public static final int limit = 0x7f05003d;
    public static final int login = 0x7f05003e;
    public static final int mine = 0x7f05003f;
    public static final int my_exercise = 0x7f050040;
    public static final int next_step = 0x7f050041;
    public static final int normal_amount = 0x7f050042;
    public static final int normal_customer = 0x7f050043;
    public static final int normal_expire_prompt = 0x7f050044;
    public static final int password = 0x7f050045;
    public static final int password2 = 0x7f050046;
    public static final int pay = 0x7f050047;
    public static final int pay_amount = 0x7f050048;
    public static final int pay_result = 0x7f050049;
    public static final int pay_result_icon = 0x7f05004a;
    public static final int pay_type = 0x7f05004b;
    public static final int perfect = 0x7f05004c;
    public static final int personal_amount = 0x7f05004d;
    public static final int personal_wealth = 0x7f05004e;
    public static final int phone_bind = 0x7f05004f;
    public static final int phone_cancel = 0x7f050050;
    public static final int phone_group = 0x7f050051;
    public static final int phone_number = 0x7f050052;
    public static final int phone_register = 0x7f050053;
    /**
     * placeholder through placeholder6 take indices 0x54 to 0x59 (84 to 89). A name that is a
     * prefix of another sorts first, so placeholder precedes placeholder2.
     */
    public static final int placeholder = 0x7f050054;
    public static final int placeholder2 = 0x7f050055;
    public static final int placeholder3 = 0x7f050056;
    public static final int placeholder4 = 0x7f050057;
    public static final int placeholder5 = 0x7f050058;
    public static final int placeholder6 = 0x7f050059;
    public static final int product_describe = 0x7f05005a;
    public static final int product_name = 0x7f05005b;
    public static final int prompt = 0x7f05005c;
    public static final int qq_number = 0x7f05005d;
    public static final int ratio = 0x7f05005e;
    public static final int read_agreement = 0x7f05005f;
    public static final int receive_gift = 0x7f050060;
    public static final int refresh_layout = 0x7f050061;
    /**
     * To keep indices gap-free and in name order, a name inserted before this point would raise
     * every later value by one. That includes register, currently 0x62 = 98.
     */
    public static final int register = 0x7f050062;
    public static final int reset = 0x7f050063;
    public static final int ripple = 0x7f050064;
    public static final int round1 = 0x7f050065;
    public static final int round2 = 0x7f050066;
    public static final int show_msg = 0x7f050067;
    public static final int state = 0x7f050068;
    public static final int state_receive = 0x7f050069;
    public static final int sure = 0x7f05006a;
    public static final int switch_account = 0x7f05006b;
    public static final int time_of_validity = 0x7f05006c;
    public static final int tip_msg = 0x7f05006d;
    public static final int title = 0x7f05006e;
    public static final int tv = 0x7f05006f;
    public static final int user_icon = 0x7f050070;
    public static final int user_name = 0x7f050071;
    public static final int user_name_arrow = 0x7f050072;
    public static final int user_name_group = 0x7f050073;
    public static final int user_station = 0x7f050074;
    public static final int verify_code = 0x7f050075;
    public static final int vip_customer = 0x7f050076;
    public static final int wait_describe = 0x7f050077;
    public static final int water_info = 0x7f050078;
    public static final int water_time = 0x7f050079;
    public static final int water_title = 0x7f05007a;
    public static final int web_pay = 0x7f05007b;
    public static final int wechat_pay_group = 0x7f05007c;
    /**
     * Index 0x7d = 125. By the same prefix rule, withdrawal precedes withdrawal_amount_gv, and the
     * withdrawal_* entries after it are ordered by their next character.
     */
    public static final int withdrawal = 0x7f05007d;
    public static final int withdrawal_amount_gv = 0x7f05007e;
    public static final int withdrawal_flash = 0x7f05007f;
    public static final int withdrawal_info = 0x7f050080;
    public static final int withdrawal_normal = 0x7f050081;
    public static final int withdrawal_state = 0x7f050082;
    public static final int withdrawal_time = 0x7f050083;
    public static final int withdrawal_title = 0x7f050084;
    public static final int wx_account = 0x7f050085;
    public static final int wx_account_group = 0x7f050086;
    public static final int wx_context = 0x7f050087;
    public static final int wx_nick_name = 0x7f050088;
    public static final int wx_qr = 0x7f050089;
    /**
     * The xy_ entries come last only because 'x' is the highest leading letter among these names.
     * Their values, 0x8a to 0x8e, continue the same sequence.
     */
    public static final int xy_extract_context = 0x7f05008a;
    public static final int xy_extract_title_strip = 0x7f05008b;
    public static final int xy_extract_title_strip_groups = 0x7f05008c;
    public static final int xy_main_view = 0x7f05008d;
    /**
     * Last index 0x8e = 142, giving 143 entries. The drawable constants hold a field of the same
     * name with value 0x7f04006d, so a reader must pick the right class.
     */
    public static final int xy_refresh_arrow = 0x7f05008e;
}
