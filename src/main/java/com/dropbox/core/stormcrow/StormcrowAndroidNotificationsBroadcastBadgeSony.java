/*
 * Publishes the ON variant of a single feature as a shared StormcrowNoauthVariant constant.
 * toString returns a constant.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidNotificationsBroadcastBadgeSony {
  @JniGen
  public static final StormcrowNoauthVariant VON = new StormcrowNoauthVariant("android_notifications_broadcast_badge_sony", "ON");

  @Override
  public String toString() {
    return "StormcrowAndroidNotificationsBroadcastBadgeSony{}";
  }
}
