/*
 * Exposes one static variant constant pairing the cancellation screen feature name with DISABLED.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileGrowthAndroidCancellationScreen {
  @JniGen
  public static final StormcrowVariant VDISABLED =
        new StormcrowVariant("mobile_growth_android_cancellation_screen", "DISABLED");

  @Override
  public String toString() {
    // Always this literal, because the class has only static fields.
    return "StormcrowMobileGrowthAndroidCancellationScreen{" +
        "}";
  }
}
