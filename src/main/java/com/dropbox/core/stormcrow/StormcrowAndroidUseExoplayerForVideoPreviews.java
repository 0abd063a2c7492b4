/*
 * Holds three StormcrowNoauthVariant constants for one feature, with ENABLED_INLINE,
 * ENABLED_NEW_WINDOW and OFF as their variant names.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidUseExoplayerForVideoPreviews {
    @JniGen
    public static final StormcrowNoauthVariant VENABLED_INLINE = new StormcrowNoauthVariant(
            "android_use_exoplayer_for_video_previews",
            "ENABLED_INLINE");
    @JniGen
    public static final StormcrowNoauthVariant VENABLED_NEW_WINDOW = new StormcrowNoauthVariant(
            "android_use_exoplayer_for_video_previews",
            "ENABLED_NEW_WINDOW");
    /**
     * Each constant carries its own copy of the feature string. A typo in one would give that
     * constant a different feature name from the rest.
     */
    @JniGen
    public static final StormcrowNoauthVariant VOFF = new StormcrowNoauthVariant(
            "android_use_exoplayer_for_video_previews",
            "OFF");

    @Override
    public String toString() {
        return "StormcrowAndroidUseExoplayerForVideoPreviews{}";
    }
}
