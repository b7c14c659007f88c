/*
 * Binds the wallpaper's preference screen to its XML resource and fills two preference categories
 * with ads. setupExtras empties both categories and prefetches every ad image. Once the loader
 * reports completion, it adds one clickable ad entry per ad, the first two at the top and the rest
 * at the bottom.
 */
package name.zuy.android.lw.engine;

import android.preference.Preference;
import android.preference.PreferenceCategory;

import app.imageloader.AdManager;
import app.imageloader.AdManager.AdInfo;
import app.imageloader.ImageLoader;
import app.wallpaper.WallpaperResourceIds;

import java.util.ArrayList;

import name.zuy.android.ads.PreferenceAd;
import name.zuy.android.lw.basic.Preferences;

public class Settings extends Preferences {
    @Override
    public int getPreferencesResource() {
        return WallpaperResourceIds.prefs;
    }

    @Override
    public void setupPreferences() {
    }

    @Override
    public void setupExtras() {

        try {
            final ArrayList<AdInfo> ads = AdManager.getAds();

            if (ads != null) {
                final PreferenceCategory bottomCategory = (PreferenceCategory)findPreference("apps_bottom");
                // Both categories are emptied before anything is added, so calling setupExtras
                // again does not duplicate entries; with an empty ad list they stay empty.
                bottomCategory.removeAll();
                final PreferenceCategory topCategory = (PreferenceCategory)findPreference("apps_top");
                topCategory.removeAll();

                final ImageLoader imageLoader = AdManager.imageLoader;
                final String[] imageUrls = new String[ads.size()];
                for (int k = 0; k < imageUrls.length; k++)
                    imageUrls[k] = ads.get(k).image;

                imageLoader.prefetch(imageUrls);
                imageLoader.completionListener = new ImageLoader.CompletionListener() {
                    @Override
                    public void onImagesLoaded() {
                        // With four ads, ads 0 and 1 go to apps_top and ads 2 and 3 go to
                        // apps_bottom, in list order.
                        for (int k = 0; k < imageUrls.length; k++) {
                            final AdInfo adInfo = ads.get(k);
                            // The image is read from disk, relying on the prefetch that triggered
                            // this callback having stored it there.
                            final Preference pref = new PreferenceAd(Settings.this, adInfo.name, adInfo.url, AdManager.imageLoader.loadFromDisk(adInfo.image));
                            pref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                                @Override
                                public boolean onPreferenceClick(Preference preference) {
                                    AdManager.openAd(Settings.this, adInfo.url, adInfo.directlink);
                                    return true;
                                }
                            });
                            (k < 2 ? topCategory : bottomCategory).addPreference(pref);
                        }
                    }
                };
            }
        } catch (Exception e) {
        }
    }
}
