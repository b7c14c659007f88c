package b.b.a.o.j;

/** Stand-in for the game-engine library: a helper whose instance the wallpaper makes and drops. */
public class a_2 {
}
