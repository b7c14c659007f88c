package b.c.b.a.g.a;

import android.content.Context;

/** Stand-in for the mobile ads SDK: its initialiser. */
public class ay1 {
    public static final ay1 instance = new ay1();

    public static ay1 a() {
        return instance;
    }

    /** initialise */
    public void a(Context context, String appId, Object settings) {
    }
}
