/*
 * Launcher view ids. featured becomes visible once ads arrive, and more_from_developer holds the
 * ad buttons.
 */
package app.wallpaper;

public final class ViewIds {

	public static final int featured = 0x7f080006;
	public static final int more_from_developer = 0x7f080007;
}
