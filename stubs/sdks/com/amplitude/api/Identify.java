// Stand-in for the Amplitude Android SDK (com.amplitude.api). The analytics back end is not rebuilt
// here: the client keeps its user, device id, user properties and logged events in memory and writes
// each event to the log; nothing is sent. Only the members this app calls.
package com.amplitude.api;

import java.util.LinkedHashMap;
import java.util.Map;

/** User property operations, applied by AmplitudeClient.identify. */
public class Identify {
    final Map<String, Object> setProperties = new LinkedHashMap<>();

    public Identify set(String property, boolean value) {
        setProperties.put(property, value);
        return this;
    }

    public Identify set(String property, String value) {
        setProperties.put(property, value);
        return this;
    }
}
