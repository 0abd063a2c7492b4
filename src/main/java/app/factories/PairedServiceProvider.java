/*
 * Builds a NotificationAnalyticsTracker on each get call from an EventTracker and the
 * LoggedInUser, both looked up from their providers at call time.
 */
package app.factories;

import di.Provider;

import analytics.events.EventTracker;

import app.model.UserState.LoggedInUser;

import inject.DependencyProvider;

public final class PairedServiceProvider implements Provider {
    private final DependencyProvider<EventTracker> sessionProvider;
    private final DependencyProvider<LoggedInUser> clientProvider;

    public PairedServiceProvider(
      final DependencyProvider<EventTracker> sessionProvider, final DependencyProvider<LoggedInUser> clientProvider
    ) {
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        // The EventTracker from sessionProvider becomes the first constructor argument and the
        // LoggedInUser from clientProvider the second.
        EventTracker bucket = this.sessionProvider.get();
        LoggedInUser bucketConfig = this.clientProvider.get();

        return new NotificationAnalyticsTracker(bucket, bucketConfig);
    }
}
