/*
 * Runs the launcher and then the wallpaper engine inside one Robolectric test and prints what each
 * shows. The launcher half polls the main looper until the featured view appears, then walks the
 * view tree. The wallpaper half drives the engine through Android's own callbacks and counts the
 * shapes its renderer recorded, while the ad server serves files from a local folder.
 */
import static org.robolectric.Shadows.shadowOf;

import adfeed.AdFeedServer;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import app.wallpaper.ViewIds;
import app.wallpaper.hexgrid.HexGrid;
import b.b.a.n.r.o;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.time.Duration;
import name.zuy.android.ads.AdButton;
import name.zuy.android.lw.engine.AndroidWallpaperService;
import name.zuy.android.lw.hexagon.Launcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program with Robolectric as its Android host: the stand-in ad server on the sample
 * feed, the launcher as Android opens it, and the wallpaper on a 1080x1920 surface.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        HttpServer server = AdFeedServer.start(new File("stubs/adfeed/sample"), 8765);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Waits at most 100 × 50 ms, about 5 s. Each pass runs the main looper's due tasks so that
        // an answer posted there from a background download can land. If the view never shows, the
        // loop still ends and the tree is printed as it stands.
        for (int i = 0; i < 100 && launcher.findViewById(ViewIds.featured).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Launcher:");
        print(launcher.getWindow().getDecorView());

        AndroidWallpaperService service = Robolectric.buildService(AndroidWallpaperService.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        // Calls the engine in the order Android does: create, size the surface, then make it
        // visible. Frames are only rendered once it is visible.
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 1080, 1920);
        engine.onVisibilityChanged(true);
        // One second of main-looper time lets the engine render frames, so drawn then holds the
        // shapes of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int lines = 0, triangles = 0;
        // Every shape whose kind is not "line" is counted as a triangle.
        for (o.Shape shape : service.engine.shapeRenderer.drawn) {
            if (shape.kind.equals("line")) lines++;
            else triangles++;
        }
        // The divisions count 6 lines per outlined hexagon and 4 triangles per filled one, as the
        // engine test checks, and integer division truncates. For example, 60 lines and 8
        // triangles print as 10 outlined and 2 filled hexagons.
        System.out.println("Wallpaper: " + HexGrid.tiles.size() + " tiles; the last frame drew " + lines
                + " lines (" + lines / 6 + " outlined hexagons) and " + triangles + " triangles ("
                + triangles / 4 + " filled hexagons)");
        server.stop(0);
    }

    /**
     * Walks the tree depth first, children in order. An AdButton prints its text and url even when
     * hidden, any other Button prints only while shown, and other views print nothing. AdButton is
     * tested first, so it prints as an ad even if it is also a Button.
     */
    static void print(View view) {
        if (view instanceof AdButton)
            System.out.println("  featured ad: " + ((AdButton) view).getText() + " -> " + ((AdButton) view).url);
        else if (view instanceof Button && view.isShown())
            System.out.println("  button: " + ((Button) view).getText());
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
