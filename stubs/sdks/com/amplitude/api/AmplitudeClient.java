// Stand-in for the Amplitude Android SDK (com.amplitude.api). The analytics back end is not rebuilt
// here: the client keeps its user, device id, user properties and logged events in memory and writes
// each event to the log; nothing is sent. Only the members this app calls.
package com.amplitude.api;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AmplitudeClient {
    private static final String TAG = "Amplitude";

    private final String deviceId = UUID.randomUUID().toString();
    private final Map<String, Object> userProperties = new LinkedHashMap<>();
    private final List<String> loggedEvents = new ArrayList<>();
    private String apiKey;
    private String userId;

    AmplitudeClient() {
    }

    public synchronized AmplitudeClient initialize(Context context, String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized AmplitudeClient setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void logEvent(String eventType) {
        logEvent(eventType, null);
    }

    public synchronized void logEvent(String eventType, JSONObject eventProperties) {
        String entry = eventProperties == null ? eventType : eventType + " " + eventProperties;
        loggedEvents.add(entry);
        Log.d(TAG, "Event: " + entry);
    }

    public synchronized void identify(Identify identify) {
        userProperties.putAll(identify.setProperties);
    }

    public synchronized Map<String, Object> getUserProperties() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(userProperties));
    }

    public synchronized List<String> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(loggedEvents));
    }
}
