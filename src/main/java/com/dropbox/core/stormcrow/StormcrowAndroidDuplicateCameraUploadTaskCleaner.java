/*
 * Publishes two StormcrowVariant constants that share one feature name and differ only in their
 * variant string. The class keeps no instance state, so toString returns a fixed string.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidDuplicateCameraUploadTaskCleaner {
  @JniGen
  public static final StormcrowVariant VMANUAL_TEST_VARIANT_1 = new StormcrowVariant("android_duplicate_camera_upload_task_cleaner", "MANUAL_TEST_VARIANT_1");

  @JniGen
  public static final StormcrowVariant VMANUAL_TEST_VARIANT_2 = new StormcrowVariant("android_duplicate_camera_upload_task_cleaner", "MANUAL_TEST_VARIANT_2");

  @Override
  public String toString() {
    return "StormcrowAndroidDuplicateCameraUploadTaskCleaner{}";
  }
}
