package b.b.a.n.p;

/** Stand-in for the game-engine library: a bitmap font. */
public class b_2 {
}
