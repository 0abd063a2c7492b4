/*
 * Holds two variant constants, ENABLED and DISABLED, for one feature name.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidCameraUploadsErrorResolutionUi {
    @JniGen
    public static final StormcrowVariant VENABLED = new StormcrowVariant(
            "mobile_android_camera_uploads_error_resolution_ui",
            "ENABLED");
    /**
     * DISABLED is a separate constant with its own variant name, and it repeats the same feature
     * string as ENABLED.
     */
    @JniGen
    public static final StormcrowVariant VDISABLED = new StormcrowVariant(
            "mobile_android_camera_uploads_error_resolution_ui",
            "DISABLED");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidCameraUploadsErrorResolutionUi{}";
    }
}
