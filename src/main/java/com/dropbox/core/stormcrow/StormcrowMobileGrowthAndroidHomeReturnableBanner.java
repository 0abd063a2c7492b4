/*
 * Exposes two static variant constants, V1 and V2. They share the returnable banner feature name,
 * and each names one variant of it.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileGrowthAndroidHomeReturnableBanner {
  @JniGen
  public static final StormcrowVariant VV1 =
        new StormcrowVariant("mobile_growth_android_home_returnable_banner", "V1");

  @JniGen
  public static final StormcrowVariant VV2 =
        new StormcrowVariant("mobile_growth_android_home_returnable_banner", "V2");

  @Override
  public String toString() {
    // Fixed text with no per-instance data.
    return "StormcrowMobileGrowthAndroidHomeReturnableBanner{" +
        "}";
  }
}
