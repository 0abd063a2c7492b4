/*
 * Publishes three StormcrowVariant constants for one feature name: ENABLED, CONTROL and OFF. Only
 * the variant string differs between them, and toString returns a constant because instances hold
 * no state.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidShareAndCopyLink {
  @JniGen
  public static final StormcrowVariant VENABLED = new StormcrowVariant("android_share_and_copy_link", "ENABLED");

  @JniGen
  public static final StormcrowVariant VCONTROL = new StormcrowVariant("android_share_and_copy_link", "CONTROL");

  @JniGen
  public static final StormcrowVariant VOFF = new StormcrowVariant("android_share_and_copy_link", "OFF");

  @Override
  public String toString() {
    return "StormcrowAndroidShareAndCopyLink{}";
  }
}
