/*
 * Shows an integer preference as a seek bar with a value label and optional unit texts on either
 * side. The bar runs from 0 to max minus min, while mProgress and the persisted value hold the
 * real value, so each conversion adds or subtracts _min. Attributes are read once at construction,
 * where the single SeekBar is also built. onBindView moves that bar into each freshly bound row,
 * and updateViews refreshes the labels. User moves go through onProgressChanged, which snaps,
 * clamps, asks the change listener and persists.
 */
package name.zuy.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.core.lib.ui.PreferenceLayouts;
import app.core.lib.ui.SeekBarIds;

public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {

    public final String tag = SeekBarPreference.class.getName();

    private static final String android_ns = "http://schemas.android.com/apk/res/android";
    /**
     * Namespace of the custom attributes min, units, unitsLeft, unitsRight and interval; max is
     * read from the Android namespace instead.
     */
    private static final String name_namespace = "http://apps.example";

    private final int _max_default = 100;
    public int _min, _interval = 1;
    /**
     * The real stored value, not the bar position; the bar shows mProgress minus _min.
     */
    public int mProgress;
    /**
     * Only the one-argument constructor keeps this 10; the others replace it with the max
     * attribute or 100.
     */
    public int _max = 10;
    public String _unitsLeft = "";
    public String _unitsRight = "";
    public SeekBar _seekBar;

    public TextView _valueTextView;

    public SeekBarPreference(final Context context) {
        super(context);
    }


    public SeekBarPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public SeekBarPreference(final Context context, final AttributeSet attrs, final int defStyle, final int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        readAttributes(context, attrs);
    }

    public SeekBarPreference(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    public final void readAttributes(final Context context, final AttributeSet attrs) {
        _max = attrs.getAttributeIntValue(android_ns, "max", _max_default);
        _min = attrs.getAttributeIntValue(name_namespace, "min", 0);

        String unitsLeft = attrs.getAttributeValue(name_namespace, "unitsLeft");
        if (unitsLeft == null)
            unitsLeft = "";

        _unitsLeft = unitsLeft;

        String units = attrs.getAttributeValue(name_namespace, "units");
        if (units == null)
            units = "";

        String unitsRight = attrs.getAttributeValue(name_namespace, "unitsRight");
        // A missing unitsRight falls back to units, and then to the empty string.
        if (unitsRight == null)
            unitsRight = units;

        _unitsRight = unitsRight;

        try {
            final String newInterval = attrs.getAttributeValue(name_namespace, "interval");
            // A non-numeric value is logged and leaves the interval at 1.
            if (newInterval != null)
                _interval = Integer.parseInt(newInterval);
        } catch (Exception e) {
            Log.e(tag, "Invalid interval value", e);
        }

        // The bar is built with the same attributes so XML styling reaches it; with min 10 and max
        // 50, it spans 0 to 40.
        _seekBar = new SeekBar(context, attrs);
        _seekBar.setMax(_max - _min);
        _seekBar.setOnSeekBarChangeListener(this);

        setWidgetLayoutResource(PreferenceLayouts.seek_bar_preference);
    }

    public void updateViews(final View view) {
        try {
            _valueTextView = (TextView)view.findViewById(SeekBarIds.seekBarPrefValue);
            _valueTextView.setText(String.valueOf(mProgress));
            _valueTextView.setMinimumWidth(30);
            // Converts the real value to a bar position; for example, value 30 with min 10 sets
            // the bar to 20.
            _seekBar.setProgress(mProgress - _min);

            final TextView unitsRight = (TextView)view.findViewById(SeekBarIds.seekBarPrefUnitsRight);
            unitsRight.setText(_unitsRight);

            final TextView unitsLeft = (TextView)view.findViewById(SeekBarIds.seekBarPrefUnitsLeft);
            unitsLeft.setText(_unitsLeft);
        } catch (final Exception e) {
            Log.e(tag, "Error updating seek bar preference", e);
        }
    }

    @Override
    public void onBindView(final View view) {
        super.onBindView(view);

        try {
            final ViewParent oldContainer = _seekBar.getParent();
            final ViewGroup newContainer = (ViewGroup)view.findViewById(SeekBarIds.seekBarPrefBarContainer);

            // The bar is created once but the row is rebound into new views, and a View can have
            // only one parent, so the bar is detached from the old container before being added
            // here.
            if (oldContainer != newContainer) {
                // remove the seekbar from the old view
                if (oldContainer != null) {
                    ((ViewGroup)oldContainer).removeView(_seekBar);
                }
                // remove the existing seekbar (there may not be one) and add ours
                newContainer.removeAllViews();
                newContainer.addView(_seekBar, ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } catch (final Exception e) {
            Log.e(tag, "Error binding view: " + e.toString());
        }

        updateViews(view);

        if (view != null && !view.isEnabled() && _seekBar != null)
            _seekBar.setEnabled(false);
    }

    public View onCreateView(final ViewGroup parent) {
        final View view = super.onCreateView(parent);

        final LinearLayout layout = (LinearLayout)view;
        // Vertical orientation puts the widget area holding the seek bar below the title instead
        // of beside it.
        layout.setOrientation(LinearLayout.VERTICAL);
        return view;
    }

    public void onDependencyChanged(final Preference dependency,
                                    final boolean disableDependent) {
        super.onDependencyChanged(dependency, disableDependent);

        // disable movement of the seek bar while the dependency disables this preference
        if (_seekBar != null)
            _seekBar.setEnabled(!disableDependent);
    }

    @Override
    public Object onGetDefaultValue(final TypedArray ta, final int index) {
        // Falls back to 50 when the attribute holds no value.
        final int defaultValue = ta.getInt(index, 50);
        return defaultValue;
    }

    public void onProgressChanged(final SeekBar seek, int newValue, final boolean fromTouch) {
        // Snaps the value to the nearest multiple of _interval, then clamps it to the range. With
        // interval 5, the value 23 becomes round(4.6) * 5 = 25.
        newValue += _min;
        if (_interval != 1 && newValue % _interval != 0)
            newValue = Math.round(((float)newValue) / _interval) * _interval;
        // Clamping runs after snapping because rounding can step past an end: with max 10 and
        // interval 4, value 10 becomes round(2.5) * 4 = 12, which is clamped back to 10.
        if (newValue > _max)
            newValue = _max;
        else if (newValue < _min)
            newValue = _min;

        // change rejected, revert to the previous value
        if (!callChangeListener(newValue)) {
            // Puts the bar back on the stored value, converted to a bar position.
            seek.setProgress(mProgress - _min);
            return;
        }

        // change accepted, store it
        mProgress = newValue;
        _valueTextView.setText(String.valueOf(newValue));
        persistInt(newValue);
    }

    @Override
    public void onSetInitialValue(final boolean restore, final Object defaultValue) {
        int temp;
        if (restore) {
            // Restores the saved value, keeping the current mProgress when nothing is saved.
            temp = getPersistedInt(mProgress);
        } else {
            temp = 0;
            try {
                // A default that is not an Integer leaves 0, which is then persisted like any
                // other default.
                temp = (Integer)defaultValue;
            } catch (final Exception e) {
                Log.e(tag, "Invalid default value: " + defaultValue.toString());
            }
            persistInt(temp);
        }
        mProgress = temp;
    }

    public void onStartTrackingTouch(final SeekBar seek) {

    }

    public void onStopTrackingTouch(final SeekBar seek) {
        // Triggers a rebind once the drag ends, so the bound row is refreshed from mProgress.
        notifyChanged();
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        if (_seekBar != null)
            _seekBar.setEnabled(enabled);
    }
}
