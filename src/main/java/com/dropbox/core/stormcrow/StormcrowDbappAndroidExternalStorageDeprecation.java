/*
 * Holds two variant constants, CONTROL and ON, for one feature name.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowDbappAndroidExternalStorageDeprecation {
    @JniGen
    public static final StormcrowVariant VCONTROL = new StormcrowVariant(
            "dbapp_android_external_storage_deprecation",
            "CONTROL");
    /**
     * Uses the same feature string as the constant above, so both must change together if the name
     * changes.
     */
    @JniGen
    public static final StormcrowVariant VON = new StormcrowVariant(
            "dbapp_android_external_storage_deprecation",
            "ON");

    @Override
    public String toString() {
        return "StormcrowDbappAndroidExternalStorageDeprecation{}";
    }
}
