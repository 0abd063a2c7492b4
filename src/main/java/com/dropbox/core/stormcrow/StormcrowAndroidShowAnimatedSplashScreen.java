/*
 * Publishes the ENABLED variant of a single feature as a shared StormcrowVariant constant.
 * toString is constant.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidShowAnimatedSplashScreen {
  @JniGen
  public static final StormcrowVariant VENABLED = new StormcrowVariant("android_show_animated_splash_screen", "ENABLED");

  @Override
  public String toString() {
    return "StormcrowAndroidShowAnimatedSplashScreen{}";
  }
}
