/*
 * Holds two variant constants, ENABLED and CONTROL, for one feature name that each constant
 * repeats in full.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowAndroidUseLongMemberlist {
    @JniGen
    public static final StormcrowVariant VENABLED = new StormcrowVariant(
            "android_use_long_memberlist",
            "ENABLED");
    @JniGen
    public static final StormcrowVariant VCONTROL = new StormcrowVariant(
            "android_use_long_memberlist",
            "CONTROL");

    /**
     * The text is fixed because the class keeps no instance fields.
     */
    @Override
    public String toString() {
        return "StormcrowAndroidUseLongMemberlist{}";
    }
}
