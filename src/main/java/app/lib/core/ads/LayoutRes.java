/*
 * Fixed int constants, one for each name, with no other state or behaviour.
 */
package app.lib.core.ads;

public final class LayoutRes {

    public static final int preference_ad = 0x7f0a0035;
    public static final int preference_morefreeapps = 0x7f0a0036;
    public static final int wall_activity = 0x7f0a0038;
    public static final int wall_activity_item = 0x7f0a0039;
}
