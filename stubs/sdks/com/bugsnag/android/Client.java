// Stand-in for Bugsnag (com.bugsnag.android), the crash reporter. The reporting back end is not
// rebuilt here: the client keeps its configuration, breadcrumbs, metadata, feature flags and reported
// events in memory and writes each event to the log; nothing is sent. Only the members this app calls.
package com.bugsnag.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Keeps what would be attached to an error report and the events reported so far. */
public class Client {
    private static final String TAG = "Bugsnag";

    private final Configuration configuration;
    private final Map<String, Map<String, Object>> metadata = new LinkedHashMap<>();
    private final Map<String, String> featureFlags = new LinkedHashMap<>();
    private final List<String> breadcrumbs = new ArrayList<>();
    private final List<Event> events = new ArrayList<>();
    private String userId;
    private boolean launchCompleted;

    Client(Configuration configuration) {
        this.configuration = configuration;
        featureFlags.putAll(configuration.featureFlags);
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public synchronized void addFeatureFlag(String name, String variant) {
        featureFlags.put(name, variant);
    }

    public synchronized Map<String, String> getFeatureFlags() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(featureFlags));
    }

    public synchronized void addMetadata(String section, String key, Object value) {
        Map<String, Object> values = metadata.get(section);
        if (values == null) {
            values = new LinkedHashMap<>();
            metadata.put(section, values);
        }
        values.put(key, value);
    }

    public synchronized Object getMetadata(String section, String key) {
        Map<String, Object> values = metadata.get(section);
        return values == null ? null : values.get(key);
    }

    public synchronized void clearMetadata(String section) {
        metadata.remove(section);
    }

    public synchronized void setUser(String id, String email, String name) {
        this.userId = id;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized void leaveBreadcrumb(String message, Map<String, Object> metadata, BreadcrumbType type) {
        breadcrumbs.add(type + ": " + message + (metadata == null || metadata.isEmpty() ? "" : " " + metadata));
    }

    public synchronized List<String> getBreadcrumbs() {
        return Collections.unmodifiableList(new ArrayList<>(breadcrumbs));
    }

    /** Builds the event, lets the configured callbacks and {@code onError} see it, and keeps it unless one drops it. */
    public void notify(Throwable exception, OnErrorCallback onError) {
        Event event;
        synchronized (this) {
            event = new Event(exception, metadata);
        }
        for (OnErrorCallback callback : configuration.onErrorCallbacks) {
            if (!callback.onError(event)) {
                return;
            }
        }
        if (onError != null && !onError.onError(event)) {
            return;
        }
        synchronized (this) {
            events.add(event);
        }
        Log.w(TAG, "Reported: " + exception);
    }

    public synchronized List<Event> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public synchronized void markLaunchCompleted() {
        launchCompleted = true;
    }

    public synchronized boolean isLaunchCompleted() {
        return launchCompleted;
    }
}
