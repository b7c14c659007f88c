package b.b.a.q.a.h;

/** Stand-in for the game-engine library: a text label. */
public class a_2 extends b.b.a.q.a.a_2 {
    public a_2(String text, a_3 style) {
    }

    /** A label's style. */
    public static class a_3 {
        public a_3(b.b.a.n.p.b_2 font, com.badlogic.gdx.graphics.Color colour) {
        }
    }
}
