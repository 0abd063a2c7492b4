/*
 * Publishes the ENABLED variant of one feature as a shared StormcrowVariant constant. toString is
 * fixed because instances hold no state.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidAccountAvatar {
  @JniGen
  public static final StormcrowVariant VENABLED = new StormcrowVariant("android_account_avatar", "ENABLED");

  @Override
  public String toString() {
    return "StormcrowAndroidAccountAvatar{}";
  }
}
