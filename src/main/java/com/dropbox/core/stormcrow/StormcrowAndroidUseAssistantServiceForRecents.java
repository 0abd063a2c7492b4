/*
 * Holds a single variant constant that pairs its feature name with the ENABLED variant name. The
 * class carries no instance state.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidUseAssistantServiceForRecents {
    @JniGen
    public static final StormcrowVariant VENABLED = new StormcrowVariant(
            "android_use_assistant_service_for_recents",
            "ENABLED");

    @Override
    public String toString() {
        return "StormcrowAndroidUseAssistantServiceForRecents{}";
    }
}
