package b.b.a.o;

/** Stand-in for the game-engine library: a 3-vector. */
public class g {
    public float b_4, c, d;

    public g() {
    }

    public g(float x, float y, float z) {
        a(x, y, z);
    }

    public g(g vector) {
        c(vector);
    }

    /** set */
    public g c(g vector) {
        return a(vector.b_4, vector.c, vector.d);
    }

    /** set */
    public g a(float x, float y, float z) {
        b_4 = x;
        c = y;
        d = z;
        return this;
    }

    /** scale */
    public g a(float scalar) {
        return a(b_4 * scalar, c * scalar, d * scalar);
    }
}
