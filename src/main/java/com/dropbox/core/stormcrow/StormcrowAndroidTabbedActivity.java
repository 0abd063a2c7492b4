/*
 * Publishes the ENABLED variant of one feature as a static StormcrowVariant. The class has no
 * fields.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidTabbedActivity {
  @JniGen
  public static final StormcrowVariant VENABLED = new StormcrowVariant("android_tabbed_activity", "ENABLED");

  @Override
  public String toString() {
    return "StormcrowAndroidTabbedActivity{}";
  }
}
