// Stand-in for the Adjust attribution SDK (com.adjust.sdk). The attribution back end is not rebuilt
// here: the SDK keeps its configuration, session parameters and tracked events in memory and writes
// them to the log; nothing is sent. Only the members this app calls.
package com.adjust.sdk;

public final class Adjust {
    private static final AdjustInstance INSTANCE = new AdjustInstance();

    private Adjust() {
    }

    public static AdjustInstance getDefaultInstance() {
        return INSTANCE;
    }

    public static void onCreate(AdjustConfig config) {
        INSTANCE.onCreate(config);
    }

    public static boolean isEnabled() {
        return INSTANCE.isEnabled();
    }

    public static void setEnabled(boolean enabled) {
        INSTANCE.setEnabled(enabled);
    }

    public static void addSessionCallbackParameter(String key, String value) {
        INSTANCE.addSessionCallbackParameter(key, value);
    }

    public static void removeSessionCallbackParameter(String key) {
        INSTANCE.removeSessionCallbackParameter(key);
    }

    public static void trackEvent(AdjustEvent event) {
        INSTANCE.trackEvent(event);
    }

    public static void onResume() {
        INSTANCE.onResume();
    }

    public static void onPause() {
        INSTANCE.onPause();
    }
}
