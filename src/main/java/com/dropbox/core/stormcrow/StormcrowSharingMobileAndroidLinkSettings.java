/*
 * Exposes one static variant constant pairing the link settings feature name with ENABLED.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowSharingMobileAndroidLinkSettings {
  @JniGen
  public static final StormcrowVariant VENABLED =
        new StormcrowVariant("sharing_mobile_android_link_settings", "ENABLED");

  @Override
  public String toString() {
    // Literal, because the class has no instance state.
    return "StormcrowSharingMobileAndroidLinkSettings{" +
        "}";
  }
}
