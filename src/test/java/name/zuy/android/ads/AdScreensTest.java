/*
 * Tests the screens that use AdManager from real Robolectric activities, against ads served by the
 * AdFeed rule: launcher, ad wall, settings and AdHandler. Each test writes the feed, starts a
 * screen, and waits with await until the download's answer reaches the views. assertOpens reads
 * the Intent a tap started. A direct link is an ACTION_VIEW on the url; any other goes to
 * AdHandler with the url as the "url" extra.
 */
package name.zuy.android.ads;

import static app.imageloader.AdFeed.HOST;
import static app.imageloader.AdFeed.await;
import static app.imageloader.AdFeed.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceCategory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.imageloader.AdFeed;
import app.imageloader.AdManager;
import app.lib.core.ads.IdRes;
import app.wallpaper.ViewIds;

import name.zuy.android.lw.engine.Settings;
import name.zuy.android.lw.hexagon.Launcher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {
    @Rule
    public final AdFeed feed = new AdFeed();

    /**
     * Each call takes the next started activity, so every tap being checked consumes exactly one
     * start.
     */
    private static void assertOpens(Activity activity, String url, boolean direct) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (direct) {
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(url, intent.getDataString());
        } else {
            assertEquals(AdHandler.class.getName(), intent.getComponent().getClassName());
            assertEquals(url, intent.getStringExtra("url"));
        }
    }

    /**
     * Waits until more_from_developer has children, then requires the featured view to be visible
     * by that point.
     */
    private static LinearLayout launch() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        LinearLayout more = launcher.findViewById(ViewIds.more_from_developer);
        await(() -> more.getChildCount() > 0);
        assertEquals(View.VISIBLE, launcher.findViewById(ViewIds.featured).getVisibility());
        return more;
    }

    @Test
    public void launcherShowsFirstTwoAdsWithCachedIconsAndTapOpensAd() throws Exception {
        feed.write("a", "b", "c");
        LinearLayout more = launch();
        assertEquals(2, more.getChildCount());
        for (int i = 0; i < 2; i++) {
            AdButton button = (AdButton) more.getChildAt(i);
            assertEquals(i == 0 ? "a" : "b", button.getText().toString());
            BitmapDrawable icon = (BitmapDrawable) button.getCompoundDrawables()[1];
            // getCompoundDrawables()[1] is the top drawable. Width 6 shows that it is the 6x4 PNG
            // served for that ad.
            assertEquals(6, icon.getBitmap().getWidth());
        }
        // b's feed entry has directlink "false", yet its launcher button opens the url as
        // ACTION_VIEW.
        more.getChildAt(1).performClick();
        assertOpens((Activity) more.getContext(), url("b"), true);
        // A refreshed feed replaces the two buttons.
        View first = more.getChildAt(0);
        AdManager.load(30, 3, false);
        // Waits for the row to change, either in child count or by a new first view; a row that
        // never changes makes await time out.
        await(() -> more.getChildCount() != 2 || more.getChildAt(0) != first);
        assertEquals(2, more.getChildCount());
    }

    @Test
    public void launcherWithOneInstalledAdMarksItAndAddsFiller() throws Exception {
        feed.write("a");
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.a";
        // com.example.a is the pname that write gives ad a, so that ad counts as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        LinearLayout more = launch();
        assertEquals(2, more.getChildCount());
        assertEquals("a installed", ((AdButton) more.getChildAt(0)).getText().toString());
        assertFalse(more.getChildAt(1) instanceof AdButton);
    }

    @Test
    public void appWallButtonOpensAdActivity() throws Exception {
        feed.write("a");
        Activity launcher = (Activity) launch().getContext();
        // app_wall comes from the wallpaper res IdRes, not the imported ads IdRes, which is why
        // the name is written in full.
        launcher.findViewById(app.lib.core.wallpaper.res.IdRes.app_wall).performClick();
        assertEquals(AdActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adWallListsAdsWithImagesAndRowsOpenThem() throws Exception {
        feed.write("a", "b");
        AdActivity wall = Robolectric.buildActivity(AdActivity.class).setup().get();
        ListView list = wall.findViewById(IdRes.ad_list);
        // Rows can appear before their images, so the wait also covers both images.
        await(() -> list.getChildCount() == 2 && image(list, 0) != null && image(list, 1) != null);
        for (int i = 0; i < 2; i++) {
            View row = list.getChildAt(i);
            String name = ((TextView) row.findViewById(IdRes.title)).getText().toString();
            // a is first in the feed and has directlink "true", so it opens directly; b goes
            // through AdHandler.
            list.performItemClick(row, i, i);
            assertOpens(wall, url(name), name.equals("a"));
        }
    }

    private static Object image(ListView list, int row) {
        View view = list.getChildAt(row);
        return view == null ? null : ((ImageView) view.findViewById(IdRes.ad_image)).getDrawable();
    }

    @Test
    public void adWallEndsOnCloseAndOnFailedFeed() throws Exception {
        feed.write("a");
        AdActivity wall = Robolectric.buildActivity(AdActivity.class).setup().get();
        // Close finishes the wall before the feed has answered. The await that follows lets that
        // answer set the list's adapter before the server is stopped.
        wall.findViewById(IdRes.close_btn).performClick();
        assertTrue(wall.isFinishing());
        ListView list = wall.findViewById(IdRes.ad_list);
        await(() -> list.getAdapter() != null);
        // With the server down every try fails, and the second wall finishes by itself.
        feed.stop();
        AdActivity failed = Robolectric.buildActivity(AdActivity.class).setup().get();
        await(failed::isFinishing);
    }

    @Test
    public void settingsListsTopTwoAndRestBelowAndTapOpensAd() throws Exception {
        feed.write("a", "b", "c");
        // The launcher is started first so the feed has loaded once before Settings opens. Top
        // holds the first two ads and bottom holds the rest.
        launch();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        PreferenceCategory top = (PreferenceCategory) settings.findPreference("apps_top");
        PreferenceCategory bottom = (PreferenceCategory) settings.findPreference("apps_bottom");
        await(() -> bottom.getPreferenceCount() > 0);
        assertEquals(2, top.getPreferenceCount());
        assertEquals(1, bottom.getPreferenceCount());
        assertEquals("b", ((PreferenceAd) top.getPreference(1)).title);
        assertEquals("c", ((PreferenceAd) bottom.getPreference(0)).title);
        assertNotNull(((PreferenceAd) bottom.getPreference(0)).icon);
        // Unlike the launcher button, b's settings entry follows its directlink "false" and opens
        // through AdHandler.
        top.getPreference(1).getOnPreferenceClickListener().onPreferenceClick(top.getPreference(1));
        assertOpens(settings, url("b"), false);
    }

    @Test
    public void adHandlerLoadsUrlAndHandsStoreLinksOut() {
        // This is the same "url" extra that openAd sends. Other HTTP pages stay in the WebView
        // (shouldOverrideUrlLoading returns false), while a store link is opened as ACTION_VIEW
        // and AdHandler finishes.
        Intent intent = new Intent().putExtra("url", HOST + "page.html");
        AdHandler handler = Robolectric.buildActivity(AdHandler.class, intent).setup().get();
        ShadowWebView web = shadowOf(handler.webView);
        assertEquals(HOST + "page.html", web.getLastLoadedUrl());
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(handler.webView, HOST + "next.html"));
        assertFalse(handler.isFinishing());
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(handler.webView, url("x")));
        assertOpens(handler, url("x"), true);
        assertTrue(handler.isFinishing());
    }
}
