/*
 * Exposes four static no-auth variant constants, V1, V2, V3 and V5. All are built from the same
 * feature name, so each names one arm of that feature. They use StormcrowNoauthVariant rather than
 * StormcrowVariant.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileGrowthAndroidDesktopOnboarding {
  @JniGen
  public static final StormcrowNoauthVariant VV1 =
        new StormcrowNoauthVariant("mobile_growth_android_desktop_onboarding", "V1");

  @JniGen
  public static final StormcrowNoauthVariant VV2 =
        new StormcrowNoauthVariant("mobile_growth_android_desktop_onboarding", "V2");

  @JniGen
  public static final StormcrowNoauthVariant VV3 =
        new StormcrowNoauthVariant("mobile_growth_android_desktop_onboarding", "V3");

  @JniGen
  public static final StormcrowNoauthVariant VV5 =
        new StormcrowNoauthVariant("mobile_growth_android_desktop_onboarding", "V5");

  @Override
  public String toString() {
    // Fixed text that names none of the four constants.
    return "StormcrowMobileGrowthAndroidDesktopOnboarding{" +
        "}";
  }
}
