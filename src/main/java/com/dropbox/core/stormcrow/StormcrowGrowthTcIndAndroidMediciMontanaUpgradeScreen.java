/*
 * Holds one variant constant whose variant name is MON, used exactly as written. toString returns
 * fixed text because no instance state exists.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowGrowthTcIndAndroidMediciMontanaUpgradeScreen {
    @JniGen
    public static final StormcrowVariant VMON = new StormcrowVariant(
            "growth_tc_ind_android_medici_montana_upgrade_screen",
            "MON");

    @Override
    public String toString() {
        return "StormcrowGrowthTcIndAndroidMediciMontanaUpgradeScreen{}";
    }
}
