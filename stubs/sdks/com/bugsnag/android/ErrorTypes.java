// Stand-in for Bugsnag (com.bugsnag.android), the crash reporter. The reporting back end is not
// rebuilt here: the client keeps its configuration, breadcrumbs, metadata, feature flags and reported
// events in memory and writes each event to the log; nothing is sent. Only the members this app calls.
package com.bugsnag.android;

/** Which kinds of errors are reported. */
public class ErrorTypes {
    private final boolean anrs;
    private final boolean ndkCrashes;
    private final boolean unhandledExceptions;
    private final boolean unhandledRejections;

    public ErrorTypes(boolean anrs, boolean ndkCrashes, boolean unhandledExceptions, boolean unhandledRejections) {
        this.anrs = anrs;
        this.ndkCrashes = ndkCrashes;
        this.unhandledExceptions = unhandledExceptions;
        this.unhandledRejections = unhandledRejections;
    }

    public boolean getAnrs() {
        return anrs;
    }

    public boolean getNdkCrashes() {
        return ndkCrashes;
    }

    public boolean getUnhandledExceptions() {
        return unhandledExceptions;
    }

    public boolean getUnhandledRejections() {
        return unhandledRejections;
    }
}
