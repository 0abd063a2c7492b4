/*
 * Holds one variant constant, ENABLED, built from the feature name and the variant name. toString
 * returns fixed text.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidApiV2Search {
    @JniGen
    public static final StormcrowVariant VENABLED = new StormcrowVariant(
            "mobile_android_api_v2_search",
            "ENABLED");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidApiV2Search{}";
    }
}
