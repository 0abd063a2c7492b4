/*
 * Holds one variant constant with the lowercase, hyphenated variant name show-html-previews.
 * toString returns fixed text.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidDocPreviewsHtml {
    @JniGen
    public static final StormcrowVariant VSHOW_HTML_PREVIEWS = new StormcrowVariant(
            "mobile_android_doc_previews_html",
            "show-html-previews");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidDocPreviewsHtml{}";
    }
}
