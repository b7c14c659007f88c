/*
 * Static grid settings; applySettings overwrites sideSize and parallax but not parallaxFactor.
 */
package app.wallpaper.hexgrid;

public class GridSettings {
	public static boolean parallax = true;
	public static int sideSize = 35;
	public static float parallaxFactor = 0.4f;
}
