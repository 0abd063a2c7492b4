/*
 * Holds one StormcrowNoauthVariant constant, ENABLED, for its feature name. toString returns fixed
 * text because there is no instance state.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidAdIdLogging {
    @JniGen
    public static final StormcrowNoauthVariant VENABLED = new StormcrowNoauthVariant(
            "mobile_android_ad_id_logging",
            "ENABLED");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidAdIdLogging{}";
    }
}
