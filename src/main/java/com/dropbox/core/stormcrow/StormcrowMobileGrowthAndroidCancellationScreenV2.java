/*
 * Exposes two static variant constants, CONTROL and ON. Both share one feature name string, so
 * each names a different arm of the same feature.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileGrowthAndroidCancellationScreenV2 {
  @JniGen
  public static final StormcrowVariant VCONTROL =
        new StormcrowVariant("mobile_growth_android_cancellation_screen_v2", "CONTROL");

  @JniGen
  public static final StormcrowVariant VON =
        new StormcrowVariant("mobile_growth_android_cancellation_screen_v2", "ON");

  @Override
  public String toString() {
    // Constant text with no instance state.
    return "StormcrowMobileGrowthAndroidCancellationScreenV2{" +
        "}";
  }
}
