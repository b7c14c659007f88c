package com.google.android.gms.ads;

/** Stand-in for the mobile ads SDK: an ad request. */
public class AdRequest {
    public final b a;

    AdRequest(b request) {
        a = request;
    }

    /** The request's data. */
    public static class b {
        /** add a test device */
        public void a(String device) {
        }
    }

    public static class Builder {
        public final b a = new b();

        /** build */
        public AdRequest a() {
            // Added test devices are dropped, unlike the SDK's.
            return new AdRequest(a);
        }
    }
}
