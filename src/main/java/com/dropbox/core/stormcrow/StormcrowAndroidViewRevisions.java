/*
 * Holds one variant constant that pairs the view revisions feature name with ENABLED. toString
 * gives fixed text because there is no instance state.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidViewRevisions {
    @JniGen
    public static final StormcrowVariant VENABLED = new StormcrowVariant(
            "android_view_revisions",
            "ENABLED");

    @Override
    public String toString() {
        return "StormcrowAndroidViewRevisions{}";
    }
}
