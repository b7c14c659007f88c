package name.zuy.android.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdHandler extends Activity {

    public WebView webView;
    /**
     * Shared with the WebViewClient, which dismisses it before finishing.
     */
    public ProgressDialog progressDialog;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The target address comes only from the "url" extra of the launching intent.
        String url = intent.getStringExtra("url");
        
        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(true);
            progressDialog.show();
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
    
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
            
            // Kept in a field so onDestroy can destroy it.
            webView = new WebView(getApplicationContext());
            webView.getSettings().setJavaScriptEnabled(true);
    
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Only these two prefixes leave the WebView; every other navigation returns
                    // false below and loads in place.
                    if (url.startsWith("market://") || url.startsWith("https://play.google.com/")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // If no app handles the store link, returning false lets the WebView
                            // try to load it itself.
                            return false;
                        }
                        // The activity closes only after the outside app has started; returning
                        // true stops the WebView from loading the URL too.
                        try {
                            progressDialog.dismiss();
                            finish();
                            return true;
                        } catch (Exception e) {
                            return false;
                        }
                    }
    
                    return false;
                }
            });
    
            webView.loadUrl(url);

        }
        catch (Exception ex) {}
        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Either object can be null if onCreate failed early; any exception here is ignored.
        try {
            if (progressDialog != null)
                progressDialog.dismiss();
            if (webView != null)
                webView.destroy();
        }
        catch (Exception ex) {

        }
    }
    
}
