/*
 * Shows ads as a list in a full-screen activity, with a spinner that can be cancelled while they
 * load. onCreate inflates the layout, shows the dialog, initializes AdManager, installs a wall
 * listener and then calls requestAds. When onAdsLoaded fires, the list gets an adapter, a click
 * handler that reads each row's tag and one image request per ad, and then the spinner is
 * dismissed. Row images arrive later through a shared ImageLoader listener keyed by list position.
 * The close button, cancelling the dialog and onClosed all finish the activity.
 */
package name.zuy.android.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import app.imageloader.AdManager;
import app.lib.core.ads.IdRes;
import app.imageloader.ImageLoader;
import app.lib.core.ads.LayoutRes;

import java.util.ArrayList;

public class AdActivity extends Activity {
    
    /**
     * Public so the wall listener can dismiss it once ads are shown; onDestroy also dismisses it
     * if it was created.
     */
    public ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.wall_activity);
        ((ImageButton) findViewById(IdRes.close_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any exception while building the dialog or starting the request is swallowed, and the
        // screen keeps whatever was already set up.
        try {
            dialog = new ProgressDialog(this);
            dialog.setMessage("Loading...");
            dialog.setIndeterminate(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setCancelable(true);
            dialog.show();
            // setCancelable(true) lets the back key cancel the spinner, and cancelling finishes
            // the activity rather than leaving an empty list.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
            
            // init runs before the listener is set and before requestAds, since all three go
            // through AdManager's static members.
            AdManager.init(this);
            
            // wallListener is a static field, so it is assigned before requestAds; otherwise the
            // loaded callback would have no receiver.
            AdManager.wallListener = new AdManager.AdWallListener() {
                @Override
                public void onAdsLoaded(final ArrayList<AdManager.AdInfo> adList) {
                    final ListView list = (ListView)findViewById(IdRes.ad_list);
                    list.setAdapter(new AdManager.AdWallAdapter(AdActivity.this, LayoutRes.wall_activity_item, adList));
                    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
                            // Each row's tag is expected to be a String array of at least three
                            // entries, and entries 1 and 2 are passed to openAd.
                            String values[] = (String[])view.getTag();
                            AdManager.openAd(AdActivity.this, values[1], values[2]);
                        }
                        
                    });
                    
                    // Each image request is tagged with its list position as an Integer, which
                    // onLoaded casts back to find the row.
                    for (int i = 0; i < adList.size(); i++) {
                        AdManager.imageLoader.display(adList.get(i).image, Integer.valueOf(i));
                    }
                    
                    // Assigning this field replaces any earlier bitmap listener on the shared
                    // ImageLoader.
                    AdManager.imageLoader.bitmapListener = new ImageLoader.BitmapListener() {
                        @Override
                        public void onLoaded(Bitmap bm, Object tag) {
                            try {
                                int index = (Integer)tag;
                                // Converts the ad position to a child index of the visible rows.
                                // For example, ad 7 with first visible position 5 is child 2. A
                                // row that is off screen gives null or throws, and both cases are
                                // ignored.
                                ImageView img = (ImageView)(((ListView)findViewById(IdRes.ad_list)).getChildAt(index - ((ListView)findViewById(IdRes.ad_list)).getFirstVisiblePosition()).findViewById(IdRes.ad_image));
                                
                                if (img != null) {
                                    img.setImageBitmap(bm);
                                }
                            }
                            catch (Exception e) {}
                        }
                    };
                    
                    // The spinner is hidden only after the list is filled and image requests are
                    // issued; any exception from dismiss is ignored.
                    try {
                        dialog.dismiss();
                    }
                    catch (Exception e) {}
                }

                @Override
                public void onClosed() {
                    finish();
                }
                
            };
            // Issued last, after the wall listener is in place.
            AdManager.requestAds(10, 3, true);
            
        }
        catch (Exception ex) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dialog can still be null if onCreate threw before creating it.
        if (dialog != null)
            dialog.dismiss();
    }

}
