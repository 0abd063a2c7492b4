/*
 * Holds two StormcrowNoauthVariant constants, V1 and V2, which share one feature name.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowGrowthTcIndAndroidMediciUpgradeScreen {
    @JniGen
    public static final StormcrowNoauthVariant VV1 = new StormcrowNoauthVariant(
            "growth_tc_ind_android_medici_upgrade_screen",
            "V1");
    /**
     * Repeats the feature string of VV1. A mismatch would give this constant a different feature
     * name from VV1.
     */
    @JniGen
    public static final StormcrowNoauthVariant VV2 = new StormcrowNoauthVariant(
            "growth_tc_ind_android_medici_upgrade_screen",
            "V2");

    @Override
    public String toString() {
        return "StormcrowGrowthTcIndAndroidMediciUpgradeScreen{}";
    }
}
