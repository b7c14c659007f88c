/*
 * Renders an animated grid of hexagon tiles through libGDX's ApplicationListener lifecycle. The
 * constructor loads preferences into the static HexGrid and GridSettings state. create() builds
 * the renderers, a label stage and a grid sized to the screen, so it must run before render().
 * Each render() clears the screen, smooths input values into tilt, refreshes HexGrid.touchPoint
 * and starts highlights on two random tiles. When the frame test passes, it also draws every tile
 * between an inlined batch begin and end. Any preference change reloads everything and rebuilds
 * the grid.
 */
package app.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;

import app.wallpaper.hexgrid.GridSettings;
import app.wallpaper.hexgrid.HexGrid;
import app.wallpaper.hexgrid.HexTile;

import b.b.a.i;
import b.b.a.l.a.j;
import b.b.a.l.a.v;
import b.b.a.n.h;
import b.b.a.n.p.e;
import b.b.a.n.r.n;
import b.b.a.n.r.o;
import b.b.a.q.a.f;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

import java.nio.Buffer;

import name.zuy.android.lw.engine.AndroidWallpaperService;

public class WallpaperEngine implements ApplicationListener, i, SharedPreferences.OnSharedPreferenceChangeListener, v {

	public f stage;
	public b.b.a.q.a.h.a_2 fpsLabel;
	public e spriteBatch;
	public o shapeRenderer;
	public Environment environment;
	public h camera;
	public float elapsed;
	public int frameCounter = 0;
	/**
	 * The constructor's loadSettings call replaces this 20 with the stored "fps" value, default
	 * 30, before any frame runs.
	 */
	public int fps = 20;
	public final SharedPreferences settings;
	public boolean reduceSensitivity = false;
	public boolean invertLayerSpeed;
	public Vector3 tilt;
	public Vector3 parallaxOffset;
	public boolean homePanning;

	/**
	 * Registers for preference changes before the first load. loadSettings builds a grid at offset
	 * 0, which create() rebuilds at screen size.
	 */
	public WallpaperEngine(AndroidWallpaperService wallpaperService) {
		settings = wallpaperService.getSharedPreferences("settings", Context.MODE_PRIVATE);
		settings.registerOnSharedPreferenceChangeListener(this);
		loadSettings();
		new b.b.a.o.j.a_2();
		invertLayerSpeed = false;
		tilt = new Vector3(0, 0, 0);
		parallaxOffset = new Vector3(0, 0, 0);
	}

	public void create() {
		spriteBatch = new e();
		shapeRenderer = new o();
		environment = new Environment();
		environment.set(new ColorAttribute(ColorAttribute.AmbientLight, 1f, 1f, 1f, 1f));

		j graphics = (j) b.b.a.e.b_4;
		camera = new h(graphics.b_4 / 200f, graphics.c / 200f);
		camera.a();

		int width = ((j) b.b.a.e.b_4).b_4;
		int height = ((j) b.b.a.e.b_4).c;
		elapsed = 0;

		// buildGrid keeps this extent in HexGrid.offsetX and offsetY, so later preference reloads
		// rebuild at screen size rather than at 0, 0.
		HexGrid.buildGrid(width, height);

		b.b.a.e.c.a(this);

		b.b.a.n.p.b_2 font = new b.b.a.n.p.b_2();

		// A tenth of the screen size: for example, 1080 by 1920 gives a 108 by 192 stage with the
		// label at y = 167.
		int stageWidth = graphics.b_4 / 10, stageHeight = graphics.c / 10;
		fpsLabel = new b.b.a.q.a.h.a_2("FPS: ", new b.b.a.q.a.h.a_2.a_3(font, Color.WHITE));
		// place the label at (5, stageHeight - 25), only touching it when the position changes
		b.b.a.q.a.a_2 labelActor = fpsLabel;
		float labelY = stageHeight - 25;
		if (labelActor.h != 5.0f || labelActor.i != labelY) {
			labelActor.h = 5.0f;
			labelActor.i = labelY;
		}

		stage = new f(new b.b.a.r.v.a_2(stageWidth, stageHeight));
		stage.c.a(fpsLabel);
	}

	public void resize(int width, int height) {
	}

	public void render() {
		HexGrid.clearScreen();
		camera.a();

		if(HexGrid.parallaxEnabled) {
			// tilt.x - tilt.x * 0.87 equals 0.13 * tilt.x, so the test is |0.13 * (input - tilt)|
			// > 0.1. An axis updates only when the new value is more than about 0.77 from the
			// smoothed one: from 0, an input of 0.7 is ignored and 0.8 moves it to 0.104.
			if (reduceSensitivity) {
				if (Math.abs(b.b.a.e.c.j() * 0.13f - (tilt.x - tilt.x * 0.87f)) > 0.1f)
					tilt.x = tilt.x * 0.87f + b.b.a.e.c.j() * 0.13f;
				if (Math.abs(b.b.a.e.c.o() * 0.13f - (tilt.y - tilt.y * 0.87f)) > 0.1f)
					tilt.y = tilt.y * 0.87f + b.b.a.e.c.o() * 0.13f;
			} else {
				// The weights 0.87 and 0.13 sum to 1, so a steady input is approached gradually:
				// from 0 with input 1, x becomes 0.13, then 0.2431, then 0.3415.
				tilt.x = tilt.x * 0.87f + b.b.a.e.c.j() * 0.13f;
				tilt.y = tilt.y * 0.87f + b.b.a.e.c.o() * 0.13f;
			}
			// These axes use the same smoothing but ignore reduceSensitivity.
			tilt.z = tilt.z * 0.87f + b.b.a.e.c.d() * 0.13f;
			parallaxOffset.x = parallaxOffset.x * 0.87f + b.b.a.e.c.l() * 0.13f;
			parallaxOffset.y = parallaxOffset.y * 0.87f + b.b.a.e.c.p() * 0.13f;
			parallaxOffset.z = parallaxOffset.z * 0.87f + b.b.a.e.c.k() * 0.13f;
		}

		// A copy, so negating it for invertLayerSpeed leaves the smoothed tilt intact.
		Vector3 pan = new Vector3();
		pan.set(tilt);
		if (invertLayerSpeed) {
			pan.set(-pan.x, -pan.y, -pan.z);
		}

		int width = ((j) b.b.a.e.b_4).b_4;
		int height = ((j) b.b.a.e.b_4).c;
		Vector3 panned = new Vector3(pan);
		// Scaled by HexTile.size (20), the same scaling HexTile.draw applies to pan, but used here
		// only to offset the touch point.
		panned.scl(HexTile.size);

		// Cleared each frame before the input check, so a touch counts only in the frame that
		// reads it.
		HexGrid.touchPoint.x = -1;
		HexGrid.touchPoint.y = -1;
		// only act on touch inputs if there is not another touch calculation running
		if (b.b.a.e.c.n() && !HexGrid.computingTouch) {
			HexGrid.computingTouch = true;
			Vector3 touch3d = new Vector3(b.b.a.e.c.m(), b.b.a.e.c.q(), 0);
			HexGrid.touchPoint.x = touch3d.x - panned.x;
			// y is flipped against height before the pan is removed: for example, height 1920, a
			// b.b.a.e.c.q() of 120 and a panned.y of 0 give 1800.
			HexGrid.touchPoint.y = height - touch3d.y - panned.y;
			HexGrid.computingTouch = false;
		}

		// Each call restarts two random tiles with ticks 1 and a duration of 40 to 49, which
		// HexTile.draw counts up to. tiles must be non-empty, because get(0) on an empty list
		// throws.
		for (int i = 0; i < 2; i++) {
			HexTile tile = HexGrid.tiles.get((int) (Math.random() * HexGrid.tiles.size()));
			tile.highlighted = true;
			tile.ticks = 1;
			tile.duration = (int) (10 * (float) Math.random() + 40);
		}

		if (frameCounter++ % fps == 0) {
			// begin the sprite batch
			e batch = spriteBatch;
			if (batch.f) {
				throw new IllegalStateException("SpriteBatch.end must be called before begin.");
			}
			batch.q = 0;
			((b.b.a.l.a.h) b.b.a.e.e_3).a(false);
			n customShader = batch.p;
			(customShader == null ? batch.o : customShader).i();
			Matrix4 combined = batch.i;
			combined.set(batch.h);
			combined.mul(batch.g_2);
			n shader;
			if (batch.p != null) {
				batch.p.a("u_projTrans", batch.i);
				shader = batch.p;
			} else {
				batch.o.a("u_projTrans", batch.i);
				shader = batch.o;
			}
			b.b.a.n.e gl20 = b.b.a.e.f;
			shader.j();
			int textureLocation = shader.b("u_texture");
			((b.b.a.l.a.h) gl20).f(textureLocation, 0);
			// batch.f guards the pairing: begin throws if it is already set, and end throws if it
			// is not.
			batch.f = true;

			shapeRenderer.d.set(camera.f);
			shapeRenderer.c = true;
			shapeRenderer.a(o.a_2.Filled);
			j graphics = (j) b.b.a.e.b_4;
			elapsed += graphics.n_2.a() == 0.0F ? graphics.j : graphics.n_2.a();
			// At 0.4 per drawn frame, and with HexTile.draw taking the hue from hueTime % 100 /
			// 100, the colors cycle once every 250 drawn frames.
			HexGrid.time += GridSettings.parallaxFactor;
			for (final HexTile element : HexGrid.tiles)
				element.draw(shapeRenderer, pan);
			shapeRenderer.i();

			// end the sprite batch, flushing any pending sprites
			if (!batch.f) {
				throw new IllegalStateException("SpriteBatch.begin must be called before end.");
			}
			int vertexCount = batch.d;
			if (vertexCount > 0) {
				batch.q++;
				batch.r++;
				// Sprites are batch.d / 20 with 6 indices each: for example, 40 gives 2 sprites
				// and 12 indices. batch.s keeps the largest count seen.
				int spriteCount = vertexCount / 20;
				if (spriteCount > batch.s) {
					batch.s = spriteCount;
				}
				int indexCount = spriteCount * 6;
				batch.e_3.g();
				b.b.a.n.g mesh = batch.b_4;
				mesh.a(batch.c, 0, batch.d);
				((Buffer) mesh.i()).position(0);
				((Buffer) mesh.i()).limit(indexCount);
				// 3042 is GL_BLEND
				if (batch.j) {
					((b.b.a.l.a.h) b.b.a.e.e_3).c(3042);
				} else {
					((b.b.a.l.a.h) b.b.a.e.e_3).e(3042);
					if (batch.k != -1) {
						((b.b.a.l.a.h) b.b.a.e.e_3).a(batch.k, batch.l, batch.m, batch.n);
					}
				}
				n flushShader = batch.p;
				// 4 is GL_TRIANGLES
				mesh.a(flushShader == null ? batch.o : flushShader, 4, 0, indexCount, mesh.d);
				batch.d = 0;
			}
			batch.e_3 = null;
			batch.f = false;
			b.b.a.l.a.h gl = (b.b.a.l.a.h) b.b.a.e.e_3;
			gl.a(true);
			if (!batch.j) {
				gl.c(3042);
			}
			n endShader = batch.p;
			(endShader == null ? batch.o : endShader).k();

			frameCounter = 0;
		}

		if (elapsed > 0)
			elapsed = 0;
	}

	public void pause() {
	}

	public void resume() {
	}

	public void dispose() {
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Any key reloads every setting, and applySettings rebuilds the grid, which drops all
		// highlight progress.
		loadSettings();

	}

	public final void loadSettings(){
		HexGrid.applySettings(settings);
		settings.getBoolean("invertroll", false);
		homePanning = settings.getBoolean("homepanning", true);
		reduceSensitivity = settings.getBoolean("acceleroment_reduce_sensitivity", false);
		settings.getBoolean("showhud", false);
		// A stored fps of 0 throws on the division below and on the frame test in render().
		fps = settings.getInt("fps", 30);
		int frameDelay = 1000 / fps;
		settings.getInt("rolllevel", 5);
		settings.getInt("pitchlevel", 5);
		invertLayerSpeed = settings.getBoolean("invertlayerspeed", false);
	}

	public void a(boolean value) {
	}

	@Override
	public boolean a(int keyCode) {
		return false;
	}

	@Override
	public boolean c(int amount) {
		return false;
	}

	@Override
	public boolean b(int keyCode) {
		return false;
	}

	@Override
	public boolean a(char character) {
		return false;
	}

	@Override
	public boolean b(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer, int button) {
		// This is the only input callback here that returns true; the others return false.
		HexGrid.isInputEnabled();
		return true;
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean a(int screenX, int screenY) {
		return false;
	}

}
