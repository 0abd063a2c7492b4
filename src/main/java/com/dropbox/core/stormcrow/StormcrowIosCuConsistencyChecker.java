/*
 * Holds one variant constant that pairs the consistency checker feature name with ENABLED.
 * toString returns fixed text.
 */
package com.dropbox.core.stormcrow;

import com.dropbox.base.oxygen.annotations.JniGen;

@JniGen
public final class StormcrowIosCuConsistencyChecker {
    @JniGen
    public static final StormcrowVariant VENABLED = new StormcrowVariant(
            "ios_cu_consistency_checker",
            "ENABLED");

    @Override
    public String toString() {
        return "StormcrowIosCuConsistencyChecker{}";
    }
}
