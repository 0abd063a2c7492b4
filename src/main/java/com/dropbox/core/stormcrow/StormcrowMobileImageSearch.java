/*
 * Exposes one static variant constant pairing the image search feature name with ENABLED.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileImageSearch {
  @JniGen
  public static final StormcrowVariant VENABLED =
        new StormcrowVariant("mobile_image_search", "ENABLED");

  @Override
  public String toString() {
    // Fixed label text.
    return "StormcrowMobileImageSearch{" +
        "}";
  }
}
