package b.b.a.n;

/** Stand-in for the game-engine library: a texture. */
public class m {
    /** bind */
    public void g() {
    }
}
