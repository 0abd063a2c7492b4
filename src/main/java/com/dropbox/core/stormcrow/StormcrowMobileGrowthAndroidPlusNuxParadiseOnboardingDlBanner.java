/*
 * Exposes one static variant constant, V1, under its own feature string ending in dl_banner. It is
 * separate from the plain onboarding feature string.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileGrowthAndroidPlusNuxParadiseOnboardingDlBanner {
  @JniGen
  public static final StormcrowVariant VV1 =
        new StormcrowVariant("mobile_growth_android_plus_nux_paradise_onboarding_dl_banner", "V1");

  @Override
  public String toString() {
    return "StormcrowMobileGrowthAndroidPlusNuxParadiseOnboardingDlBanner{" +
        "}";
  }
}
