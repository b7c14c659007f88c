/*
 * A LinearLayout that opens its url with an ACTION_VIEW intent when clicked. An empty url or a
 * missing handler is ignored, and setInfo clears url so clicks do nothing.
 */
package name.zuy.android.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

public class AppAdView extends LinearLayout implements View.OnClickListener {

    public String url;

    protected AppAdView() {
        super(null);
    }

    @Override
    public void onClick(View v) {
        // An empty url, which setInfo sets, ends the click here.
        if (url.equals(""))
            return;

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {

        }
    }

    public void setInfo(Context context) {
        url = "";
    }
}
