/*
 * Holds one StormcrowNoauthVariant constant, ON. The matching user feature name adds a _user
 * suffix and is built as a StormcrowVariant instead.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidFeatureSdkValidator {
    @JniGen
    public static final StormcrowNoauthVariant VON = new StormcrowNoauthVariant(
            "mobile_android_feature_sdk_validator",
            "ON");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidFeatureSdkValidator{}";
    }
}
