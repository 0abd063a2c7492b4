/*
 * Publishes the ENABLED variant of one feature as a static StormcrowVariant. toString is fixed.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidMsl {
  @JniGen
  public static final StormcrowVariant VENABLED = new StormcrowVariant("android_msl", "ENABLED");

  @Override
  public String toString() {
    return "StormcrowAndroidMsl{}";
  }
}
