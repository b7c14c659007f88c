package androidx.appcompat.app;

import android.app.Activity;

/** Stand-in for the AndroidX AppCompat library: its activity, a plain Activity here. */
public class AppCompatActivity extends Activity {
}
