package b.b.a.q.a;

/** Stand-in for the game-engine library: a group of actors. */
public class e extends a_2 {
    /** add an actor */
    public void a(a_2 actor) {
    }
}
