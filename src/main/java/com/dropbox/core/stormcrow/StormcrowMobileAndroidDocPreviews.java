/*
 * Holds one variant constant whose variant name, doc-previews, is lowercase and hyphenated rather
 * than an uppercase word. toString returns fixed text.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidDocPreviews {
    @JniGen
    public static final StormcrowVariant VDOC_PREVIEWS = new StormcrowVariant(
            "mobile_android_doc_previews",
            "doc-previews");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidDocPreviews{}";
    }
}
