package b.b.a.n.p;

import com.badlogic.gdx.math.Matrix4;

/** Stand-in for the game-engine library: a sprite batch; its callers run begin, flush and end on these fields. */
public class e {
    /** drawing */
    public boolean f;
    /** blending disabled */
    public boolean j;
    /** render calls, total render calls, most sprites in one flush, vertices waiting */
    public int q, r, s, d;
    /** blend functions */
    public int k = 770, l = 771, m = 770, n = 771;
    /** custom shader, default shader */
    public b.b.a.n.r.n p, o = new b.b.a.n.r.n();
    /** combined, projection, transform */
    public final Matrix4 i = new Matrix4(), h = new Matrix4(), g_2 = new Matrix4();
    /** last texture */
    public b.b.a.n.m e_3;
    public final b.b.a.n.g b_4 = new b.b.a.n.g();
    public final float[] c = new float[20 * 100];
}
