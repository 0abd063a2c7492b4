// Stand-in for the Adjust attribution SDK (com.adjust.sdk). The attribution back end is not rebuilt
// here: the SDK keeps its configuration, session parameters and tracked events in memory and writes
// them to the log; nothing is sent. Only the members this app calls.
package com.adjust.sdk;

/** Where the SDK would send its requests. */
public final class AdjustFactory {
    private static String baseUrl;
    private static String gdprUrl;

    private AdjustFactory() {
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static void setGdprUrl(String url) {
        gdprUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getGdprUrl() {
        return gdprUrl;
    }
}
