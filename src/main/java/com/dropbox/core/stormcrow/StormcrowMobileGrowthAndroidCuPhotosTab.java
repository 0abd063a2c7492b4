/*
 * Exposes one static variant constant whose variant name is V1 under the photos tab feature
 * string.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileGrowthAndroidCuPhotosTab {
  @JniGen
  public static final StormcrowVariant VV1 =
        new StormcrowVariant("mobile_growth_android_cu_photos_tab", "V1");

  @Override
  public String toString() {
    return "StormcrowMobileGrowthAndroidCuPhotosTab{" +
        "}";
  }
}
