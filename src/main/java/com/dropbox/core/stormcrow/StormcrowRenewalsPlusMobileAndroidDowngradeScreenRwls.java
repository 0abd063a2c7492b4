/*
 * Exposes two static variant constants, CONTROL and V1, that share one downgrade screen feature
 * name. They are two arms of one feature.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowRenewalsPlusMobileAndroidDowngradeScreenRwls {
  @JniGen
  public static final StormcrowVariant VCONTROL =
        new StormcrowVariant("renewals_plus_mobile_android_downgrade_screen_rwls", "CONTROL");

  @JniGen
  public static final StormcrowVariant VV1 =
        new StormcrowVariant("renewals_plus_mobile_android_downgrade_screen_rwls", "V1");

  @Override
  public String toString() {
    // Constant label only.
    return "StormcrowRenewalsPlusMobileAndroidDowngradeScreenRwls{" +
        "}";
  }
}
