/*
 * Holds one variant constant, ENABLED, for its feature name. With no instance fields, toString
 * returns fixed text.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidEditUnmountedMsFiles {
    @JniGen
    public static final StormcrowVariant VENABLED = new StormcrowVariant(
            "mobile_android_edit_unmounted_ms_files",
            "ENABLED");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidEditUnmountedMsFiles{}";
    }
}
