/*
 * Int view ids looked up with findViewById: the ad wall's list, its close button, and the parts of
 * a row.
 */
package app.lib.core.ads;

public final class IdRes {

    public static final int close_btn = 0x7f080008;
    public static final int ad_list = 0x7f080009;
    public static final int ad_image = 0x7f08000a;
    public static final int title = 0x7f08000b;
    public static final int icon = 0x7f08000c;
}
