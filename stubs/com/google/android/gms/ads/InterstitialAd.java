package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK: a full-screen ad. A load answers at once as loaded; a show closes at once.
 */
public class InterstitialAd {
    public final c a = new c();
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    /** set the ad unit */
    public void a(String unitId) {
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** The ad's loading and showing. */
    public class c {
        public boolean loaded;

        /** load */
        public void a(AdRequest.b request) {
            loaded = true;
            if (listener != null)
                listener.d();
        }

        /** is loaded */
        public boolean b() {
            return loaded;
        }

        /** show */
        public void c() {
            // Closes and notifies even when nothing was loaded, unlike the SDK, which shows
            // nothing then.
            loaded = false;
            if (listener != null)
                listener.a();
        }
    }
}
