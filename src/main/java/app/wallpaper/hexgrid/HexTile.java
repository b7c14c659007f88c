/*
 * Holds one hexagon tile's six precomputed vertices and highlight counters, and draws it. draw
 * offsets the vertices by the scaled pan minus half the screen, and takes a hue from the tile's
 * position plus HexGrid.time. Highlighted or near-touch tiles go through a branch that also
 * advances their counters; all other tiles go through the outline branch. hsvToRgba turns that hue
 * into RGBA.
 */
package app.wallpaper.hexgrid;

import b.b.a.l.a.j;
import b.b.a.n.r.o;

import com.badlogic.gdx.math.Vector3;

public class HexTile {
	public static float size = 20.0f;
	public float x;
	public float y;
	/**
	 * Set to x + y, so tiles on the same x + y diagonal share a hue.
	 */
	public float timeOffset = 0f;
	public boolean highlighted = false;
	public int ticks = 1;
	public int duration = 1;
	public float[] xs, ys;

	public HexTile(float x1, float y1) {
		// These come to about 31.18 and 18 for sideSize 36. Vertices 1 and 4 lie a full sideSize
		// from the center along y.
		float width = (float) Math.cos(0.5235988F) * GridSettings.sideSize;
		float height = (float) Math.sin(0.5235988F) * GridSettings.sideSize;
		this.x = x1;
		this.y = y1;
		timeOffset = x + y;
		highlighted = false;
		ticks = 0;
		duration = 0;

		xs = new float[] { x + width, x, x - width, x - width, x, x + width };
		ys = new float[] { y - height, y - GridSettings.sideSize, y - height, y + height, y + GridSettings.sideSize, y + height }; 
	}

	public void draw(o renderer, Vector3 pan) {
		Vector3 position = new Vector3(pan);
		position.scl(size);
		j graphics = (j) b.b.a.e.b_4;

		// For example, pan (1, 0) on a 1080-wide screen shifts every vertex x by 20 - 540 = -520.
		position.set(position.x - graphics.b_4 / 2, position.y - graphics.c / 2, position.z);

		// For x + y = 500 and time 0, hueTime is 5 and the hue is 0.05.
		float hueTime = this.timeOffset / 100 + HexGrid.time;
		float highlightProgress = ((float) this.ticks / this.duration);
		float dark_colors[] = hsvToRgba(hueTime % 100 / 100, 1, 1 - highlightProgress);
		renderer.h.r = dark_colors[0];
		renderer.h.g = dark_colors[1];
		renderer.h.b = dark_colors[2];
		renderer.h.a = dark_colors[3];
		renderer.h.clamp();
		float colors[] = hsvToRgba(hueTime % 100 / 100, 1, 1);

		// Near means within 2.5 sideSize, which is 90 for sideSize 36, measured from the unpanned
		// tile center.
		float dx = HexGrid.touchPoint.x - this.x;
		float dy = HexGrid.touchPoint.y - this.y;
		// tiles that are neither highlighted nor near the touch point are only outlined
		if (!this.highlighted && !(HexGrid.touchPoint.x != -1 && (float) Math.sqrt(dy * dy + dx * dx) < GridSettings.sideSize * 2.5)) {
			renderer.h.r = colors[0];
			renderer.h.g = colors[1];
			renderer.h.b = colors[2];
			renderer.h.a = colors[3];
			renderer.h.clamp();
			renderer.a(position.x + xs[0], position.y + ys[0], position.x + xs
					[1], position.y + ys[1], 2.0f);

			renderer.a(position.x + xs[1], position.y + ys[1], position.x + xs
					[2], position.y + ys[2], 2.0f);

			renderer.a(position.x + xs[2], position.y + ys[2], position.x + xs
					[3], position.y + ys[3], 2.0f);

			renderer.a(position.x + xs[3], position.y + ys[3], position.x + xs
					[4], position.y + ys[4], 2.0f);

			renderer.a(position.x + xs[4], position.y + ys[4], position.x + xs
					[5], position.y + ys[5], 2.0f);

			renderer.a(position.x + xs[5], position.y + ys[5], position.x + xs
					[0], position.y + ys[0], 2.0f);

			return;
		}

		// A highlight started at ticks 1 with duration 40 ends on its 39th draw. A tile that is
		// only near the touch has duration 0 or 1, so it resets at once.
		this.ticks++;
		if (this.ticks >= this.duration) {
			this.ticks = 1;
			this.duration = 1;
			this.highlighted = false;
		}
		renderer.h.r = colors[0];
		renderer.h.g = colors[1];
		renderer.h.b = colors[2];
		renderer.h.a = colors[3];
		renderer.h.clamp();

		// Each call passes vertex 0 with one of the pairs 1-2, 2-3, 3-4 and 4-5: four triples
		// fanning out over all six vertices.
		renderer.a(position.x + xs[0], position.y + ys[0], position.x + xs
				[1], position.y + ys[1], position.x + xs[2], position.y + ys[2]);
		
		renderer.a(position.x + xs[0], position.y + ys[0], position.x + xs
				[2], position.y + ys[2], position.x + xs[3], position.y + ys[3]);
		
		renderer.a(position.x + xs[0], position.y + ys[0], position.x + xs
				[3], position.y + ys[3], position.x + xs[4], position.y + ys[4]);

		renderer.a(position.x + xs[0], position.y + ys[0], position.x + xs
				[4], position.y + ys[4], position.x + xs[5], position.y + ys[5]);
	}

	/**
	 * h * 6 picks sector i and fraction f: for example, h 0.5, s 1, v 1 gives i 3, f 0 and (0, 1,
	 * 1, 1). An h outside [0, 1), such as a negative hueTime produces, matches no case and returns
	 * all zeros.
	 */
	public static float[] hsvToRgba(float h, float s, float v) {
		int i;
		float f, p, q, t;
		float[] ret = { 0F, 0F, 0F, 0F };

		h *= 6;
		i = (int) h;
		f = h - i;
		p = v * (1 - s);
		q = v * (1 - s * f);
		t = v * (1 - s * (1 - f));

		switch (i) {
		case 0:
			ret[0] = v;
			ret[1] = t;
			ret[2] = p;
			ret[3] = 1;
			break;
		case 1:
			ret[0] = q;
			ret[1] = v;
			ret[2] = p;
			ret[3] = 1;
			break;
		case 2:
			ret[0] = p;
			ret[1] = v;
			ret[2] = t;
			ret[3] = 1;
			break;
		case 3:
			ret[0] = p;
			ret[1] = q;
			ret[2] = v;
			ret[3] = 1;
			break;
		case 4:
			ret[0] = t;
			ret[1] = p;
			ret[2] = v;
			ret[3] = 1;
			break;
		case 5:
			ret[0] = v;
			ret[1] = p;
			ret[2] = q;
			ret[3] = 1;
			break;
		}
		return ret;
	}

}
