// Stand-in for Bugsnag (com.bugsnag.android), the crash reporter. The reporting back end is not
// rebuilt here: the client keeps its configuration, breadcrumbs, metadata, feature flags and reported
// events in memory and writes each event to the log; nothing is sent. Only the members this app calls.
package com.bugsnag.android;

/** Where events and sessions would be sent. */
public class EndpointConfiguration {
    private final String notify;
    private final String sessions;

    public EndpointConfiguration(String notify, String sessions) {
        this.notify = notify;
        this.sessions = sessions;
    }

    public String getNotify() {
        return notify;
    }

    public String getSessions() {
        return sessions;
    }
}
