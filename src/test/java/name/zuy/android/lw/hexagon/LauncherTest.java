/*
 * Robolectric tests of the Launcher and AppLauncher screens. Each test opens an activity, clicks a
 * button by resource id and reads the intent that Robolectric recorded as started. The ad classes
 * used here answer at once: the interstitial is loaded by the time setup returns, and showing it
 * closes it within the same call, so one click runs the whole ad-then-chooser path. A system
 * setting switches on test-lab mode, and checkActivities makes starts that resolve to nothing
 * fail.
 */
package name.zuy.android.lw.hexagon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import app.lib.core.wallpaper.res.IdRes;

import name.zuy.android.lw.basic.AppLauncher;
import name.zuy.android.lw.engine.AndroidWallpaperService;
import name.zuy.android.lw.engine.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private static <T extends Activity> T open(Class<T> type) {
        // setup() takes the activity through create, start and resume, so its views exist when it
        // returns.
        return Robolectric.buildActivity(type).setup().get();
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns null when the click started nothing; each read removes the intent from
        // Robolectric's queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertWallpaperChooser(Activity activity, Intent intent) {
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        assertEquals(new ComponentName(activity, AndroidWallpaperService.class),
                intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // Reading pops the queue, so null here shows the chooser was the only activity started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void opensOnLauncher2LogsViewAndShowsBanner() {
        Launcher launcher = open(Launcher.class);
        assertNotNull(launcher.findViewById(IdRes.settings));
        assertNull(launcher.findViewById(IdRes.apps_developer));
        // ShadowLog keeps log lines by tag; the screen-view event must be the first line logged
        // under this tag.
        String event = ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg;
        assertTrue(event, event.startsWith("view_item ") && event.contains("item_name=Launcher")
                && event.contains("item_category=screen"));
        // The banner's load calls its listener's d() at once, so the banner is expected to be
        // visible right after setup.
        assertEquals(View.VISIBLE, launcher.adView.getVisibility());
    }

    @Test
    public void setWallpaperOpensChooserOnceInterstitialCloses() {
        Launcher launcher = open(Launcher.class);
        // The interstitial's load marks it loaded at once, so it is ready before the click.
        assertTrue(launcher.interstitial.a.b());
        Intent intent = click(launcher, IdRes.set_wallpaper);
        // Only c(), the show, clears this flag, and it calls the listener's a() in the same call.
        // Reading false here, with a chooser captured, means the ad was shown and closed within
        // the click.
        assertFalse("interstitial shown", launcher.interstitial.a.b());
        assertWallpaperChooser(launcher, intent);
    }

    @Test
    public void inTestLabNoAdIsRequestedAndWallpaperStartsAtOnce() {
        // Set before open(), so the setting is already present while the activity is being
        // created.
        android.provider.Settings.System.putString(
                RuntimeEnvironment.getApplication().getContentResolver(), "firebase.test.lab", "true");
        Launcher launcher = open(Launcher.class);
        // No interstitial is made at all, and the click starts the chooser straight away.
        assertNull(launcher.interstitial);
        assertEquals(View.GONE, launcher.adView.getVisibility());
        assertWallpaperChooser(launcher, click(launcher, IdRes.set_wallpaper));
    }

    @Test
    public void settingsButtonOpensSettings() {
        Launcher launcher = open(Launcher.class);
        assertEquals(new ComponentName(launcher, Settings.class),
                click(launcher, IdRes.settings).getComponent());
    }

    @Test
    public void shareOffersStoreLinkAsPlainText() {
        Intent chooser = click(open(Launcher.class), IdRes.share_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Hexagon Live Wallpaper", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Hexagon Live Wallpaper", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.hexagon",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void appLauncherSendsMoreAppsToDeveloperPage() {
        AppLauncher launcher = open(AppLauncher.class);
        // AppLauncher has the developer-page button in place of the settings button, the reverse
        // of Launcher.
        assertNull(launcher.findViewById(IdRes.settings));
        Intent intent = click(launcher, IdRes.apps_developer);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/dev?id=0000000000000000000", intent.getDataString());
    }

    @Test
    public void failedBannerIsHiddenAgain() {
        Launcher launcher = open(Launcher.class);
        // a(int) is the load-failure callback. It is called by hand after setup, when the banner
        // is already visible, and must hide the banner again.
        launcher.adView.listener.a(3);
        assertEquals(View.GONE, launcher.adView.getVisibility());
    }

    @Test
    public void missingWallpaperPickerIsIgnored() {
        Launcher launcher = open(Launcher.class);
        // With checking on, no activity matches the live-wallpaper chooser intent, so starting it
        // would throw. The test expects the click to absorb that failure and start nothing.
        shadowOf(launcher.getApplication()).checkActivities(true);
        assertNull(click(launcher, IdRes.set_wallpaper));
    }
}
