/*
 * Exposes one static variant constant, V1, for the expedited_dl feature string. That string is
 * kept apart from the other onboarding feature strings.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileGrowthAndroidPlusNuxParadiseOnboardingExpeditedDl {
  @JniGen
  public static final StormcrowVariant VV1 =
        new StormcrowVariant("mobile_growth_android_plus_nux_paradise_onboarding_expedited_dl", "V1");

  @Override
  public String toString() {
    return "StormcrowMobileGrowthAndroidPlusNuxParadiseOnboardingExpeditedDl{" +
        "}";
  }
}
