/*
 * Supplies the launcher screen's settings activity, wallpaper service, share text and layout, and
 * shows promotional ads on it. initAds sets up the ad manager, registers a listener and starts
 * loading. When ads arrive or refresh, showAds prefetches up to two ad images. When the loader
 * reports completion, it fills the more_from_developer row with ad buttons and reveals the
 * featured section. openAppWall hands the full ad wall to the ad manager.
 */
package name.zuy.android.lw.engine;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import app.imageloader.AdManager;
import app.imageloader.AdManager.AdInfo;
import app.imageloader.AdManager.AdWallListener;
import app.imageloader.ImageLoader;
import app.wallpaper.LayoutIds;
import app.wallpaper.ViewIds;

import java.util.ArrayList;

import name.zuy.android.ads.AdButton;
import name.zuy.android.lw.basic.AppLauncher;

public class MainLauncher extends AppLauncher {
    @Override
    public Class getSettingsClass() {
        return Settings.class;
    }

    @Override
    public Class getWallpaperClass() {
        return AndroidWallpaperService.class;
    }


    @Override
    public String getShareText() {
        return "https://play.google.com/store/apps/details?id=com.example.hexagon";
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.app_launcher2;
    }

    @Override
    public void initAds() {
        Log.i("LIVEWALL", "MainLauncher on initAds");
        AdManager.init(this);
        // The listener is stored in a static field on AdManager, so it keeps a reference to this
        // launcher. A load and a refresh both rebuild the ad row, and a failure leaves the row as
        // it was.
        AdManager.adWallListener = new AdWallListener() {
            @Override
            public void onAdsLoaded() {
                showAds();
            }

            @Override
            public void onAdsRefreshed() {
                showAds();
            }

            @Override
            public void onAdsFailed() {
            }
        };
        AdManager.load(30, 3, false);
    }


    @Override
    public void openAppWall() {
        Log.i("LIVEWALL", "MainLauncher on onClickAppWall");
        AdManager.showAdWall(this);
    }

    public void showAds() {

        Log.i("LIVEWALL", "MainLauncher on showAds");

        // Exceptions while reading the ad list or starting the prefetch are swallowed, so the
        // screen then shows no ads.
        try {
            final ArrayList<AdInfo> ads = AdManager.getAds();

            if (ads != null) {
                final ImageLoader imageLoader = AdManager.imageLoader;
                // Holds one URL when exactly one ad exists, otherwise the first two; with five
                // ads, only ads 0 and 1 are prefetched.
                final String[] imageUrls = new String[ads.size() == 1 ? 1 : 2];
                for (int k = 0; k < imageUrls.length; k++)
                    imageUrls[k] = ads.get(k).image;

                imageLoader.prefetch(imageUrls);
                imageLoader.completionListener = new ImageLoader.CompletionListener() {

                    @Override
                    public void onImagesLoaded() {
                        findViewById(ViewIds.featured).setVisibility(View.VISIBLE);
                        final LinearLayout layout = (LinearLayout) findViewById(ViewIds.more_from_developer);
                        // Clearing first keeps a refresh from stacking new buttons beside the old
                        // ones.
                        layout.removeAllViews();
                        layout.addView(new AdButton(MainLauncher.this, ads.get(0)));
                        final View button2;
                        if (ads.size() > 1) {
                            button2 = new AdButton(MainLauncher.this, ads.get(1));
                        } else {
                            // empty filler keeps the first button at half width
                            button2 = new LinearLayout(MainLauncher.this);
                            button2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1));
                        }
                        layout.addView(button2);
                    }
                };
            }
        } catch (Exception e) {
        }
    }
}
