package name.zuy.android.lw.engine;

import android.util.Log;

import app.wallpaper.WallpaperEngine;
import b.b.a.l.a.b_2;
import b.b.a.l.a.p;

public class AndroidWallpaperService extends p {

    // Creates the wallpaper renderer and hands it to the backend together with its configuration
    @Override
    public void c() {
        super.c();

        // The backend reads this configuration when the renderer is handed over below, so the
        // fields are set before that call.
        final b_2 config = new b_2();

        config.h = true;
        config.j = false;
        config.s = true;

        engine = new WallpaperEngine(this);
        a(engine, config);

    }

    public WallpaperEngine engine;

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("LIVEWALL", "AndroidWallpaperService on Destroy");
    }

}
