/*
 * Publishes the ENABLED variant of one feature as a static StormcrowVariant. The class has no
 * instance state.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidSharedLinkApiUseListFolder {
  @JniGen
  public static final StormcrowVariant VENABLED = new StormcrowVariant("android_shared_link_api_use_list_folder", "ENABLED");

  @Override
  public String toString() {
    return "StormcrowAndroidSharedLinkApiUseListFolder{}";
  }
}
