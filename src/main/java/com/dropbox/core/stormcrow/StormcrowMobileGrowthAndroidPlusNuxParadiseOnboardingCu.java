/*
 * Exposes one static variant constant, V1. Its feature string extends the nux paradise onboarding
 * name with a cu suffix, making it a separate feature.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileGrowthAndroidPlusNuxParadiseOnboardingCu {
  @JniGen
  public static final StormcrowVariant VV1 =
        new StormcrowVariant("mobile_growth_android_plus_nux_paradise_onboarding_cu", "V1");

  @Override
  public String toString() {
    return "StormcrowMobileGrowthAndroidPlusNuxParadiseOnboardingCu{" +
        "}";
  }
}
