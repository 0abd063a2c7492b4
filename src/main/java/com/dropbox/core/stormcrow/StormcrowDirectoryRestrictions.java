/*
 * Holds one variant constant, ON, for the directory restrictions feature name. toString returns
 * fixed text.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowDirectoryRestrictions {
    @JniGen
    public static final StormcrowVariant VON = new StormcrowVariant(
            "directory_restrictions",
            "ON");

    @Override
    public String toString() {
        return "StormcrowDirectoryRestrictions{}";
    }
}
