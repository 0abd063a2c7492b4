/*
 * Publishes the ON variant of one feature as a static StormcrowNoauthVariant. The class holds no
 * instance state.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidNotificationsBroadcastBadgeSamsung {
  @JniGen
  public static final StormcrowNoauthVariant VON = new StormcrowNoauthVariant("android_notifications_broadcast_badge_samsung", "ON");

  @Override
  public String toString() {
    return "StormcrowAndroidNotificationsBroadcastBadgeSamsung{}";
  }
}
