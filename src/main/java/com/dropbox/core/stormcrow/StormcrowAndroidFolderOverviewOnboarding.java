/*
 * Publishes the ENABLED variant of a single feature as a static StormcrowVariant. toString returns
 * a constant.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidFolderOverviewOnboarding {
  @JniGen
  public static final StormcrowVariant VENABLED = new StormcrowVariant("android_folder_overview_onboarding", "ENABLED");

  @Override
  public String toString() {
    return "StormcrowAndroidFolderOverviewOnboarding{}";
  }
}
