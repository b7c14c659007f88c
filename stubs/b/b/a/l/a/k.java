package b.b.a.l.a;

/**
 * Stand-in for the game-engine library: the input, fed by the wallpaper backend b.b.a.l.a.p from the engine's touches and
 * Android's sensors.
 */
public class k {
    public b.b.a.i processor;
    public float accelX, accelY, accelZ, gyroX, gyroY, gyroZ;
    public boolean touched;
    public int touchX, touchY;

    /** set the input processor */
    public void a(b.b.a.i processor) {
        this.processor = processor;
    }

    /** accelerometer x, y, z */
    public float j() {
        return accelX;
    }

    public float o() {
        return accelY;
    }

    public float d() {
        return accelZ;
    }

    /** gyroscope x, y, z */
    public float l() {
        return gyroX;
    }

    public float p() {
        return gyroY;
    }

    public float k() {
        return gyroZ;
    }

    /** is touched */
    public boolean n() {
        return touched;
    }

    /** touch x, y */
    public int m() {
        return touchX;
    }

    public int q() {
        return touchY;
    }
}
