/*
 * Four integer resource IDs, all with the upper half 0x7f0b, at indices 0x0000 to 0x0003 in name
 * order.
 */
package be.evlarix.siteannonce;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 0x7f0b0000;
    public static final int abc_config_activityShortDur = 0x7f0b0001;
    public static final int abc_max_action_buttons = 0x7f0b0002;
    public static final int google_play_services_version = 0x7f0b0003;
}
