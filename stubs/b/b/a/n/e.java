package b.b.a.n;

/** Stand-in for the game-engine library: the GL type. */
public interface e {
}
