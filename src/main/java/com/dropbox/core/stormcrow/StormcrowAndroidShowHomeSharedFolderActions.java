/*
 * Publishes the ENABLED variant of one feature as a static StormcrowVariant. Instances carry no
 * state.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidShowHomeSharedFolderActions {
  @JniGen
  public static final StormcrowVariant VENABLED = new StormcrowVariant("android_show_home_shared_folder_actions", "ENABLED");

  @Override
  public String toString() {
    return "StormcrowAndroidShowHomeSharedFolderActions{}";
  }
}
