/*
 * Builds a full-height button with weight 1 for one ad. The text is the ad name, with " installed"
 * added when the ad's package is on the device. A 48dp icon taken from the image loader's disk
 * cache sits above the text. A click opens url with an ACTION_VIEW intent and falls back to
 * AdManager.openAd when no activity handles it; setInfo blanks url so later clicks do nothing.
 */
package name.zuy.android.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import app.imageloader.AdManager;
import app.imageloader.DrawableIds;

public class AdButton extends AppCompatButton implements View.OnClickListener {
    
    /**
     * Copied from info.url in the constructor; an empty value makes onClick return at once.
     */
    public String url;
    public AdManager.AdInfo adInfo;

    public AdButton(Context context, AdManager.AdInfo info) {
        super(context, null);

        adInfo = info;
        url = info.url;

        setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        setTextColor(Color.rgb(0, 0, 0));
        setBackgroundResource(DrawableIds.btn_bg);
        String name = info.name;
        // The package lookup goes through AdManager's static context, so that field has to be set
        // before a button is built.
        try {
            // Appends " installed" when package pname is present.
            AdManager.context.getPackageManager().getPackageInfo(info.pname, 0);
            name += " installed";
        } catch (PackageManager.NameNotFoundException e) {
        }
        setText(name);
        
        String imageUrl = info.image;
        Bitmap bm = AdManager.imageLoader.loadFromDisk(imageUrl);
        BitmapDrawable drawable = new BitmapDrawable(bm);
        // 48dp converted to pixels for the current screen, for example 96 px at density 2.0, used
        // as both width and height of the icon.
        int wh = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        drawable.setBounds(new Rect(0, 0, wh, wh));
        // setCompoundDrawables draws with the drawable's own bounds, so setBounds has to run
        // first.
        setCompoundDrawables(null, drawable, null, null);
        
        setOnClickListener(this);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        // Weight 1 lets several of these buttons divide a LinearLayout row between them.
        params.weight = 1.0f;
        
        setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // An empty url, as setInfo leaves it, turns the click into a no-op.
        if (url.equals(""))
            return;

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles the view intent, the ad's url and directlink are passed to
            // AdManager.openAd.
            AdManager.openAd(getContext(), adInfo.url, adInfo.directlink);
        }
    }

    public void setInfo(Context context) {
        url = "";
    }
}
