/*
 * Exposes two static variant constants, V1 and V2, that share the side upsell feature name.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileGrowthAndroidSideUpsell {
  @JniGen
  public static final StormcrowVariant VV1 =
        new StormcrowVariant("mobile_growth_android_side_upsell", "V1");

  @JniGen
  public static final StormcrowVariant VV2 =
        new StormcrowVariant("mobile_growth_android_side_upsell", "V2");

  @Override
  public String toString() {
    // Constant text, independent of either variant constant.
    return "StormcrowMobileGrowthAndroidSideUpsell{" +
        "}";
  }
}
