/*
 * Publishes the ENABLED variant of one feature as a shared StormcrowNoauthVariant constant. The
 * class holds no instance fields.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidCreateFileShortcut {
  @JniGen
  public static final StormcrowNoauthVariant VENABLED = new StormcrowNoauthVariant("android_create_file_shortcut", "ENABLED");

  @Override
  public String toString() {
    return "StormcrowAndroidCreateFileShortcut{}";
  }
}
