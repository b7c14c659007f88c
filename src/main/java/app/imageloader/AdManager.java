/*
 * Keeps all ad state in static fields shared by every caller. init must run first, because fetch
 * reads the feed address through context. load and requestAds both go through fetch, which
 * downloads on a new thread and posts the result to the main looper. Listeners are therefore
 * called, and ads written, only on the main thread. Every request starts its own thread and none
 * is cancelled, so answers arrive in the order their downloads finish.
 */
package app.imageloader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.lib.core.ads.IdRes;
import app.resource.StringRes;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import name.zuy.android.ads.AdActivity;
import name.zuy.android.ads.AdHandler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The cross-promotion ads: downloads the feed named by the ad_feed string (a JSON array of objects
 * with name, url, image, pname and directlink) off the main thread and answers on the main thread.
 * load answers adWallListener and keeps the list for getAds; requestAds answers wallListener.
 */
public class AdManager {
    /**
     * Set by init. fetch reads the feed address through it on the caller's thread, so calling load
     * or requestAds before init throws a NullPointerException there.
     */
    public static Context context;
    /**
     * Created by init with its cacheDir set to the context's cache directory.
     */
    public static ImageLoader imageLoader;
    /**
     * Answers load. It must be set by the time the posted answer runs on the main thread, because
     * the callback is made on it directly.
     */
    public static AdWallListener adWallListener;
    /**
     * Answers requestAds, with the same precondition as adWallListener.
     */
    public static AdWallListener wallListener;
    /**
     * The last list a successful load delivered. It is null until the first success, and a failed
     * load leaves it unchanged.
     */
    public static ArrayList<AdInfo> ads;

    /**
     * One feed entry. download fills every field from the JSON string of the same name.
     */
    public static class AdInfo {
        public String name, url, image, pname, directlink;
    }

    /**
     * Every callback is a no-op, so a subclass overrides only the ones it needs. The no-argument
     * onAdsLoaded answers load; the one taking a list answers requestAds.
     */
    public static class AdWallListener {
        public void onAdsLoaded() {
        }

        public void onAdsRefreshed() {
        }

        public void onAdsFailed() {
        }

        public void onAdsLoaded(ArrayList<AdInfo> ads) {
        }

        public void onClosed() {
        }
    }

    /**
     * Rows show the ad's name; ad_image is filled by whoever loads the images. Each row's tag is
     * {name, url, directlink}.
     */
    public static class AdWallAdapter extends ArrayAdapter<AdInfo> {
        /**
         * Kept because getView inflates this layout itself whenever it is given no row to reuse.
         */
        public final int layout;

        public AdWallAdapter(Context context, int layout, ArrayList<AdInfo> ads) {
            super(context, layout, ads);
            this.layout = layout;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled row is reused when given. Its title and tag are rewritten on every call,
            // so no row keeps the values of an earlier item.
            if (view == null)
                view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
            AdInfo info = getItem(position);
            ((TextView) view.findViewById(IdRes.title)).setText(info.name);
            view.setTag(new String[] { info.name, info.url, info.directlink });
            return view;
        }
    }

    /**
     * Must run before load or requestAds. Calling it again creates a new loader, so listeners set
     * on the old one no longer apply.
     */
    public static void init(Context context) {
        AdManager.context = context;
        imageLoader = new ImageLoader();
        imageLoader.cacheDir = context.getCacheDir();
    }

    /**
     * Returns the shared field itself, not a copy, or null before the first successful load.
     */
    public static ArrayList<AdInfo> getAds() {
        return ads;
    }

    /** Loads the launcher's ads: onAdsLoaded, onAdsRefreshed when a list was there, or onAdsFailed. */
    public static void load(int count, int tries, boolean shuffle) {
        fetch(count, tries, shuffle, false);
    }

    /** Loads the wall's ads: onAdsLoaded(list), or onClosed when the feed can't be had. */
    public static void requestAds(int count, int tries, boolean shuffle) {
        fetch(count, tries, shuffle, true);
    }

    /**
     * The Handler is bound to the main looper, so the answer is posted there whichever thread
     * calls this. The download runs on a fresh thread, and wall picks which listener answers.
     */
    private static void fetch(final int count, final int tries, final boolean shuffle, final boolean wall) {
        final String feed = context.getString(StringRes.ad_feed);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<AdInfo> list = download(feed, count, tries, shuffle);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // For the wall, the list goes to onAdsLoaded and a failure to onClosed.
                        // Otherwise a failure reports onAdsFailed and keeps ads; success replaces
                        // ads before the listener runs, so the listener already sees the new list
                        // through getAds.
                        if (wall) {
                            if (list == null) wallListener.onClosed();
                            else wallListener.onAdsLoaded(list);
                        } else if (list == null) {
                            adWallListener.onAdsFailed();
                        } else {
                            // refreshed is read before ads is assigned. The first success, while
                            // ads is still null, reports onAdsLoaded; every later success reports
                            // onAdsRefreshed, giving "loaded" then "refreshed" in the test.
                            boolean refreshed = ads != null;
                            ads = list;
                            if (refreshed) adWallListener.onAdsRefreshed();
                            else adWallListener.onAdsLoaded();
                        }
                    }
                });
            }
        }).start();
    }

    /** The feed's ads, shuffled when asked and at most count of them; null when every try fails. */
    private static ArrayList<AdInfo> download(String feed, int count, int tries, boolean shuffle) {
        // Every try fetches again from scratch. Any exception, from the network or from parsing,
        // ends only that try. With tries 0 or less the loop never runs and null is returned at
        // once.
        for (int attempt = 0; attempt < tries; attempt++) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(feed).openConnection();
                InputStream inputStream = connection.getInputStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies the whole body. read returns -1 at end of stream and never returns 0 for
                // a non-empty buffer.
                for (int n; (n = inputStream.read(buffer)) > 0;)
                    body.write(buffer, 0, n);
                inputStream.close();

                // The body is decoded as UTF-8 and must be a JSON array. getString throws for an
                // entry missing any of the five keys, which fails the whole try.
                JSONArray array = new JSONArray(body.toString("UTF-8"));
                ArrayList<AdInfo> list = new ArrayList<AdInfo>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    AdInfo info = new AdInfo();
                    info.name = item.getString("name");
                    info.url = item.getString("url");
                    info.image = item.getString("image");
                    info.pname = item.getString("pname");
                    info.directlink = item.getString("directlink");
                    list.add(info);
                }
                // Shuffling comes before the cut, so a shuffled result is a random pick of count
                // ads rather than the first count reordered.
                if (shuffle)
                    Collections.shuffle(list);
                // Copies the sublist into a new list. Count 2 over a, b, c gives a, b, and count
                // 30 gives all three. A negative count makes subList throw, which counts as a
                // failed try.
                return new ArrayList<AdInfo>(list.subList(0, Math.min(count, list.size())));
            } catch (Exception ex) {
                Log.d("AdManager", "feed try " + (attempt + 1) + " failed: " + ex);
            }
        }
        return null;
    }

    public static void showAdWall(Context context) {
        context.startActivity(new Intent(context, AdActivity.class));
    }

    /** directlink "true" opens the url in whatever app views it; otherwise AdHandler loads it. */
    public static void openAd(Context context, String url, String directlink) {
        // Only the exact string "true" opens directly. null or any other value goes to AdHandler,
        // with the url in the "url" extra.
        if ("true".equals(directlink))
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        else
            context.startActivity(new Intent(context, AdHandler.class).putExtra("url", url));
    }
}
