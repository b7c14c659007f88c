package b.b.a.n;

/** Stand-in for the game-engine library: a colour. */
public class a_2 {
    public static final a_2 e = new a_2(1, 1, 1, 1);

    public float a, b_4, c, d;

    public a_2(float red, float green, float blue, float alpha) {
        a = red;
        b_4 = green;
        c = blue;
        d = alpha;
    }

    /** clamp each part to 0..1 */
    public a_2 a() {
        a = Math.max(0, Math.min(1, a));
        b_4 = Math.max(0, Math.min(1, b_4));
        c = Math.max(0, Math.min(1, c));
        d = Math.max(0, Math.min(1, d));
        return this;
    }
}
