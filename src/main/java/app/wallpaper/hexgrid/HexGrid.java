/*
 * Holds the static tile list and the values shared between WallpaperEngine and HexTile, and builds
 * the grid. buildGrid lays out a staggered hexagon pattern over the given extent plus a margin.
 * applySettings reads the size and parallax preferences, then rebuilds at the last extent.
 */
package app.wallpaper.hexgrid;

import android.content.SharedPreferences;

import b.b.a.l.a.h;
import b.b.a.l.a.j;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class HexGrid {

	/**
	 * -1, -1 means no touch; WallpaperEngine.render sets it each frame.
	 */
	public static Vector2 touchPoint = new Vector2();
	public static boolean computingTouch = false;

	public static ArrayList<HexTile> tiles = new ArrayList<HexTile>();
	public static float time;
	public static boolean parallaxEnabled;
	public static float offsetX;
	public static float offsetY;

	public static void clearScreen() {
		((h) b.b.a.e.e_3).c(0, 0, ((j) b.b.a.e.b_4).b_4,
				((j) b.b.a.e.b_4).c);
		((h) b.b.a.e.e_3).a(0, 0, 0, 1f);
		// 16384 is GL_COLOR_BUFFER_BIT
		((h) b.b.a.e.e_3).a(16384);
	}

	public static void buildGrid(float x, float y) {
		HexGrid.offsetX = x;
		HexGrid.offsetY = y;
		tiles.clear();

		// With sideSize 36, rows are 54 apart and columns step about 62.35, and alternate rows
		// shift x by height, about 31.18.
		float height = (float) Math.sqrt(3) * GridSettings.sideSize / 2;
		float width = GridSettings.sideSize * 3 / 2;

		// grid positions are truncated to whole numbers after each step
		for (int i = -7 * GridSettings.sideSize; i < 7 * GridSettings.sideSize + x; i += 2 * height) {
			int j = 0;
			// Both loops span 7 sideSize beyond each edge, from -252 up to 252 plus the extent for
			// sideSize 36. sideSize must be positive, or the loops never advance.
			for (int k = -7 * GridSettings.sideSize; k < 7 * GridSettings.sideSize + y; k += width) {
				j = j + 1;
				float x_pos = i + (j % 2) * height;
				float y_pos = k;
				tiles.add(new HexTile(x_pos, y_pos));
			}
		}
	}

	public static void applySettings(SharedPreferences settings) {

		GridSettings.sideSize = settings.getInt("sidesize", 35);
		// Odd sizes round up, 35 becoming 36, which keeps sideSize * 3 / 2 exact.
		if (GridSettings.sideSize % 2 == 1) {
			GridSettings.sideSize += 1;
		}

		// Parallax
		GridSettings.parallax = settings.getBoolean("parallax", false);
		parallaxEnabled = GridSettings.parallax;

		buildGrid(offsetX, offsetY);
	}

	public static boolean isInputEnabled() {
		return true;
	}

}
