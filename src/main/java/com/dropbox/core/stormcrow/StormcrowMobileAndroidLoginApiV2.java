/*
 * Holds one StormcrowNoauthVariant constant, ENABLED, for the login API v2 feature name. toString
 * returns fixed text.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidLoginApiV2 {
    @JniGen
    public static final StormcrowNoauthVariant VENABLED = new StormcrowNoauthVariant(
            "mobile_android_login_api_v2",
            "ENABLED");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidLoginApiV2{}";
    }
}
