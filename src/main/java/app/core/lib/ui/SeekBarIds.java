/*
 * Four consecutive int constants, one per name, with no other state or behaviour.
 */
package app.core.lib.ui;

public final class SeekBarIds {

    public static final int seekBarPrefValue = 0x7f08000d;
    public static final int seekBarPrefUnitsLeft = 0x7f08000e;
    public static final int seekBarPrefUnitsRight = 0x7f08000f;
    public static final int seekBarPrefBarContainer = 0x7f080010;
}
