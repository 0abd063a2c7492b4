/*
 * Publishes the ENABLED variant of one feature as a static StormcrowNoauthVariant. The class holds
 * no instance state.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidShowAnimatedSplashScreenNoauth {
  @JniGen
  public static final StormcrowNoauthVariant VENABLED = new StormcrowNoauthVariant("android_show_animated_splash_screen_noauth", "ENABLED");

  @Override
  public String toString() {
    return "StormcrowAndroidShowAnimatedSplashScreenNoauth{}";
  }
}
