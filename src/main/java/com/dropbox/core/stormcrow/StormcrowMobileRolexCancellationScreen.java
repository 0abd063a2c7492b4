/*
 * Exposes four static variant constants, MCONTROL, MON, MV1 and OFF. Each pairs the same
 * cancellation screen feature name with a different variant string. Each field name is its variant
 * string prefixed with V.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileRolexCancellationScreen {
  @JniGen
  public static final StormcrowVariant VMCONTROL =
        new StormcrowVariant("mobile_rolex_cancellation_screen", "MCONTROL");

  @JniGen
  public static final StormcrowVariant VMON =
        new StormcrowVariant("mobile_rolex_cancellation_screen", "MON");

  @JniGen
  public static final StormcrowVariant VMV1 =
        new StormcrowVariant("mobile_rolex_cancellation_screen", "MV1");

  @JniGen
  public static final StormcrowVariant VOFF =
        new StormcrowVariant("mobile_rolex_cancellation_screen", "OFF");

  @Override
  public String toString() {
    // Fixed text, with no fields.
    return "StormcrowMobileRolexCancellationScreen{" +
        "}";
  }
}
