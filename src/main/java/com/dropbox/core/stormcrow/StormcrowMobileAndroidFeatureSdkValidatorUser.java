/*
 * Holds one variant constant, ON, built as a StormcrowVariant, unlike the StormcrowNoauthVariant
 * constant whose feature name lacks the _user suffix.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowMobileAndroidFeatureSdkValidatorUser {
    @JniGen
    public static final StormcrowVariant VON = new StormcrowVariant(
            "mobile_android_feature_sdk_validator_user",
            "ON");

    @Override
    public String toString() {
        return "StormcrowMobileAndroidFeatureSdkValidatorUser{}";
    }
}
