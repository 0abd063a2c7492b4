/*
 * Publishes the DISABLED variant of one feature as a static StormcrowNoauthVariant. Instances
 * carry no state, so toString is fixed.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidClearAccountsOnAddFailure {
  @JniGen
  public static final StormcrowNoauthVariant VDISABLED = new StormcrowNoauthVariant("android_clear_accounts_on_add_failure", "DISABLED");

  @Override
  public String toString() {
    return "StormcrowAndroidClearAccountsOnAddFailure{}";
  }
}
