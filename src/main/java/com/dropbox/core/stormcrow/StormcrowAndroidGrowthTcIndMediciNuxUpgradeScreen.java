/*
 * Publishes three StormcrowNoauthVariant constants for the same feature name, labelled V1, V2 and
 * V3. Only the variant string differs between them. Instances carry no state, so toString is a
 * fixed string.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidGrowthTcIndMediciNuxUpgradeScreen {
  @JniGen
  public static final StormcrowNoauthVariant VV1 = new StormcrowNoauthVariant("android_growth_tc_ind_medici_nux_upgrade_screen", "V1");

  @JniGen
  public static final StormcrowNoauthVariant VV2 = new StormcrowNoauthVariant("android_growth_tc_ind_medici_nux_upgrade_screen", "V2");

  @JniGen
  public static final StormcrowNoauthVariant VV3 = new StormcrowNoauthVariant("android_growth_tc_ind_medici_nux_upgrade_screen", "V3");

  @Override
  public String toString() {
    return "StormcrowAndroidGrowthTcIndMediciNuxUpgradeScreen{}";
  }
}
