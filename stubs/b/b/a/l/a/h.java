package b.b.a.l.a;

/** Stand-in for the game-engine library: the GL, which renders nothing here; each call is accepted and dropped. */
public class h implements b.b.a.n.e {
    /** depth mask */
    public void a(boolean flag) {
    }

    /** viewport */
    public void c(int x, int y, int width, int height) {
    }

    /** clear colour */
    public void a(float red, float green, float blue, float alpha) {
    }

    /** clear */
    public void a(int mask) {
    }

    /** uniform */
    public void f(int location, int value) {
    }

    /** disable */
    public void c(int capability) {
    }

    /** enable */
    public void e(int capability) {
    }

    /** blend function */
    public void a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
    }
}
