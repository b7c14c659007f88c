package b.b.a.q.a;

/** Stand-in for the game-engine library: a scene actor. */
public class a_2 {
    /** x, y */
    public float h, i;
}
