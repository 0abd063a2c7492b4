// Stand-in for Bugsnag (com.bugsnag.android), the crash reporter. The reporting back end is not
// rebuilt here: the client keeps its configuration, breadcrumbs, metadata, feature flags and reported
// events in memory and writes each event to the log; nothing is sent. Only the members this app calls.
package com.bugsnag.android;

import android.content.Context;

public final class Bugsnag {
    private static Client client;

    private Bugsnag() {
    }

    /** Starts the client once; later calls return the client already started. */
    public static synchronized Client start(Context context, Configuration configuration) {
        if (client == null) {
            client = new Client(configuration);
            // As the library does, uncaught exceptions are reported first and then handed to the
            // handler that was installed before.
            final Client started = client;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
                started.notify(error, null);
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
            });
        }
        return client;
    }

    public static synchronized Client getClient() {
        if (client == null) {
            throw new IllegalStateException("You must call Bugsnag.start before any other Bugsnag methods");
        }
        return client;
    }

    public static void markLaunchCompleted() {
        getClient().markLaunchCompleted();
    }
}
