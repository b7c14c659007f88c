package b.b.a.n;

import com.badlogic.gdx.math.Matrix4;

/** Stand-in for the game-engine library: a camera. Nothing is rendered, so it computes no projection. */
public class h {
    /** combined */
    public final Matrix4 f = new Matrix4();

    public h(float viewportWidth, float viewportHeight) {
    }

    /** update */
    public void a() {
    }
}
