/*
 * Publishes the ENABLED and DISABLED variants of one feature as two StormcrowVariant constants
 * with the same feature name. The class keeps no instance state.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidPresenceTransmitter {
  @JniGen
  public static final StormcrowVariant VENABLED = new StormcrowVariant("android_presence_transmitter", "ENABLED");

  @JniGen
  public static final StormcrowVariant VDISABLED = new StormcrowVariant("android_presence_transmitter", "DISABLED");

  @Override
  public String toString() {
    return "StormcrowAndroidPresenceTransmitter{}";
  }
}
