/*
 * Holds one variant constant, ENABLED, for the start time banner feature name. The class has no
 * instance fields, so toString returns fixed text.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidCameraUploadsDisableStartTimeBanner {
    @JniGen
    public static final StormcrowVariant VENABLED = new StormcrowVariant(
            "mobile_android_camera_uploads_disable_start_time_banner",
            "ENABLED");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidCameraUploadsDisableStartTimeBanner{}";
    }
}
