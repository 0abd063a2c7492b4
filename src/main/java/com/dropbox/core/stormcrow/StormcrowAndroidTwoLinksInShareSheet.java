/*
 * Publishes the ENABLED variant of a single feature as a static StormcrowVariant. toString returns
 * a fixed string.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidTwoLinksInShareSheet {
  @JniGen
  public static final StormcrowVariant VENABLED = new StormcrowVariant("android_two_links_in_share_sheet", "ENABLED");

  @Override
  public String toString() {
    return "StormcrowAndroidTwoLinksInShareSheet{}";
  }
}
