/*
 * Exposes one static no-auth variant constant with variant ENABLED for the sia feature string.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileGrowthAndroidSia {
  @JniGen
  public static final StormcrowNoauthVariant VENABLED =
        new StormcrowNoauthVariant("mobile_growth_android_sia", "ENABLED");

  @Override
  public String toString() {
    // Literal, because there are no instance fields.
    return "StormcrowMobileGrowthAndroidSia{" +
        "}";
  }
}
