/*
 * Publishes the ENABLED variant of one feature as a static StormcrowVariant. Instances carry no
 * state.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidNotificationsVespirization {
  @JniGen
  public static final StormcrowVariant VENABLED = new StormcrowVariant("android_notifications_vespirization", "ENABLED");

  @Override
  public String toString() {
    return "StormcrowAndroidNotificationsVespirization{}";
  }
}
