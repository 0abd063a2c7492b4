/*
 * Holds one StormcrowNoauthVariant constant, ON, built with the feature name and the variant name
 * as its two arguments.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowGrowthDbSignupAndroidMarketingoptout {
    @JniGen
    public static final StormcrowNoauthVariant VON = new StormcrowNoauthVariant(
            "growth_db_signup_android_marketingoptout",
            "ON");

    @Override
    public String toString() {
        return "StormcrowGrowthDbSignupAndroidMarketingoptout{}";
    }
}
