/*
 * Holds one variant constant, ENABLED, for the audio previews feature name. The class has no
 * instance fields, so toString returns fixed text.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidAudioPreviews {
    @JniGen
    public static final StormcrowVariant VENABLED = new StormcrowVariant(
            "mobile_android_audio_previews",
            "ENABLED");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidAudioPreviews{}";
    }
}
