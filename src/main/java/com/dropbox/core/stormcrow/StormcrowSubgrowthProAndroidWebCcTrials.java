/*
 * Exposes two static no-auth variant constants, CONTROL and V1, sharing the web cc trials feature
 * name. They are built with StormcrowNoauthVariant, not StormcrowVariant.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowSubgrowthProAndroidWebCcTrials {
  @JniGen
  public static final StormcrowNoauthVariant VCONTROL =
        new StormcrowNoauthVariant("subgrowth_pro_android_web_cc_trials", "CONTROL");

  @JniGen
  public static final StormcrowNoauthVariant VV1 =
        new StormcrowNoauthVariant("subgrowth_pro_android_web_cc_trials", "V1");

  @Override
  public String toString() {
    // Fixed text only.
    return "StormcrowSubgrowthProAndroidWebCcTrials{" +
        "}";
  }
}
