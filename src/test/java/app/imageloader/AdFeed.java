/*
 * A JUnit rule. Before each test it creates a fresh temporary folder, serves it over HTTP, and
 * nulls AdManager's list and both listeners so that no state carries over between tests. After
 * each test it stops the server and deletes the folder. A test fills the folder with write, then
 * waits with await for answers posted to the main looper.
 */
package app.imageloader;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import adfeed.AdFeedServer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/** Serves a feed written by the test on 127.0.0.1:8765 and clears AdManager's static state. */
public class AdFeed extends ExternalResource {
    /**
     * Must match the port passed to AdFeedServer.start, because image and page addresses are built
     * from it.
     */
    public static final String HOST = "http://127.0.0.1:8765/";
    public final TemporaryFolder dir = new TemporaryFolder();
    public HttpServer server;

    @Override
    protected void before() throws Throwable {
        dir.create();
        server = AdFeedServer.start(dir.getRoot(), 8765);
        AdManager.ads = null;
        AdManager.adWallListener = null;
        AdManager.wallListener = null;
    }

    @Override
    protected void after() {
        stop();
        dir.delete();
    }

    /**
     * Can be called twice: after calls it again even when a test has already stopped the server to
     * make the feed fail.
     */
    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Ad n is named n, links to the store page of id n, shows n.png; even ones link directly. */
    public void write(String... names) throws Exception {
        JSONArray feed = new JSONArray();
        // Ad positions alternate directlink, starting with true, so with a, b, c the ads a and c
        // link directly and b does not. Each ad also gets its own n.png, so its image loads
        // succeed.
        for (int i = 0; i < names.length; i++) {
            String n = names[i];
            feed.put(new JSONObject().put("name", n).put("url", url(n)).put("image", HOST + n + ".png")
                    .put("pname", "com.example." + n).put("directlink", i % 2 == 0 ? "true" : "false"));
            png(new File(dir.getRoot(), n + ".png"));
        }
        // Overwrites ads.json, so a later write replaces the feed rather than adding to it.
        Files.write(new File(dir.getRoot(), "ads.json").toPath(), feed.toString().getBytes("UTF-8"));
    }

    /** A 6x4 PNG. */
    public static void png(File file) throws Exception {
        // The stream is closed even when compress fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * A store-page address built from the name alone; it is not served by this rule's server.
     */
    public static String url(String name) {
        return "https://play.google.com/store/apps/details?id=" + name;
    }

    /** Runs the main looper's due tasks until done holds, for at most 5 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // done is checked before every wait, so a condition that already holds returns at once.
        // Otherwise each pass idles the main looper and sleeps 10 ms, giving background downloads
        // time to finish and post.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
