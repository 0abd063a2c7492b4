/*
 * Publishes the DISABLED variant of one feature as a shared StormcrowVariant constant. The class
 * holds no instance state.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidForceLinkComputerForCu {
  @JniGen
  public static final StormcrowVariant VDISABLED = new StormcrowVariant("android_force_link_computer_for_cu", "DISABLED");

  @Override
  public String toString() {
    return "StormcrowAndroidForceLinkComputerForCu{}";
  }
}
