/*
 * String resource ids. ad_feed is read with getString and used as the ad feed's address.
 */
package app.resource;

public final class StringRes {

  public static final int app_name = 0x7f0e0000;
  public static final int ad_feed = 0x7f0e0001;
}
