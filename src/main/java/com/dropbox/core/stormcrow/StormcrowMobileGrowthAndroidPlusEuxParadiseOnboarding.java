/*
 * Exposes three static variant constants, V1 to V3, all built from one feature name string. The
 * class adds nothing beyond these shared final references.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileGrowthAndroidPlusEuxParadiseOnboarding {
  @JniGen
  public static final StormcrowVariant VV1 =
        new StormcrowVariant("mobile_growth_android_plus_eux_paradise_onboarding", "V1");

  @JniGen
  public static final StormcrowVariant VV2 =
        new StormcrowVariant("mobile_growth_android_plus_eux_paradise_onboarding", "V2");

  @JniGen
  public static final StormcrowVariant VV3 =
        new StormcrowVariant("mobile_growth_android_plus_eux_paradise_onboarding", "V3");

  @Override
  public String toString() {
    // Returns the same literal for every instance, since no field varies.
    return "StormcrowMobileGrowthAndroidPlusEuxParadiseOnboarding{" +
        "}";
  }
}
