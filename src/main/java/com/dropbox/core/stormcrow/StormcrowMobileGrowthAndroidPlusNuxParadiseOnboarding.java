/*
 * Exposes three static variant constants, V1 to V3, under one feature string. That string differs
 * from the eux onboarding one by a single word, so the two are separate features.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileGrowthAndroidPlusNuxParadiseOnboarding {
  @JniGen
  public static final StormcrowVariant VV1 =
        new StormcrowVariant("mobile_growth_android_plus_nux_paradise_onboarding", "V1");

  @JniGen
  public static final StormcrowVariant VV2 =
        new StormcrowVariant("mobile_growth_android_plus_nux_paradise_onboarding", "V2");

  @JniGen
  public static final StormcrowVariant VV3 =
        new StormcrowVariant("mobile_growth_android_plus_nux_paradise_onboarding", "V3");

  @Override
  public String toString() {
    // Same literal for every instance, since no field varies.
    return "StormcrowMobileGrowthAndroidPlusNuxParadiseOnboarding{" +
        "}";
  }
}
