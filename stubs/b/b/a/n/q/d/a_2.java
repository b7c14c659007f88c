package b.b.a.n.q.d;

/** Stand-in for the game-engine library: a colour attribute of an environment. */
public class a_2 {
    /** the ambient light type */
    public static final long k = 1L << 4;

    public a_2(long type, float r, float g, float b, float a) {
    }
}
