/*
 * Holds one StormcrowNoauthVariant constant, ON, for its feature name. The class has no instance
 * fields, so toString returns fixed text.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowGrowthDbSignupIosMarketingoptoutKillSwitch {
    @JniGen
    public static final StormcrowNoauthVariant VON = new StormcrowNoauthVariant(
            "growth_db_signup_ios_marketingoptout_kill_switch",
            "ON");

    @Override
    public String toString() {
        return "StormcrowGrowthDbSignupIosMarketingoptoutKillSwitch{}";
    }
}
