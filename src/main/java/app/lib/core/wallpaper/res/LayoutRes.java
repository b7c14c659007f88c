/*
 * Fixed int constants. app_launcher2 has the same value as LayoutIds.app_launcher2.
 */
package app.lib.core.wallpaper.res;

public final class LayoutRes {

    public static final int app_launcher = 0x7f0a0032;
    public static final int app_launcher2 = 0x7f0a0033;
    public static final int preference = 0x7f0a0034;
}
