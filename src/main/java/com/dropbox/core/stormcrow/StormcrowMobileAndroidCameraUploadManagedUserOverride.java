/*
 * Holds one variant constant, ENABLED, for the managed user override feature name. With no
 * instance state, toString returns fixed text.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidCameraUploadManagedUserOverride {
    @JniGen
    public static final StormcrowVariant VENABLED = new StormcrowVariant(
            "mobile_android_camera_upload_managed_user_override",
            "ENABLED");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidCameraUploadManagedUserOverride{}";
    }
}
