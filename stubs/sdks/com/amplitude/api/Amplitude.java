// Stand-in for the Amplitude Android SDK (com.amplitude.api). The analytics back end is not rebuilt
// here: the client keeps its user, device id, user properties and logged events in memory and writes
// each event to the log; nothing is sent. Only the members this app calls.
package com.amplitude.api;

public final class Amplitude {
    private static final AmplitudeClient INSTANCE = new AmplitudeClient();

    private Amplitude() {
    }

    public static AmplitudeClient getInstance() {
        return INSTANCE;
    }
}
