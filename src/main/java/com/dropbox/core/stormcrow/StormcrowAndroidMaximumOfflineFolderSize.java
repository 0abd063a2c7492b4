/*
 * Publishes five StormcrowVariant constants for one feature name, each with a size label as its
 * variant string. The class has no instance state, so toString returns a constant.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidMaximumOfflineFolderSize {
  /**
   * The variant strings here are plain text labels such as 1GB. Nothing in this class parses them
   * into numeric sizes.
   */
  @JniGen
  public static final StormcrowVariant V1GB = new StormcrowVariant("android_maximum_offline_folder_size", "1GB");

  @JniGen
  public static final StormcrowVariant V10GB = new StormcrowVariant("android_maximum_offline_folder_size", "10GB");

  @JniGen
  public static final StormcrowVariant V20GB = new StormcrowVariant("android_maximum_offline_folder_size", "20GB");

  @JniGen
  public static final StormcrowVariant V50GB = new StormcrowVariant("android_maximum_offline_folder_size", "50GB");

  @JniGen
  public static final StormcrowVariant V100GB = new StormcrowVariant("android_maximum_offline_folder_size", "100GB");

  @Override
  public String toString() {
    return "StormcrowAndroidMaximumOfflineFolderSize{}";
  }
}
