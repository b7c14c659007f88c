package b.b.a;

/** Stand-in for the game-engine library: its statics, filled by the wallpaper backend b.b.a.l.a.p. */
public class e {
    /** graphics, a b.b.a.l.a.j */
    public static Object b_4;
    public static b.b.a.l.a.k c;
    /** GL, a b.b.a.l.a.h */
    public static b.b.a.n.e e_3;
    public static b.b.a.n.e f;
}
