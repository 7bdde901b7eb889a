/*
 * Holds one raw resource ID, 0x7f050000, at index zero.
 */
package be.evlarix.siteannonce;

public final class R$raw {
    public static final int gtm_analytics = 0x7f050000;
}
