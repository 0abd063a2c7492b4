/*
 * Publishes three StormcrowVariant constants that share one feature name, with the variant strings
 * ENABLED, CONTROL2 and ENABLED2. The class has no fields, so toString is fixed.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidSharingPromotion {
  @JniGen
  public static final StormcrowVariant VENABLED = new StormcrowVariant("android_sharing_promotion", "ENABLED");

  @JniGen
  public static final StormcrowVariant VCONTROL2 = new StormcrowVariant("android_sharing_promotion", "CONTROL2");

  @JniGen
  public static final StormcrowVariant VENABLED2 = new StormcrowVariant("android_sharing_promotion", "ENABLED2");

  @Override
  public String toString() {
    return "StormcrowAndroidSharingPromotion{}";
  }
}
