/*
 * A settings entry whose view is the preference_morefreeapps layout, with its title text set from
 * the string resource id in titleRes.
 */
package name.zuy.android.ads;

import android.content.Context;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.lib.core.ads.IdRes;
import app.lib.core.ads.LayoutRes;

public class PreferenceMoreFreeApps extends Preference {

    /**
     * A string resource id. It must be a valid id by the time onCreateView runs, because
     * setText(int) looks it up.
     */
    public int titleRes;

    protected PreferenceMoreFreeApps() {
        super(null);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        super.onCreateView(parent);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(LayoutRes.preference_morefreeapps, null);
        
        ((TextView)view.findViewById(IdRes.title)).setText(titleRes);
        
        return view;
    }

}
