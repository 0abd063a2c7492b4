/*
 * Publishes the ENABLED variant of a single feature as a static StormcrowVariant. The class has no
 * instance state.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidAlphaUpgrade {
  @JniGen
  public static final StormcrowVariant VENABLED = new StormcrowVariant("android_alpha_upgrade", "ENABLED");

  @Override
  public String toString() {
    return "StormcrowAndroidAlphaUpgrade{}";
  }
}
