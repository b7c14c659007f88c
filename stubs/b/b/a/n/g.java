package b.b.a.n;

import java.nio.ShortBuffer;

/** Stand-in for the game-engine library: a mesh, which draws nothing. */
public class g {
    public boolean d = true;
    public final ShortBuffer indices = ShortBuffer.allocate(6000);

    /** set vertices */
    public void a(float[] vertices, int offset, int count) {
    }

    /** the indices */
    public ShortBuffer i() {
        return indices;
    }

    /** render */
    public void a(b.b.a.n.r.n shader, int primitiveType, int offset, int count, boolean autoBind) {
    }
}
