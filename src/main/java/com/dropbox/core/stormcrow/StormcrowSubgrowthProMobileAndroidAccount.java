/*
 * Exposes four static variant constants, CONTROL, V1, V2 and SATURN. All are built from one
 * account feature name, and each names a different variant string of it.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowSubgrowthProMobileAndroidAccount {
  @JniGen
  public static final StormcrowVariant VCONTROL =
        new StormcrowVariant("subgrowth_pro_mobile_android_account", "CONTROL");

  @JniGen
  public static final StormcrowVariant VV1 =
        new StormcrowVariant("subgrowth_pro_mobile_android_account", "V1");

  @JniGen
  public static final StormcrowVariant VV2 =
        new StormcrowVariant("subgrowth_pro_mobile_android_account", "V2");

  /**
   * SATURN is kept as written, without the V-number pattern its siblings use.
   */
  @JniGen
  public static final StormcrowVariant VSATURN =
        new StormcrowVariant("subgrowth_pro_mobile_android_account", "SATURN");

  @Override
  public String toString() {
    return "StormcrowSubgrowthProMobileAndroidAccount{" +
        "}";
  }
}
