/*
 * Holds one StormcrowNoauthVariant constant that reuses the show-html-previews variant name, but
 * under a feature name with the nouser suffix. toString returns fixed text.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidDocPreviewsHtmlNouser {
    @JniGen
    public static final StormcrowNoauthVariant VSHOW_HTML_PREVIEWS = new StormcrowNoauthVariant(
            "mobile_android_doc_previews_html_nouser",
            "show-html-previews");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidDocPreviewsHtmlNouser{}";
    }
}
