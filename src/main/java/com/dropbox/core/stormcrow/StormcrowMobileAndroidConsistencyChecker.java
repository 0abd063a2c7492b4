/*
 * Holds one variant constant, ENABLED, for the consistency checker feature name. toString returns
 * fixed text because no instance state exists.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidConsistencyChecker {
    @JniGen
    public static final StormcrowVariant VENABLED = new StormcrowVariant(
            "mobile_android_consistency_checker",
            "ENABLED");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidConsistencyChecker{}";
    }
}
