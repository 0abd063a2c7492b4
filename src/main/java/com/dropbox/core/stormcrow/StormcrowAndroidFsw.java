/*
 * Publishes the ENABLED variant of one feature as a static StormcrowVariant. toString is constant.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidFsw {
  @JniGen
  public static final StormcrowVariant VENABLED = new StormcrowVariant("android_fsw", "ENABLED");

  @Override
  public String toString() {
    return "StormcrowAndroidFsw{}";
  }
}
