/*
 * Holds one StormcrowNoauthVariant constant, ENABLED, under a feature name with a nouser suffix
 * that sets it apart from the audio previews one. toString returns fixed text.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidAudioPreviewsNouser {
    @JniGen
    public static final StormcrowNoauthVariant VENABLED = new StormcrowNoauthVariant(
            "mobile_android_audio_previews_nouser",
            "ENABLED");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidAudioPreviewsNouser{}";
    }
}
