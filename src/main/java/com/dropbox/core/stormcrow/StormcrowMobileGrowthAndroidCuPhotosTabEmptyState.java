/*
 * Exposes one static variant constant naming the empty state feature with variant ON.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileGrowthAndroidCuPhotosTabEmptyState {
  @JniGen
  public static final StormcrowVariant VON =
        new StormcrowVariant("mobile_growth_android_cu_photos_tab_empty_state", "ON");

  @Override
  public String toString() {
    // Fixed label, as there is nothing per instance to show.
    return "StormcrowMobileGrowthAndroidCuPhotosTabEmptyState{" +
        "}";
  }
}
