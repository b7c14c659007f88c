/*
 * Loads bitmaps by URL and reports them through listener callbacks, keeping one Entry per URL in a
 * synchronized map that holds each bitmap in memory. display reuses an in-memory bitmap or starts
 * an ImageFetcher thread, which fills the entry and posts it back to a Handler made in the
 * constructor. That handler delivers results on the thread that built the loader. prefetch runs an
 * AsyncTask that downloads each URL into cacheDir as a PNG, where ImageFetcher and loadFromDisk
 * read it back, and reports a single overall result to completionListener.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ImageLoader {
    /**
     * Created with the no-argument Handler constructor, which binds it to the Looper of the
     * constructing thread, so the loader must be built on a thread that has one.
     */
    public Handler handler = null;
    public File cacheDir;
    /**
     * Keyed by full URL. Nothing in this class removes entries, so each loaded bitmap stays
     * referenced by its entry.
     */
    public Map<String, Entry> entries = null;

    /**
     * Only ImageFetcher reads this. When it is false, the disk lookup is skipped, but prefetch
     * still writes files to cacheDir.
     */
    public boolean cacheEnabled = true;

    //Listener event bitmap yüklendiğinde tetikleniyor
    public BitmapListener bitmapListener;
    //Listener event prefetch işlemi tamamlandığında tetikleniyor
    public CompletionListener completionListener;


    public ImageLoader() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    Entry entry = (Entry) msg.obj;
                    entry.loading = false;
                    Bitmap bitmap = entry.bitmap;
                    if (bitmap != null) {
                        if (bitmapListener != null) {
                            // The tag passed is the entry's current one, and display overwrites it
                            // on each call, so the listener gets the tag from the latest display
                            // call for that URL.
                            bitmapListener.onLoaded(bitmap, entry.tag);
                        }
                    } else {
                        if (bitmapListener != null) {
                            bitmapListener.onFailure();
                        }
                    }
                } catch (Exception ex) {
                    //bitmap yüklenirken bir hata oldu
                }
            }
        };

        // Synchronized because worker threads read the map while the caller's thread adds entries.
        entries = Collections.synchronizedMap(new HashMap<String, Entry>());
        bitmapListener = null;
    }

    public static class Entry {
        public Bitmap bitmap;
        public Object tag;
        /**
         * A boxed Boolean read by unboxing; it starts false and is set true only while a fetch for
         * this URL is pending.
         */
        public Boolean loading = false;
    }

    //Image fetch işlemi tamamlandığında tetikleniyor
    public static class BitmapListener {
        public void onLoaded(Bitmap bitmap, Object tag) {
            throw null;
        }

        public void onFailure() {

        }
    }
    //bitmap resources yüklendiğinde tetikleniyor
    public static class CompletionListener {
        public void onImagesLoaded() {
            throw null;
        }

        public void onFailure() {

        }
    }

    /**
     * The listener is called synchronously when a usable bitmap is already in memory, and later
     * through the handler when a fetch has to run.
     */
    public void display(String url, Object tag) {

        // First request for this URL: the entry is stored and marked loading before a new thread
        // is started for its fetch.
        if (!entries.containsKey(url)) {
            Entry entry = new Entry();
            entry.tag = tag;
            entries.put(url, entry);

            //first time web fetch if the bitmap doesn't exists
            entry.loading = true;
            ImageFetcher imageFetcher = new ImageFetcher(this, url);
            Thread thread = new Thread(imageFetcher);
            thread.start();
        } else {
            Entry entry = entries.get(url);
            Bitmap bitmap = entry.bitmap;
            entry.tag = tag;

            if (bitmap == null) {
                // A fetch is already pending, and its result will be delivered with the tag just
                // set, so no second thread is started.
                if (entry.loading) {
                    return;
                }

                // Reached after an earlier fetch finished with a null bitmap, so the URL is tried
                // again.
                entry.loading = true;
                ImageFetcher imageFetcher = new ImageFetcher(this, url);
                Thread thread = new Thread(imageFetcher);
                thread.start();
                return;
            }

            // A recycled bitmap can't be drawn, so it is dropped and display is called again. On
            // that pass the bitmap is null and loading is false, so a new fetch starts.
            if (bitmap.isRecycled()) {
                entry.bitmap = null;
                display(url, tag);
                return;
            }

            //bitmap listener yoksa callback cagrilmaz
            if (bitmapListener == null) {
                return;
            }
            bitmapListener.onLoaded(entry.bitmap, entry.tag);
        }
    }
    /**
     * Uses the same file naming as ImageFetcher but applies no age check. It returns null for a
     * missing, unreadable or undecodable file, or when the name is empty and resolves to the
     * directory.
     */
    public Bitmap loadFromDisk(String url) {
        try {
            int slash = url.lastIndexOf('/');
            String filename = url.substring(slash + 1);
            File file = new File(cacheDir,filename);
            if(!file.exists())
                throw new IOException();
            if(!file.canRead())
                throw new IOException();


            BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
            Bitmap bitmap = BitmapFactory.decodeStream(buf);
            buf.close();
            return bitmap;
        } catch (Exception ex) {
            return null;
        }
    }
    /**
     * Bitmap ikonlari toplu olarak arka planda indirir.
     */
    public void prefetch(String[] urlList) {
        // The list is wrapped in a String[][] so that the Object varargs of execute receive it as
        // params itself; doInBackground then unwraps params[0]. Passing urlList directly would
        // make each URL a separate parameter.
        new LoadTask().execute(new String[][]{urlList});
    }

    public class LoadTask extends AsyncTask {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        //urlList icindeki bitmap listesi indiriliyor
        @Override
        public Object doInBackground(Object[] params) {
            String[] urlList = ((String[][]) params)[0];
            try {
                boolean loaded = false;
                for (int i=0; i<urlList.length; ++i) {
                    String url = urlList[i];
                    // One success is enough to make loaded true: with three URLs where only one is
                    // cached or downloaded, the task still reports onImagesLoaded.
                    if (downloadImage(url))
                        loaded = true;
                }
                // The task yields false when no image was cached or something throws out of the loop.
                return loaded;
            } catch (Exception ex) {
                return false;
            }
        }

        /**
         * Returns true when the cached file is fresh or has just been written, and false when the
         * name is empty, the decode gives null or anything throws.
         */
        public final Boolean downloadImage(String url) {

            //14 * 24 * 60 * 60 * 1000
            final long TwoWeeks = 1209600000L;

            URL connectionUrl;
            HttpURLConnection connection;
            Bitmap bitmap;
            InputStream inputStream;

            int slash = url.lastIndexOf('/');
            String filename = url.substring(slash + 1);

            try {
                File file = new File(cacheDir,filename);

                if (filename.length() == 0) {
                    throw new IOException();
                }

                // There is no exists check: for a missing file lastModified returns 0, so the
                // difference is the whole current time, well above TwoWeeks, and the download goes
                // ahead.
                long modifyTime = file.lastModified();
                long currentTime = new Date().getTime();
                long differenceTime = currentTime - modifyTime;

                if (differenceTime <= TwoWeeks) {
                    // A fresh file counts as success without being read or decoded.
                    return true;
                }

                file.delete();

                connectionUrl = new URL(url);
                connection = (HttpURLConnection) connectionUrl.openConnection();
                connection.setDoInput(true);
                connection.connect();
                inputStream = connection.getInputStream();

                bitmap = BitmapFactory.decodeStream(inputStream);

                if (inputStream != null) {
                    inputStream.close();
                }

                //Bitmap Save to Local Cache ----------------------------------------------------
                if (bitmap != null) {

                    String imgName = url.substring(url.lastIndexOf('/') + 1);
                    File localFile = new File(cacheDir, imgName);

                    if (localFile.exists()) {
                        localFile.delete();
                    }

                    OutputStream fos = new FileOutputStream(localFile);
                    try {
                        // The image is re-encoded as PNG whatever its source format, under the
                        // URL's own name. The quality argument has no effect for PNG, and
                        // BitmapFactory decodes the file by its content, not by its extension.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                    return true;
                } else {
                    return false;
                }
            } catch (IOException ioe) {
                // String.valueOf turns a null exception message into the text "null" for the log.
                Log.d("ImageLoader", String.valueOf(ioe.getMessage()));
                return false;
            } catch (Exception ex) {
                return false;
            }
        }

        @Override
        public void onPostExecute(Object result) {
            // doInBackground returns a Boolean on every path, so the cast and unboxing succeed.
            // This method runs on the main thread after the task finishes.
            Boolean success = (Boolean)result;
            if (success) {
                if (completionListener != null) {
                    completionListener.onImagesLoaded();
                }
            } else {
                if (completionListener != null) {
                    completionListener.onFailure();
                }
            }
        }
    }
}
