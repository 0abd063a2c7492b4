/*
 * Publishes the V1 variant of one feature as a static StormcrowVariant. toString is a fixed
 * string.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidOverquotaExperience {
  @JniGen
  public static final StormcrowVariant VV1 = new StormcrowVariant("android_overquota_experience", "V1");

  @Override
  public String toString() {
    return "StormcrowAndroidOverquotaExperience{}";
  }
}
