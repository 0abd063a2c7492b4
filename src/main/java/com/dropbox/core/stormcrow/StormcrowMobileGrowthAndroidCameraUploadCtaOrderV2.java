/*
 * Exposes one static variant constant pairing a feature name with its ENABLED variant.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileGrowthAndroidCameraUploadCtaOrderV2 {
  @JniGen
  public static final StormcrowVariant VENABLED =
        new StormcrowVariant("mobile_growth_android_camera_upload_cta_order_v2", "ENABLED");

  @Override
  public String toString() {
    // Fixed text, since instances carry no fields to print.
    return "StormcrowMobileGrowthAndroidCameraUploadCtaOrderV2{" +
        "}";
  }
}
