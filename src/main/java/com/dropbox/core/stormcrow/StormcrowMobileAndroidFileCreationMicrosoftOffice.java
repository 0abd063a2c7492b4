/*
 * Holds one variant constant, ENABLED, for its file creation feature name. The class has no
 * instance fields, so toString returns fixed text.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidFileCreationMicrosoftOffice {
    @JniGen
    public static final StormcrowVariant VENABLED = new StormcrowVariant(
            "mobile_android_file_creation_microsoft_office",
            "ENABLED");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidFileCreationMicrosoftOffice{}";
    }
}
