/*
 * Launcher screen for a live wallpaper app, built to be extended: subclasses supply the layout,
 * share text, wallpaper and settings classes, plus hooks for extras, ads and an app wall. onCreate
 * logs a screen view to Firebase Analytics and wires click handlers for the buttons the chosen
 * layout has. Unless the device reports Firebase Test Lab, it also requests a native ad and an
 * interstitial. The set-wallpaper button shows the interstitial when it is ready and starts the
 * wallpaper from its listener's a() callback; otherwise it starts the wallpaper at once. The
 * native ad view follows the activity's pause, resume and destroy.
 */
package name.zuy.android.lw.basic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import b.c.b.a.g.a.ay1;

import app.lib.core.wallpaper.res.IdRes;
import app.lib.core.wallpaper.res.LayoutRes;
import app.resource.StringRes;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

@SuppressLint("Registered")
public class AppLauncher extends Activity implements View.OnClickListener {

    /**
     * Stays null on Test Lab devices, and onClick checks for that before using it.
     */
    public InterstitialAd interstitial;
    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i("LIVEWALL", "AppLauncher on onCreate");
        
        // Has to come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(getLayoutId());

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "screen");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Launcher");
        mFirebaseAnalytics.a(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
        
        // Read again to pick the optional button. apps_developer is wired only for app_launcher
        // and settings only for app_launcher2; any other layout id wires neither.
        int layoutId = getLayoutId();
        
        findViewById(IdRes.set_wallpaper).setOnClickListener(this);
        findViewById(IdRes.app_wall).setOnClickListener(this);
        findViewById(IdRes.share_app).setOnClickListener(this);
        if (layoutId == LayoutRes.app_launcher) {
            findViewById(IdRes.apps_developer).setOnClickListener(this);
        }
        else if (layoutId == LayoutRes.app_launcher2) {
            findViewById(IdRes.settings).setOnClickListener(this);
        }

        // Empty hooks for subclasses, run after the base buttons are wired and before the ad view
        // is looked up.
        setupExtras();
        initAds();
        
        // The layout must contain a NativeExpressAdView with id adView. It is looked up and given
        // a listener even on Test Lab devices, where no ad is requested.
        adView = ((NativeExpressAdView)findViewById(IdRes.adView));
        // Set an AdListener to get notified when an ad is received.
        adView.setAdListener(new AdListener() {
            @Override
            public void a(int errorCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adView.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void d() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adView.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        // Skipped when the system setting firebase.test.lab reads "true", as it does on Test Lab
        // devices.
        if (!"true".equals(Settings.System.getString(getContentResolver(), "firebase.test.lab"))){
            ay1.a().a(this, "ca-app-pub-0000000000000000~0000000000", null);
            
            AdRequest.Builder builder = new AdRequest.Builder();
            // The same two fixed strings are added to both request builders, here and for the
            // interstitial.
            builder.a.a("9C5650CB12F6B66B497EC2AB23B1C42F");
            builder.a.a("5F973B8C30609621F12F8D99E0561B67");
            AdRequest adRequest = builder.a();
            adView.a(adRequest);
    
            interstitial = new InterstitialAd(this);
            interstitial.a("ca-app-pub-0000000000000000/0000000000");
            
            builder = new AdRequest.Builder();
            builder.a.a("9C5650CB12F6B66B497EC2AB23B1C42F");
            builder.a.a("5F973B8C30609621F12F8D99E0561B67");
            adRequest = builder.a();
            interstitial.a.a(adRequest.a);
        }
        
        Log.d("AppLauncher", "created");
        Log.i("LIVEWALL", "AppLauncher on onCreate - created");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        
        if (id == IdRes.set_wallpaper) {
            
            // interstitial is null on Test Lab devices, so those go straight to startWallpaper.
            if (interstitial != null && interstitial.a.b()) {
                interstitial.a(new AdListener() {
                    
                    @Override
                    public void l() {
                        
                    }
                    
                    @Override
                    public void d() {
                        
                    }
                    
                    @Override
                    public void c() {
                        
                    }
                    
                    // Of all the listener callbacks, only this one starts the wallpaper; the
                    // others are empty.
                    @Override
                    public void a() {
                        startWallpaper();
                        
                    }
                    
                    @Override
                    public void a(int errorCode) {
                        
                    }
                    
                    @Override
                    public void e() {
                        
                    }
                });
                interstitial.a.c();
            }
            else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                startWallpaper();
            }
            
            
        }
        else if (id == IdRes.settings) {
            // getSettingsClass returns null in this class, so a subclass that shows the settings
            // button has to override it.
            startActivity(new Intent(this, getSettingsClass()));
        }
        else if (id == IdRes.share_app) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(StringRes.app_name));
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getShareText());

            startActivity(Intent.createChooser(shareIntent, getString(StringRes.app_name)));
        }
        else if (id == IdRes.app_wall) {
            openAppWall();
        }
        else {
            // Reached by apps_developer, the only other button wired in onCreate; it opens the
            // developer's store page.
            startActivity(new Intent(Intent.ACTION_VIEW, 
                    Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")));
        }
    }
    
    public void setupExtras() {
        
    }
    
    public void initAds() {
        
    }
    
    public void openAppWall() {
        
    }
    
    /**
     * Subclasses can return app_launcher2 to get the settings button in place of apps_developer.
     */
    public int getLayoutId() {
        return LayoutRes.app_launcher;
    }
    
    @SuppressLint("NewApi")
    public final void startWallpaper() {
        // A wallpaper class whose direct superclass is AppCompatActivity is started as a normal
        // activity. Any other class is given to the system live-wallpaper screen as the component
        // to preview. Only the direct superclass is checked, so a deeper AppCompatActivity
        // subclass takes the wallpaper path.
        if (getWallpaperClass().getSuperclass().equals(AppCompatActivity.class)) {
            startActivity(new Intent(this, getWallpaperClass()));
        }
        else {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName(this, getWallpaperClass());
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, comp );

            try {
                // If no activity handles ACTION_CHANGE_LIVE_WALLPAPER, the exception is caught and
                // the click does nothing.
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }
    
    public String getShareText() {
        return "";
    }

    /**
     * Returns null here; subclasses return the class that startWallpaper launches and calls
     * getSuperclass on.
     */
    public Class getWallpaperClass() {
        return null;
    }
    
    public Class getSettingsClass() {
        return null;
    }

    /**
     * Set in onCreate; the lifecycle methods skip it while it is null.
     */
    public NativeExpressAdView adView;
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        if (adView != null) adView.a();
        Log.i("LIVEWALL", "AppLauncher on onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();

        if (adView != null) adView.b();
        Log.i("LIVEWALL", "AppLauncher on onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        
        if (adView != null) adView.c();
        Log.i("LIVEWALL", "AppLauncher on onResume");
    }
}
