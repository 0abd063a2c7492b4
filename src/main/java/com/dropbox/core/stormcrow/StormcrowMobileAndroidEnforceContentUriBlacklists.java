/*
 * Holds one StormcrowNoauthVariant constant, ENABLED, for its feature name. toString returns fixed
 * text because the class has no instance fields.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidEnforceContentUriBlacklists {
    @JniGen
    public static final StormcrowNoauthVariant VENABLED = new StormcrowNoauthVariant(
            "mobile_android_enforce_content_uri_blacklists",
            "ENABLED");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidEnforceContentUriBlacklists{}";
    }
}
