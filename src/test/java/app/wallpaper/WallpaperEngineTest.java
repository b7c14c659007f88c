/*
 * Tests the hexagon wallpaper through the service, engine and sensor callbacks Android uses, and
 * also checks grid layout, colour conversion, highlight timing and tilt smoothing directly.
 * HexGrid, HexTile and GridSettings keep static state across tests, so resetStatics restores time,
 * touch state, tile size and parallax factor before each test. checkFrame rebuilds every expected
 * shape from the tiles and compares it with what the renderer recorded for the last frame.
 */
package app.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import app.wallpaper.hexgrid.GridSettings;
import app.wallpaper.hexgrid.HexGrid;
import app.wallpaper.hexgrid.HexTile;
import b.b.a.n.r.o;
import com.badlogic.gdx.math.Vector3;
import java.time.Duration;
import java.util.List;
import name.zuy.android.lw.engine.AndroidWallpaperService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class WallpaperEngineTest {
    /**
     * A touch position so far from the grid that no tile lies within the fill radius, leaving only
     * lit tiles filled.
     */
    static final float FAR = -1e6f;
    AndroidWallpaperService s;
    WallpaperService.Engine e;
    SharedPreferences prefs;
    SensorManager sensors;

    @Before
    public void resetStatics() {
        // Hues stay in 0..1 (no clamping) when time starts at 10.
        HexGrid.time = 10;
        HexGrid.computingTouch = false;
        HexTile.size = 20;
        GridSettings.parallaxFactor = 0.4f;
    }

    /** Builds the service and an engine on a 1080x1920 surface, as Android does, not yet visible. */
    void start(boolean parallax, boolean reduce) {
        s = Robolectric.buildService(AndroidWallpaperService.class).create().get();
        prefs = s.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Preferences are committed before the engine exists, so it starts with side 35 and both
        // flags; later edits check that it follows changes while running.
        prefs.edit().putInt("sidesize", 35).putBoolean("parallax", parallax)
                .putBoolean("acceleroment_reduce_sensitivity", reduce).commit();
        sensors = (SensorManager) s.getSystemService(Context.SENSOR_SERVICE);
        // Adds an accelerometer before the engine is created, so the engine can find one and tilt
        // has a sensor to send from.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        e = s.onCreateEngine();
        e.onCreate(e.getSurfaceHolder());
        e.onSurfaceChanged(e.getSurfaceHolder(), PixelFormat.RGBA_8888, 1080, 1920);
    }

    /** An accelerometer reading, as Android sends it to the engine's listener. */
    void tilt(float x, float y, float z) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {x, y, z}).setTimestamp(1).build());
    }

    /**
     * Advances the main looper by 16 ms, which the tests treat as one rendered frame.
     */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /**
     * Checks the last frame tile by tile: 6 outline lines of side length, or 4 fill triangles for a
     * lit tile or one within 2.5 sides of (tx, ty); points moved by (dx, dy) from the centred tile;
     * colours from hsvToRgba. Returns the number of filled tiles.
     */
    int checkFrame(float dx, float dy, float tx, float ty) {
        List<o.Shape> drawn = s.engine.shapeRenderer.drawn;
        int n = 0, filled = 0;
        for (HexTile t : HexGrid.tiles) {
            // The radius is 2.5 sides, which is 90 px for side 36. With FAR no tile is ever that
            // close.
            boolean fill = t.highlighted || Math.hypot(tx - t.x, ty - t.y) < 2.5 * GridSettings.sideSize;
            // The hue is the tile's timeOffset/100 plus the grid time, wrapped at 100 and scaled
            // to 0..1. With time 10 and offset 0 it is 0.1.
            float[] c = HexTile.hsvToRgba((t.timeOffset / 100 + HexGrid.time) % 100 / 100, 1, 1);
            filled += fill ? 1 : 0;
            for (int k = 0; k < (fill ? 4 : 6); k++) {
                o.Shape sh = drawn.get(n++);
                assertEquals(fill ? "triangle" : "line", sh.kind);
                // A fill is a fan of triangles from corner 0: (0,1,2), (0,2,3), (0,3,4), (0,4,5).
                // An outline joins corner k to k+1, with 5 wrapping back to 0.
                int[] v = fill ? new int[] {0, k + 1, k + 2} : new int[] {k, (k + 1) % 6};
                for (int p = 0; p < v.length; p++) {
                    // Drawn points are centred on the 1080x1920 surface: grid x minus 540 and y
                    // minus 960, plus the parallax offset.
                    assertEquals(t.xs[v[p]] + dx - 540, sh.points[2 * p], 1e-3);
                    assertEquals(t.ys[v[p]] + dy - 960, sh.points[2 * p + 1], 1e-3);
                }
                if (!fill)
                    assertEquals(GridSettings.sideSize, Math.hypot(sh.points[2] - sh.points[0],
                            sh.points[3] - sh.points[1]), 1e-2);
                assertArrayEquals(c, sh.colour, 1e-6f);
            }
        }
        // Equal counts prove the frame drew nothing beyond the tiles, and drew them in tile order.
        assertEquals(n, drawn.size());
        return filled;
    }

    @Test
    public void wallpaperDrawsGridAndFollowsTouchTiltAndSettings() {
        start(false, false);
        e.onVisibilityChanged(true);
        // Tilt x 2, y -3 is sent while parallax is off, so this frame must not move the grid. The
        // same reading drives the parallax checks later.
        tilt(2, -3, 9);
        shadowOf(Looper.getMainLooper()).idle();

        // The camera spans the surface at 1/200 scale.
        assertEquals(5.4f, s.engine.camera.viewportWidth, 1e-6f);
        assertEquals(9.6f, s.engine.camera.viewportHeight, 1e-6f);
        // Stored 35 rounds to 36; the grid reaches past every edge of the surface.
        assertEquals(36, GridSettings.sideSize);
        // 1170 = 26 columns × 45 rows, the side-36 layout that
        // buildGridLaysShiftedRowsInTruncatedColumns checks.
        assertEquals(1170, HexGrid.tiles.size());
        float minX = 0, maxX = 0, minY = 0, maxY = 0;
        for (HexTile t : HexGrid.tiles) {
            minX = Math.min(minX, t.x);
            maxX = Math.max(maxX, t.x);
            minY = Math.min(minY, t.y);
            maxY = Math.max(maxY, t.y);
        }
        assertTrue(minX < -36 && maxX > 1080 + 36 && minY < -36 && maxY > 1920 + 36);
        // Parallax off: the reading does not move the grid; one or two random tiles are lit.
        int lit = checkFrame(0, 0, FAR, FAR);
        assertTrue("lit " + lit, lit == 1 || lit == 2);

        // A touch at screen (500, 700) is grid point (500, 1220).
        e.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 700, 0));
        frame();
        // More than eight tiles must be filled, which needs the 90 px touch radius and cannot come
        // from the one or two random lights alone.
        assertTrue(checkFrame(0, 0, 500, 1220) > 4 + 4);
        // The touch is lifted before the parallax checks, which pass FAR.
        e.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 500, 700, 0));

        // Parallax on: the grid moves by 20 x the smoothed reading (0.13 of it after one frame).
        prefs.edit().putBoolean("parallax", true).commit();
        frame();
        // The reading 2, -3 gives x 20 × 0.13 × 2 = 5.2 and y 20 × 0.13 × -3 = -7.8.
        checkFrame(20 * 0.13f * 2, 20 * 0.13f * -3, FAR, FAR);

        // A new side size rebuilds the grid at once, before any frame: 735 tiles, with the first
        // row at y -350.
        prefs.edit().putInt("sidesize", 50).commit();
        assertEquals(50, GridSettings.sideSize);
        assertEquals(735, HexGrid.tiles.size());
        assertEquals(-350, HexGrid.tiles.get(0).y, 0);
        frame();
        // 0.2431 = 0.13 + 0.87 × 0.13, the second smoothing step, where each step moves the tilt
        // 0.13 of the way to the reading.
        checkFrame(20 * 0.2431f * 2, 20 * 0.2431f * -3, FAR, FAR);
    }

    @Test
    public void buildGridLaysShiftedRowsInTruncatedColumns() {
        // The side is set directly, with no service, so buildGrid runs on static state alone.
        GridSettings.sideSize = 36;
        HexGrid.buildGrid(1080, 1920);
        // h is half a hexagon's width, √3 × 36 / 2 ≈ 31.18. It is the shift given to odd rows, and
        // 2h is the column step.
        float h = (float) Math.sqrt(3) * 36 / 2;
        assertEquals(1080, HexGrid.offsetX, 0);
        assertEquals(1920, HexGrid.offsetY, 0);
        // 26 columns of 45 rows; rows 54 apart, odd ones (the first included) shifted by h.
        assertEquals(26 * 45, HexGrid.tiles.size());
        HexTile first = HexGrid.tiles.get(0), second = HexGrid.tiles.get(1);
        // Rows step 54, which is 1.5 sides, so the second tile in the same column sits at y -252 +
        // 54 = -198 without the shift.
        assertEquals(-252 + h, first.x, 1e-4);
        assertEquals(-252, first.y, 0);
        assertEquals(-252, second.x, 0);
        assertEquals(-198, second.y, 0);
        // Columns step 2h, truncated toward zero: -189.65 gives -189, 62.35 gives 62.
        assertEquals(-189 + h, HexGrid.tiles.get(45).x, 1e-4);
        assertEquals(62 + h, HexGrid.tiles.get(5 * 45).x, 1e-4);
        HexTile last = HexGrid.tiles.get(26 * 45 - 1);
        assertEquals(1302 + h, last.x, 1e-4);
        // The last tile is in row 44: -252 + 44 × 54 = 2124. Row 44 has the first row's parity, so
        // it is shifted too.
        assertEquals(2124, last.y, 0);
        // A pointy-top hexagon of radius 36.
        assertEquals(first.x + 36 * (float) Math.cos(Math.PI / 6), first.xs[0], 1e-3);
        assertEquals(first.y - 18, first.ys[0], 1e-3);
        assertEquals(first.x, first.xs[1], 0);
        assertEquals(first.y - 36, first.ys[1], 0);
    }

    @Test
    public void hsvToRgbaPicksChannelsBySextant() {
        // s 0.5, v 0.8 and a quarter into each sextant: v 0.8, p 0.4, q 0.7, t 0.5.
        float[][] want = {{.8f, .5f, .4f}, {.7f, .8f, .4f}, {.4f, .8f, .5f},
                {.4f, .7f, .8f}, {.5f, .4f, .8f}, {.8f, .4f, .7f}};
        // A quarter into a sextant gives f = 0.25. Then p = 0.8 × (1 − 0.5) = 0.4, q = 0.8 × (1 −
        // 0.5 × 0.25) = 0.7 and t = 0.8 × (1 − 0.5 × 0.75) = 0.5, and alpha is always 1.
        for (int i = 0; i < 6; i++) {
            float[] w = want[i];
            assertArrayEquals("sextant " + i, new float[] {w[0], w[1], w[2], 1},
                    HexTile.hsvToRgba((i + .25f) / 6, .5f, .8f), 1e-5f);
        }
    }

    @Test
    public void hsvToRgbaGivesZerosOutsideTheHueCircle() {
        // Hue 1 falls outside sextants 0 to 5, so all four values, alpha included, come back 0.
        assertArrayEquals(new float[4], HexTile.hsvToRgba(1, 1, 1), 0);
    }

    @Test
    public void highlightOfDuration40EndsWhenTicksReach40() {
        b.b.a.l.a.j graphics = new b.b.a.l.a.j();
        graphics.b_4 = 1080;
        graphics.c = 1920;
        b.b.a.e.b_4 = graphics;
        HexGrid.touchPoint.x = -1;
        HexGrid.touchPoint.y = -1;
        HexTile t = new HexTile(100, 100);
        t.highlighted = true;
        t.ticks = 1;
        t.duration = 40;
        o r = new o();
        // ticks starts at 1. After draw 39 the highlight has cleared, yet that draw is still
        // filled, so draw 40 is the first outline.
        for (int d = 1; d <= 40; d++) {
            r.a(o.a_2.Filled);
            t.draw(r, new Vector3());
            assertEquals("draw " + d, d < 40 ? "triangle" : "line", r.drawn.get(0).kind);
            assertEquals("draw " + d, d < 39, t.highlighted);
        }
    }

    @Test
    public void reducedSensitivitySkipsXYChangesBelowThreshold() {
        start(true, true);
        WallpaperEngine w = s.engine;
        // x would change by 0.065 and is kept; y by 0.13 and is taken; z is always taken.
        s.input.accelX = 0.5f;
        s.input.accelY = 1;
        s.input.accelZ = 0.5f;
        w.render();
        // Each render moves the tilt 0.13 of the way to the reading. x would move 0.13 × 0.5 =
        // 0.065 and is skipped, while y moves 0.13 and is taken, so the threshold lies between
        // those two steps.
        assertEquals(0, w.tilt.x, 0);
        assertEquals(0.13f, w.tilt.y, 1e-6);
        assertEquals(0.065f, w.tilt.z, 1e-6);
        w.render();
        // y becomes 0.13 + 0.13 × (1 − 0.13) = 0.2431, and z becomes 0.065 + 0.13 × (0.5 − 0.065)
        // = 0.12155. x, still 0, would again move only 0.065 and stays.
        assertEquals(0.2431f, w.tilt.y, 1e-6);
        assertEquals(0.12155f, w.tilt.z, 1e-6);

        // Running, a tilt one way for a second and then the other way: the grid follows back across level.
        e.onVisibilityChanged(true);
        tilt(2, -3, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(w.tilt.x > 1 && w.tilt.y < -2);
        tilt(-2, 3, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(w.tilt.x < -1 && w.tilt.y > 2);
    }
}
