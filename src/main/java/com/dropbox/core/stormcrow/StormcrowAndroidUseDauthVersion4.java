/*
 * Holds one variant constant, ENABLED, for its feature name. toString returns fixed text because
 * there is no instance state.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidUseDauthVersion4 {
    @JniGen
    public static final StormcrowVariant VENABLED = new StormcrowVariant(
            "android_use_dauth_version_4",
            "ENABLED");

    @Override
    public String toString() {
        return "StormcrowAndroidUseDauthVersion4{}";
    }
}
