package b.b.a.n.r;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

import java.util.ArrayList;

/**
 * Stand-in for the game-engine library: a shape renderer. It draws nothing; it keeps what it was asked to draw since its last
 * begin, so that a run can read what a frame drew.
 */
public class o {
    public enum a_2 {
        Filled
    }

    /** One shape as asked for: its kind, its points (x, y pairs) and its colour (r, g, b, a). */
    public static class Shape {
        public final String kind;
        public final float[] points, colour;

        Shape(String kind, float[] points, Color colour) {
            this.kind = kind;
            this.points = points;
            this.colour = new float[] { colour.r, colour.g, colour.b, colour.a };
        }
    }

    /** projection */
    public final Matrix4 d = new Matrix4();
    /** auto shape type */
    public boolean c;
    public final Color h = new Color(1, 1, 1, 1);
    public final ArrayList<Shape> drawn = new ArrayList<Shape>();

    /** begin */
    public void a(a_2 shapeType) {
        drawn.clear();
    }

    /** a line of the given width */
    public void a(float x1, float y1, float x2, float y2, float width) {
        drawn.add(new Shape("line", new float[] { x1, y1, x2, y2 }, h));
    }

    /** a filled triangle */
    public void a(float x1, float y1, float x2, float y2, float x3, float y3) {
        drawn.add(new Shape("triangle", new float[] { x1, y1, x2, y2, x3, y3 }, h));
    }

    /** end */
    public void i() {
    }
}
