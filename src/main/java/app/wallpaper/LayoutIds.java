/*
 * Holds one int constant, equal to app_launcher2 in the wallpaper res LayoutRes.
 */
package app.wallpaper;

public final class LayoutIds {

	public static final int app_launcher2 = 0x7f0a0033;
}
