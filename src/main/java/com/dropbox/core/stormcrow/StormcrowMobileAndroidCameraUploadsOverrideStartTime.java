/*
 * Holds two variant constants, ENABLED and DISABLED, for one feature name. toString returns fixed
 * text.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidCameraUploadsOverrideStartTime {
    @JniGen
    public static final StormcrowVariant VENABLED = new StormcrowVariant(
            "mobile_android_camera_uploads_override_start_time",
            "ENABLED");
    /**
     * This string must match the feature string of VENABLED, since each constant carries its own
     * copy.
     */
    @JniGen
    public static final StormcrowVariant VDISABLED = new StormcrowVariant(
            "mobile_android_camera_uploads_override_start_time",
            "DISABLED");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidCameraUploadsOverrideStartTime{}";
    }
}
