/*
 * Exposes one static no-auth variant constant, ENABLED, for the SSO web view feature string.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileGrowthAndroidSsoWebView {
  @JniGen
  public static final StormcrowNoauthVariant VENABLED =
        new StormcrowNoauthVariant("mobile_growth_android_sso_web_view", "ENABLED");

  @Override
  public String toString() {
    // Literal, with nothing per instance.
    return "StormcrowMobileGrowthAndroidSsoWebView{" +
        "}";
  }
}
