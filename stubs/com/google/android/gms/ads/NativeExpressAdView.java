package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for the mobile ads SDK: a banner view. A load answers at once as loaded, with nothing to show. */
public class NativeExpressAdView extends FrameLayout {
    public AdListener listener;

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** load */
    public void a(AdRequest request) {
        // Needs no ad size or unit id, which the SDK requires before a load.
        if (listener != null)
            listener.d();
    }

    /** destroy */
    public void a() {
    }

    /** pause */
    public void b() {
    }

    /** resume */
    public void c() {
    }
}
