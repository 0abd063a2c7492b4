/*
 * Publishes the ENABLED variant of one feature as a static StormcrowVariant. Instances hold no
 * state.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidFileActivityInPreview {
  @JniGen
  public static final StormcrowVariant VENABLED = new StormcrowVariant("android_file_activity_in_preview", "ENABLED");

  @Override
  public String toString() {
    return "StormcrowAndroidFileActivityInPreview{}";
  }
}
