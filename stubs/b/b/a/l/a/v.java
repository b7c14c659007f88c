package b.b.a.l.a;

/** Stand-in for the game-engine library: a wallpaper listener. */
public interface v {
    void a(boolean value);
}
