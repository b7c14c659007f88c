package b.b.a.o;

/** Stand-in for the game-engine library: a 2-vector. */
public class f {
    public float b_4, c;
}
