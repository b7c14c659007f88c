/*
 * Holds a single int constant, with no other state or behaviour.
 */
package app.core.lib.ui;

public final class PreferenceLayouts {

    public static final int seek_bar_preference = 0x7f0a0037;
}
