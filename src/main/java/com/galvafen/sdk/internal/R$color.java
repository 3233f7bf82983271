/*
 * Fixed int keys for eleven colors: each shares the high half 0x7f03, and the low half counts 0 to
 * 10 in ascending name order.
 */
package com.galvafen.sdk.internal;

public final class R$color {
    public static final int xy_1fc53d_d7d7d7 = 0x7f030000;
    public static final int xy_2795fa_c4c4c4 = 0x7f030001;
    public static final int xy_2795fa_cccccc = 0x7f030002;
    public static final int xy_2795fa_e2e2e2 = 0x7f030003;
    public static final int xy_999999_to_2795fa_selector = 0x7f030004;
    public static final int xy_cccccc_f0f0f0 = 0x7f030005;
    public static final int xy_color_f4f4f4 = 0x7f030006;
    public static final int xy_e02020_c4c4c4 = 0x7f030007;
    public static final int xy_e61212_c4c4c4 = 0x7f030008;
    public static final int xy_white_666666 = 0x7f030009;
    /**
     * Index 10 gives 0x7f030000 + 10 = 0x7f03000a, or 2130903050 in decimal.
     */
    public static final int xy_white_c8c8c8 = 0x7f03000a;
}
