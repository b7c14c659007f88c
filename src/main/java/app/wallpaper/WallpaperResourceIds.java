/*
 * Three integer resource identifiers; prefs and widget equal those in ResourceIds.
 */
package app.wallpaper;

public final class WallpaperResourceIds {

	public static final int prefs = 0x7f0f0000;

	public static final int wallpaper = 0x7f0f0001;
	public static final int widget = 0x7f0f0002;

}
