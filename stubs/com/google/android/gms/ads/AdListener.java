package com.google.android.gms.ads;

/** Stand-in for the mobile ads SDK: the ad listener, with empty callbacks. */
public class AdListener {
    /** closed */
    public void a() {
    }

    /** failed to load */
    public void a(int errorCode) {
    }

    public void c() {
    }

    /** loaded */
    public void d() {
    }

    public void e() {
    }

    public void l() {
    }
}
