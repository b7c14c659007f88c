/*
 * Robolectric tests of the Settings preference screen. Before each test the activity is built and
 * resumed, the "fps" seek-bar preference is looked up and its row view is built once. The tests
 * then drive that preference, or the "facebook" row, and check the value in three places: the
 * preference's own fields, the "settings" shared-preferences file, and the row's text views.
 */
package name.zuy.android.lw.engine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.Preference;
import android.view.View;
import android.widget.TextView;

import app.core.lib.ui.SeekBarIds;
import app.imageloader.AdManager;

import name.zuy.android.ui.SeekBarPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Settings settings;
    private SeekBarPreference fps;
    private View row;

    @Before
    public void openSettings() {
        // A static field outlives a single test, so it is cleared before the activity is built.
        AdManager.ads = null;
        settings = Robolectric.buildActivity(Settings.class).setup().get();
        fps = (SeekBarPreference) settings.findPreference("fps");
        // A null convertView makes a fresh row, which is kept so that shown() can read its text
        // views.
        row = fps.getView(null, settings.getListView());
    }

    private SharedPreferences file() {
        // Mode 0 is MODE_PRIVATE.
        return settings.getSharedPreferences("settings", 0);
    }

    private String shown(int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private boolean clickFacebook() {
        Preference facebook = settings.findPreference("facebook");
        // Calls the click listener directly instead of clicking the row; the tests expect true
        // only when some activity was started.
        return facebook.getOnPreferenceClickListener().onPreferenceClick(facebook);
    }

    @Test
    public void opensOnPrefsStoringDefaultsInSettingsFile() {
        // Each fallback differs from the expected value (0 against 30, true against false), so an
        // assert passes only if a default was actually written to the file.
        assertEquals(30, file().getInt("fps", 0));
        assertEquals(35, file().getInt("sidesize", 0));
        assertFalse(file().getBoolean("parallax", true));
        assertEquals("30", shown(SeekBarIds.seekBarPrefValue));
        // No unitsRight attribute: the units are shown on the right.
        assertEquals("fps", shown(SeekBarIds.seekBarPrefUnitsRight));
    }

    @Test
    public void movingFrameRateSnapsStoresAndShowsIt() {
        // Going by the pairs in the clamp test below, progress 13 plus 10 is 23, which rounds to
        // 25.
        fps._seekBar.setProgress(13);
        assertEquals("25", shown(SeekBarIds.seekBarPrefValue));
        assertEquals(25, file().getInt("fps", 0));
        // A second activity builds a new preference from the file, so reading 25 here shows that
        // the value was persisted.
        Settings reopened = Robolectric.buildActivity(Settings.class).setup().get();
        assertEquals(25, ((SeekBarPreference) reopened.findPreference("fps")).mProgress);
    }

    @Test
    public void facebookRowOpensPageInApp() {
        assertTrue(clickFacebook());
        // With activity checking off, Robolectric records any started intent, so the first choice,
        // the app-page URI, is the one taken.
        assertEquals("fb://page/0000000000000000", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void seekBarClampsToRangeAndSnapsToInterval() {
        // The pairs fit value = progress + 10, rounded to the nearest 5 and kept within 10..60.
        // For example, 12 gives 22, which rounds to 20; -5 gives 5, raised to 10; 60 gives 70, cut
        // to 60.
        int[][] progressToValue = {{60, 60}, {-5, 10}, {12, 20}, {25, 35}};
        for (int[] c : progressToValue) {
            fps.onProgressChanged(fps._seekBar, c[0], true);
            assertEquals(c[1], fps.mProgress);
            assertEquals(c[1], file().getInt("fps", 0));
        }
    }

    @Test
    public void disablingStopsTheBarAndNeedsNoBar() {
        fps.setEnabled(false);
        assertFalse(fps._seekBar.isEnabled());
        // A preference whose row was never built has no bar; the test passes as long as this call
        // does not throw.
        new SeekBarPreference(settings).setEnabled(false);
    }

    @Test
    public void rejectedMoveKeepsValueAndBar() {
        fps.setOnPreferenceChangeListener((p, v) -> false);
        fps._seekBar.setProgress(40);
        assertEquals(30, fps.mProgress);
        // The bar is put back to 20, the progress that matches the kept value 30 under the +10
        // offset.
        assertEquals(20, fps._seekBar.getProgress());
        assertEquals(30, file().getInt("fps", 0));
        assertEquals("30", shown(SeekBarIds.seekBarPrefValue));
    }

    @Test
    public void facebookFallsBackToWebPageThenGivesUp() {
        // From here on, starting an intent with no matching activity throws. With nothing
        // registered, both the app page and the web page fail, and the click reports false.
        shadowOf(settings.getApplication()).checkActivities(true);
        assertFalse(clickFacebook());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/SamplePage"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // A browser registered for exactly the web intent lets the second attempt resolve, while
        // the app page still does not.
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertTrue(clickFacebook());
        assertEquals(web.getDataString(), shadowOf(settings).getNextStartedActivity().getDataString());
    }
}
