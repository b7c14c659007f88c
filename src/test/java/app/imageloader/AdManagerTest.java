/*
 * Tests AdManager and its image loader against the AdFeed rule's server, starting each test from a
 * fresh init on the Robolectric application. Callbacks are recorded as strings in seen. Each step
 * awaits one more entry before going on, so every assertion follows exactly one main-thread
 * answer.
 */
package app.imageloader;

import static app.imageloader.AdFeed.HOST;
import static app.imageloader.AdFeed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    @Rule
    public final AdFeed feed = new AdFeed();
    private final List<Object> seen = new ArrayList<>();

    @Before
    public void setUp() {
        AdManager.init(RuntimeEnvironment.getApplication());
    }

    private static List<String> names(List<AdManager.AdInfo> ads) {
        List<String> names = new ArrayList<>();
        for (AdManager.AdInfo ad : ads) names.add(ad.name);
        return names;
    }

    @Test
    public void loadKeepsAtMostCountReportsLoadedThenRefreshedAndFailsWithoutServer() throws Exception {
        feed.write("a", "b", "c");
        AdManager.adWallListener = new AdManager.AdWallListener() {
            public void onAdsLoaded() { seen.add("loaded"); }
            public void onAdsRefreshed() { seen.add("refreshed"); }
            public void onAdsFailed() { seen.add("failed"); }
        };
        // Count 2 of three ads keeps a and b in feed order, because shuffle is off.
        AdManager.load(2, 3, false);
        await(() -> seen.size() == 1);
        assertEquals(Arrays.asList("a", "b"), names(AdManager.getAds()));
        AdManager.AdInfo first = AdManager.getAds().get(0);
        assertEquals(AdFeed.url("a"), first.url);
        assertEquals(HOST + "a.png", first.image);
        assertEquals("com.example.a", first.pname);
        // a is the feed's first entry, so write gave it directlink "true".
        assertEquals("true", first.directlink);

        AdManager.load(30, 3, false);
        await(() -> seen.size() == 2);
        assertEquals(Arrays.asList("a", "b", "c"), names(AdManager.getAds()));
        // With the server stopped all 3 tries fail. The listener hears "failed" and ads keeps the
        // three ads from before.
        feed.stop();
        AdManager.load(30, 3, false);
        await(() -> seen.size() == 3);
        assertEquals(Arrays.asList("loaded", "refreshed", "failed"), seen);
        assertEquals(3, AdManager.getAds().size());
    }

    @Test
    public void prefetchFillsDiskCacheAndCompletesWhenAnImageFails() throws Exception {
        feed.write("a", "b");
        AdManager.imageLoader.completionListener = new ImageLoader.CompletionListener() {
            public void onImagesLoaded() { seen.add("done"); }
        };
        // gone.png is not on the server, yet prefetch still reports onImagesLoaded once for the
        // whole batch. Only the files that were fetched land in cacheDir, under their last path
        // segment.
        AdManager.imageLoader.prefetch(new String[] { HOST + "a.png", HOST + "gone.png", HOST + "b.png" });
        await(() -> seen.size() == 1);
        File cache = AdManager.imageLoader.cacheDir;
        assertTrue(new File(cache, "a.png").isFile());
        assertFalse(new File(cache, "gone.png").exists());
        // Width 6 shows that b.png was read from disk as the 6x4 image that AdFeed.png wrote.
        assertEquals(6, AdManager.imageLoader.loadFromDisk(HOST + "b.png").getWidth());
    }

    /**
     * Records a loaded bitmap as height/tag, so the 6x4 images show as "4/" plus the tag, and a
     * failure as "failure".
     */
    private void listen() {
        AdManager.imageLoader.bitmapListener = new ImageLoader.BitmapListener() {
            public void onLoaded(Bitmap bitmap, Object tag) { seen.add(bitmap.getHeight() + "/" + tag); }
            public void onFailure() { seen.add("failure"); }
        };
    }

    @Test
    public void displayReportsBitmapOrFailureAlsoWithCacheOff() throws Exception {
        feed.write("a", "b");
        listen();
        AdManager.imageLoader.display(HOST + "a.png", 7);
        await(() -> seen.size() == 1);
        AdManager.imageLoader.display(HOST + "gone.png", 8);
        await(() -> seen.size() == 2);
        // With the cache off, b.png still loads and comes back with its tag as "4/9".
        AdManager.imageLoader.cacheEnabled = false;
        AdManager.imageLoader.display(HOST + "b.png", 9);
        await(() -> seen.size() == 3);
        assertEquals(Arrays.asList("4/7", "failure", "4/9"), seen);
    }

    @Test
    public void displayTakesFreshDiskCopyOfflineAndDropsStaleOne() throws Exception {
        // With the server stopped only disk copies can answer. The fresh copy is used, while the
        // 15-day-old one is reported as a failure and deleted.
        feed.stop();
        File fresh = new File(AdManager.imageLoader.cacheDir, "fresh.png");
        File stale = new File(AdManager.imageLoader.cacheDir, "stale.png");
        AdFeed.png(fresh);
        AdFeed.png(stale);
        // Fifteen days in milliseconds: 15 × 24 × 3600 × 1000 = 1,296,000,000.
        stale.setLastModified(System.currentTimeMillis() - 15L * 24 * 3600 * 1000);
        listen();
        AdManager.imageLoader.display(HOST + "fresh.png", 1);
        await(() -> seen.size() == 1);
        AdManager.imageLoader.display(HOST + "stale.png", 2);
        await(() -> seen.size() == 2);
        assertEquals(Arrays.asList("4/1", "failure"), seen);
        assertFalse(stale.exists());
    }
}
