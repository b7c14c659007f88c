/*
 * Int view ids. app_wall is the launcher view whose click opens the ad wall; the rest are plain
 * constants.
 */
package app.lib.core.wallpaper.res;

public final class IdRes {

    public static final int set_wallpaper = 0x7f080000;
    public static final int app_wall = 0x7f080001;
    public static final int share_app = 0x7f080002;
    public static final int apps_developer = 0x7f080003;
    public static final int settings = 0x7f080004;
    public static final int adView = 0x7f080005;
}
