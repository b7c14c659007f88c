package b.b.a.l.a;

/** Stand-in for the game-engine library: the graphics, sized by the backend to the wallpaper's surface. */
public class j {
    /** width */
    public int b_4;
    /** height */
    public int c;
    /** the last frame's delta in seconds */
    public float j;
    public final a n_2 = new a();

    /** The mean frame delta. */
    public static class a {
        public float sum;
        public int count;

        /** The mean, 0 until a frame has been measured. */
        public float a() {
            return count == 0 ? 0 : sum / count;
        }
    }
}
