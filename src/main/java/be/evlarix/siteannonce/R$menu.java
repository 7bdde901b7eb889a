/*
 * Six menu resource IDs with the upper half 0x7f0e, at indices 0x0000 to 0x0005 following name
 * order.
 */
package be.evlarix.siteannonce;

public final class R$menu {
    public static final int account_view = 0x7f0e0000;
    public static final int search_view = 0x7f0e0001;
    public static final int sell_step1_menu = 0x7f0e0002;
    public static final int sell_step2_menu = 0x7f0e0003;
    public static final int sell_step3_menu = 0x7f0e0004;
    public static final int sell_view = 0x7f0e0005;
}
