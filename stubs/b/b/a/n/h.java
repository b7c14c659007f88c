package b.b.a.n;

import com.badlogic.gdx.math.Matrix4;

/**
 * Stand-in for the game-engine library: a camera. Nothing is rendered, so it computes no projection; it keeps its viewport
 * size, so that a run can read it.
 */
public class h {
    /** combined */
    public final Matrix4 f = new Matrix4();
    public final float viewportWidth, viewportHeight;

    public h(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    /** update */
    public void a() {
    }
}
