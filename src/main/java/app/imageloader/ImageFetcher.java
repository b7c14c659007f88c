/*
 * Loads one image for an ImageLoader on its own thread. It first tries a file in the owner's cache
 * directory, named after the last path segment of the URL, and if that fails it downloads the
 * image over HTTP and decodes it. Whichever way it ends, it writes the bitmap (or null) into the
 * owner's Entry for that URL, clears the loading flag and posts the entry to owner.handler, which
 * calls the listeners. It relies on display having put the entry into owner.entries before the
 * thread starts. A downloaded bitmap is not written to disk by this class.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

public class ImageFetcher implements Runnable {
    /**
     * The loader whose entries, cacheDir, cacheEnabled flag and handler this fetcher reads and
     * updates from its worker thread.
     */
    public final ImageLoader owner;
    /**
     * The full URL, used both as the key into owner.entries and as the source of the cache file
     * name.
     */
    public final String url;

    public ImageFetcher(ImageLoader owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    /**
     * Each path ends by setting the entry's bitmap and clearing loading before posting the entry,
     * so the callbacks run on the handler's thread, not on this one.
     */
    @Override
    public void run() {

        //14 * 24 * 60 * 60 * 1000
        final long TwoWeeks = 1209600000L;

        int slash = url.lastIndexOf('/');
        // The cache name is whatever follows the last '/', so img/a.png gives a.png. A URL with no
        // '/' gives the whole string (-1 + 1 = 0), and URLs with the same last segment share one
        // cache file.
        String filename = url.substring(slash + 1);

        File file = null;

        // Each throw in this block only means the cache can't be used, and control falls through
        // to the download below.
        try {
            // With the cache disabled the image is always downloaded.
            if (!owner.cacheEnabled)
                throw new IOException();
            file = new File(owner.cacheDir,filename);
            if(!file.exists())
                throw new IOException();
            if(!file.canRead())
                throw new IOException();

            // With an empty name, new File(cacheDir, "") names the cache directory itself, which
            // can pass the exists and readable checks, so reading it must be refused here.
            if (filename.length() == 0){
                throw new IOException();
            }

            long modifyTime = file.lastModified();
            long currentTime = new Date().getTime();
            // For example, a file last modified 15 days ago gives a difference above TwoWeeks and
            // is deleted. A modification time in the future gives a negative difference and the
            // file is still used.
            long differenceTime = currentTime - modifyTime;

            if (differenceTime <= TwoWeeks) {
                //Cache'de var ise disk'den al ekrana bas
                BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
                // decodeStream returns null for data it cannot decode. That null is posted as a
                // failure and the network is not tried.
                Bitmap bitmap = BitmapFactory.decodeStream(buf);
                buf.close();

                ImageLoader.Entry entry = owner.entries.get(url);
                entry.bitmap = bitmap;
                entry.loading = false;
                Message msg = new Message();
                msg.obj = entry;
                owner.handler.sendMessage(msg);
                return;
            }
            // The stale file is removed before downloading; the result of delete is ignored.
            file.delete();
        } catch (IOException ioe) {
            //not usable from the cache, download it instead
        }

        //URL ready and network connection
        Bitmap bitmap;
        try {
            URL connectionUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) connectionUrl.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);

            if (inputStream != null) {
                inputStream.close();
            }


            if (bitmap != null) {
                ImageLoader.Entry entry = owner.entries.get(url);
                entry.bitmap = bitmap;
                entry.loading = false;
                Message msg = new Message();
                msg.obj = entry;
                owner.handler.sendMessage(msg);
            } else {
                // A null decode is turned into an exception so it takes the same failure path as a
                // network or I/O error.
                throw new Exception();
            }

        } catch (Exception ex) {
            // Failure path: the entry gets a null bitmap, which the handler reports through
            // onFailure.
            ImageLoader.Entry entry = owner.entries.get(url);
            entry.bitmap = null;
            entry.loading = false;
            Message msg = new Message();
            msg.obj = entry;
            owner.handler.sendMessage(msg);
        }
    }
}
