package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for the analytics SDK: an event is written to the log under the tag "FirebaseAnalytics". */
public class FirebaseAnalytics {
    public static FirebaseAnalytics getInstance(Context context) {
        // Every call returns a new object here, unlike the real SDK, which returns one shared
        // instance.
        return new FirebaseAnalytics();
    }

    /** log an event */
    public void a(String name, Bundle parameters) {
        Log.i("FirebaseAnalytics", name + " " + parameters);
    }

    public static class Param {
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_NAME = "item_name";
    }

    public static class Event {
        public static final String VIEW_ITEM = "view_item";
    }
}
