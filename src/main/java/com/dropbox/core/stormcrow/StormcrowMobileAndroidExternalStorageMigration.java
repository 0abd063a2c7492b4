/*
 * Holds one StormcrowNoauthVariant constant, ENABLED, for the external storage migration feature
 * name. toString returns fixed text because there is no instance state.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidExternalStorageMigration {
    @JniGen
    public static final StormcrowNoauthVariant VENABLED = new StormcrowNoauthVariant(
            "mobile_android_external_storage_migration",
            "ENABLED");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidExternalStorageMigration{}";
    }
}
