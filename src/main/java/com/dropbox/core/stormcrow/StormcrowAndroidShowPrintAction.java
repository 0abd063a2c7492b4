/*
 * Publishes the ENABLED variant of one feature as a shared StormcrowVariant constant. toString is
 * constant.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidShowPrintAction {
  @JniGen
  public static final StormcrowVariant VENABLED = new StormcrowVariant("android_show_print_action", "ENABLED");

  @Override
  public String toString() {
    return "StormcrowAndroidShowPrintAction{}";
  }
}
