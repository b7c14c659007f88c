/*
 * Uses the shared launcher behaviour unchanged for the hexagon wallpaper.
 */
package name.zuy.android.lw.hexagon;

import name.zuy.android.lw.engine.MainLauncher;

public class Launcher extends MainLauncher {

}
