/*
 * Holds one StormcrowNoauthVariant constant, ON, built from its feature name and its variant name.
 * toString returns fixed text.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidFeatureGatingSdk {
    @JniGen
    public static final StormcrowNoauthVariant VON = new StormcrowNoauthVariant(
            "mobile_android_feature_gating_sdk",
            "ON");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidFeatureGatingSdk{}";
    }
}
