/*
 * Base settings screen. It stores preferences in the private "settings" file, inflates the XML
 * from getPreferencesResource and then the layout from getLayoutId, and registers itself for
 * preference changes. A "facebook" entry opens a page in the app and falls back to the browser. It
 * logs a screen view to Firebase Analytics and, except on Test Lab devices, loads a native ad
 * whose view follows pause, resume and destroy. Subclasses fill in the empty hooks.
 */
package name.zuy.android.lw.basic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

import app.lib.core.wallpaper.res.IdRes;
import app.lib.core.wallpaper.res.LayoutRes;
import app.resource.ResourceIds;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

@SuppressLint("Registered")
public class Preferences extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and before any content is set, as window features require.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Name and mode are set before addPreferencesFromResource, so the inflated preferences
        // read and write the "settings" file.
        getPreferenceManager().setSharedPreferencesName("settings");
        getPreferenceManager().setSharedPreferencesMode(MODE_PRIVATE);
        addPreferencesFromResource(getPreferencesResource());
        // As with any PreferenceActivity, this layout must contain a ListView with id
        // android.R.id.list.
        setContentView(getLayoutId());
        setupPreferences();
        SharedPreferences prefs = getPreferenceManager().getSharedPreferences();
        // Changes are delivered to onSharedPreferenceChanged, which is empty here for subclasses
        // to override.
        prefs.registerOnSharedPreferenceChangeListener(this);

        // The preference resource must define the key "facebook", otherwise facebook is null and
        // onCreate throws.
        Preference facebook = findPreference("facebook");
        facebook.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                try {
                    // The app deep link is tried first. On any exception the web address is tried,
                    // and false is returned only if both fail.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/0000000000000000")));
                } catch (Exception e1) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/SamplePage")));
                    } catch (Exception e) {
                        return false;
                    }
                }
                return true;
            }
        });
        
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "screen");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Settings");
        mFirebaseAnalytics.a(FirebaseAnalytics.Event.VIEW_ITEM, bundle);

        setupExtras();
        
        if (!"true".equals(Settings.System.getString(getContentResolver(), "firebase.test.lab"))){
            // Looked up only inside this branch, so adView stays null on Test Lab devices and the
            // lifecycle methods skip it.
            adView = ((NativeExpressAdView)findViewById(IdRes.adView));
            // Set an AdListener to get notified when an ad is received.
            adView.setAdListener(new AdListener() {
                @Override
                public void a(int errorCode) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adView.a();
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

            AdRequest.Builder builder = new AdRequest.Builder();
            builder.a.a("9C5650CB12F6B66B497EC2AB23B1C42F");
            builder.a.a("5F973B8C30609621F12F8D99E0561B67");
            AdRequest adRequest = builder.a();
            adView.a(adRequest);
        }
    }
    
    /**
     * Subclasses can supply another preference XML, which must still define the "facebook" key
     * that onCreate looks up.
     */
    public int getPreferencesResource() {
        return ResourceIds.prefs;
    }
    
    public FirebaseAnalytics mFirebaseAnalytics;
    
    public NativeExpressAdView adView;
    
    @Override 
    public void onDestroy() {
        super.onDestroy();
        
        if (adView != null) adView.a();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (adView != null) adView.b();
    }

    @Override
    public void onResume() {
        super.onResume();
        
        if (adView != null) adView.c();
    }
    
    /**
     * Hook for subclasses, run after the facebook entry and analytics are set up and before the ad
     * request.
     */
    public void setupExtras() {
        
    }
    
    public int getLayoutId() {
        return LayoutRes.preference;
    }

    public void setupPreferences() {

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

}
