package b.b.a.l.a;

/** Stand-in for the game-engine library: the Android backend's configuration. */
public class b_2 {
    public boolean h;
    public boolean j;
    public boolean s;
}
