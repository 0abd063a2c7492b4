// Stand-in for Bugsnag (com.bugsnag.android), the crash reporter. The reporting back end is not
// rebuilt here: the client keeps its configuration, breadcrumbs, metadata, feature flags and reported
// events in memory and writes each event to the log; nothing is sent. Only the members this app calls.
package com.bugsnag.android;

public enum BreadcrumbType {
    ERROR, LOG, MANUAL, NAVIGATION, PROCESS, REQUEST, STATE, USER
}
