package b.b.a.r.v;

/** Stand-in for the game-engine library: a viewport. */
public class a_2 {
    public a_2(int width, int height) {
    }
}
