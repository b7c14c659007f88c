package b.b.a.n.q;

/** Stand-in for the game-engine library: a 3D environment. */
public class c_2 {
    /** set an attribute */
    public void a(b.b.a.n.q.d.a_2 attribute) {
    }
}
