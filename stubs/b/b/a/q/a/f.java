package b.b.a.q.a;

/** Stand-in for the game-engine library: a stage. */
public class f {
    /** root */
    public final e c = new e();

    public f(b.b.a.r.v.a_2 viewport) {
    }
}
