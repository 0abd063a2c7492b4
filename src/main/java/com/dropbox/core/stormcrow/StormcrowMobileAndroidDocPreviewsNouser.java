/*
 * Holds one StormcrowNoauthVariant constant, doc-previews, under the nouser feature name. toString
 * returns fixed text because there is no instance state.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidDocPreviewsNouser {
    @JniGen
    public static final StormcrowNoauthVariant VDOC_PREVIEWS = new StormcrowNoauthVariant(
            "mobile_android_doc_previews_nouser",
            "doc-previews");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidDocPreviewsNouser{}";
    }
}
