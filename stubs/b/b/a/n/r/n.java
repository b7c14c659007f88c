package b.b.a.n.r;

import com.badlogic.gdx.math.Matrix4;

/** Stand-in for the game-engine library: a shader program, which runs nothing. */
public class n {
    /** begin */
    public void i() {
    }

    /** set a matrix uniform */
    public void a(String name, Matrix4 value) {
    }

    /** check that the program is usable */
    public void j() {
    }

    /** a uniform's location; the one texture unit is 0 */
    public int b(String name) {
        return 0;
    }

    /** end */
    public void k() {
    }
}
