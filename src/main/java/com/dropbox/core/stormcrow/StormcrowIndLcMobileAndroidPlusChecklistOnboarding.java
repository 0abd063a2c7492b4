/*
 * Holds four variant constants, CONTROL, OFF, V1 and V2, for one feature name that every
 * constructor call repeats in full.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowIndLcMobileAndroidPlusChecklistOnboarding {
    @JniGen
    public static final StormcrowVariant VCONTROL = new StormcrowVariant(
            "ind_lc_mobile_android_plus_checklist_onboarding",
            "CONTROL");
    /**
     * OFF and CONTROL are separate constants with distinct variant names; neither is an alias of
     * the other.
     */
    @JniGen
    public static final StormcrowVariant VOFF = new StormcrowVariant(
            "ind_lc_mobile_android_plus_checklist_onboarding",
            "OFF");
    @JniGen
    public static final StormcrowVariant VV1 = new StormcrowVariant(
            "ind_lc_mobile_android_plus_checklist_onboarding",
            "V1");
    @JniGen
    public static final StormcrowVariant VV2 = new StormcrowVariant(
            "ind_lc_mobile_android_plus_checklist_onboarding",
            "V2");

    /**
     * The text is fixed because the class keeps no instance fields.
     */
    @Override
    public String toString() {
        return "StormcrowIndLcMobileAndroidPlusChecklistOnboarding{}";
    }
}
