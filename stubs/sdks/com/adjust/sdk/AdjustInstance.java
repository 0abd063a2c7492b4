// Stand-in for the Adjust attribution SDK (com.adjust.sdk). The attribution back end is not rebuilt
// here: the SDK keeps its configuration, session parameters and tracked events in memory and writes
// them to the log; nothing is sent. Only the members this app calls.
package com.adjust.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdjustInstance {
    private static final String TAG = "Adjust";

    private final Map<String, String> sessionCallbackParameters = new LinkedHashMap<>();
    private final List<String> trackedEvents = new ArrayList<>();
    private AdjustConfig config;
    private boolean enabled = true;
    private boolean inForeground;
    private String referrer;

    AdjustInstance() {
    }

    public synchronized void onCreate(AdjustConfig config) {
        if (this.config != null) {
            Log.e(TAG, "Adjust already initialized");
            return;
        }
        if (!config.isValid()) {
            Log.e(TAG, "AdjustConfig not initialized correctly");
            return;
        }
        this.config = config;
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public synchronized void addSessionCallbackParameter(String key, String value) {
        sessionCallbackParameters.put(key, value);
    }

    public synchronized void removeSessionCallbackParameter(String key) {
        sessionCallbackParameters.remove(key);
    }

    /** Keeps the event when the SDK is started, enabled and the event has a token. */
    public synchronized void trackEvent(AdjustEvent event) {
        if (config == null || !enabled || !event.isValid()) {
            return;
        }
        trackedEvents.add(event.eventToken);
        Log.d(TAG, "Event tracked: " + event.eventToken + " " + sessionCallbackParameters);
    }

    public synchronized List<String> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(trackedEvents));
    }

    public synchronized void sendReferrer(String referrer, Context context) {
        this.referrer = referrer;
    }

    public synchronized void onResume() {
        inForeground = true;
    }

    public synchronized void onPause() {
        inForeground = false;
    }
}
