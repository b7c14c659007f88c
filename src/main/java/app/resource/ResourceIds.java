/*
 * Two integer resource identifiers, both repeated with equal values in WallpaperResourceIds.
 */
package app.resource;

public final class ResourceIds {

  public static final int prefs = 0x7f0f0000;
  public static final int widget = 0x7f0f0002;
}
