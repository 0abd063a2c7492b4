/*
 * Holds one StormcrowNoauthVariant constant, ENABLED, for the prompt trial page feature name. The
 * class has no instance state, so toString returns fixed text.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidEnablePromptTrialPage {
    @JniGen
    public static final StormcrowNoauthVariant VENABLED = new StormcrowNoauthVariant(
            "mobile_android_enable_prompt_trial_page",
            "ENABLED");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidEnablePromptTrialPage{}";
    }
}
