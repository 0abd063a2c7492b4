/*
 * Exposes one static no-auth variant constant, V1, for the EU sign-in upgrade screen feature
 * string.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileGrowthAndroidEuSignInUpgradeScreen {
  @JniGen
  public static final StormcrowNoauthVariant VV1 =
        new StormcrowNoauthVariant("mobile_growth_android_eu_sign_in_upgrade_screen", "V1");

  @Override
  public String toString() {
    // Literal label, because the class has no instance fields.
    return "StormcrowMobileGrowthAndroidEuSignInUpgradeScreen{" +
        "}";
  }
}
