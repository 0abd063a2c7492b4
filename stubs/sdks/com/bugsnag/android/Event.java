// Stand-in for Bugsnag (com.bugsnag.android), the crash reporter. The reporting back end is not
// rebuilt here: the client keeps its configuration, breadcrumbs, metadata, feature flags and reported
// events in memory and writes each event to the log; nothing is sent. Only the members this app calls.
package com.bugsnag.android;

import java.util.LinkedHashMap;
import java.util.Map;

/** One reported error with its metadata. */
public class Event {
    private final Throwable originalError;
    private final Map<String, Map<String, Object>> metadata = new LinkedHashMap<>();
    private String context;

    Event(Throwable originalError, Map<String, Map<String, Object>> clientMetadata) {
        this.originalError = originalError;
        for (Map.Entry<String, Map<String, Object>> section : clientMetadata.entrySet()) {
            metadata.put(section.getKey(), new LinkedHashMap<>(section.getValue()));
        }
    }

    public Throwable getOriginalError() {
        return originalError;
    }

    public void addMetadata(String section, String key, Object value) {
        Map<String, Object> values = metadata.get(section);
        if (values == null) {
            values = new LinkedHashMap<>();
            metadata.put(section, values);
        }
        values.put(key, value);
    }

    public Map<String, Object> getMetadata(String section) {
        return metadata.get(section);
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
