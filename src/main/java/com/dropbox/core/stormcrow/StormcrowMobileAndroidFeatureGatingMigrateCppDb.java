/*
 * Holds one StormcrowNoauthVariant constant, ON, for its feature name. With no instance fields,
 * toString returns fixed text.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidFeatureGatingMigrateCppDb {
    @JniGen
    public static final StormcrowNoauthVariant VON = new StormcrowNoauthVariant(
            "mobile_android_feature_gating_migrate_cpp_db",
            "ON");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidFeatureGatingMigrateCppDb{}";
    }
}
