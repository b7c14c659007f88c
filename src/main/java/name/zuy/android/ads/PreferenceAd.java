/*
 * A settings-screen entry for one ad. It shows a title and an optional icon in its own layout and,
 * when clicked, opens its url with an ACTION_VIEW intent. setDetails stores the values that
 * onCreateView reads, so later calls only show up once the view is built again.
 */
package name.zuy.android.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.lib.core.ads.IdRes;
import app.lib.core.ads.LayoutRes;

public class PreferenceAd extends Preference implements Preference.OnPreferenceClickListener {

    /**
     * If this stays null, the icon in the layout is not replaced.
     */
    public Bitmap icon = null;
    public String title = "", url = "";
    
    public PreferenceAd(Context context, String title, String url, Bitmap icon) {
        super(context);

        setDetails(title, url, icon);

        setOnPreferenceClickListener(this);
    }
    
    public void setDetails(String title, String url, Bitmap icon) {
        this.title = title; this.url = url;
        
        this.icon = icon;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        super.onCreateView(parent);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view returned by super is discarded; this layout is inflated with no parent and
        // returned instead.
        View view = inflater.inflate(LayoutRes.preference_ad, null);

        ((TextView) view.findViewById(IdRes.title)).setText(title);
        if (icon != null)
            ((ImageView) view.findViewById(IdRes.icon)).setImageBitmap(icon);

        return view;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Returns false, meaning not handled, for an empty url or when no activity can open it,
        // and true only once an activity has been started.
        if (url.equals("")) return false;
        else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                getContext().startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }
    }
}
