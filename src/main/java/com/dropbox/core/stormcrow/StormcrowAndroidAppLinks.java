/*
 * Publishes the ENABLED variant of one feature as a static StormcrowNoauthVariant. toString
 * returns a constant.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidAppLinks {
  @JniGen
  public static final StormcrowNoauthVariant VENABLED = new StormcrowNoauthVariant("android_app_links", "ENABLED");

  @Override
  public String toString() {
    return "StormcrowAndroidAppLinks{}";
  }
}
