/*
 * Holds one variant constant, ENABLED, for the shared subtab feature name. With no instance
 * fields, toString returns fixed text.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidDisplaySharedSubtab {
    @JniGen
    public static final StormcrowVariant VENABLED = new StormcrowVariant(
            "mobile_android_display_shared_subtab",
            "ENABLED");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidDisplaySharedSubtab{}";
    }
}
