/*
 * Publishes the DISABLED variant of one feature as a static StormcrowNoauthVariant. The class has
 * no instance state to print.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidDefunctUserJanitor {
  @JniGen
  public static final StormcrowNoauthVariant VDISABLED = new StormcrowNoauthVariant("android_defunct_user_janitor", "DISABLED");

  @Override
  public String toString() {
    return "StormcrowAndroidDefunctUserJanitor{}";
  }
}
