/*
 * Publishes the ENABLED variant of a single feature as a static StormcrowNoauthVariant. toString
 * is constant.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidDarkMode {
  @JniGen
  public static final StormcrowNoauthVariant VENABLED = new StormcrowNoauthVariant("android_dark_mode", "ENABLED");

  @Override
  public String toString() {
    return "StormcrowAndroidDarkMode{}";
  }
}
