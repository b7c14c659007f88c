package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for the AndroidX AppCompat library: its button, a plain Button here. */
public class AppCompatButton extends Button {
    /**
     * Reads no AppCompat tint attributes.
     */
    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
