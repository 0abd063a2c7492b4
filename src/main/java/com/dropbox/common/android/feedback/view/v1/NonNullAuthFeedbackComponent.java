/*
 * Adapts an AuthUserDependencies to the AuthFeedbackComponent interface, so the feedback fragment
 * and any other caller of the component see the objects the delegate supplies. The class keeps no
 * state beyond the delegate, so the getters and inject can be called in any order and any number
 * of times. Each call goes back to the delegate, so two calls may yield different objects if the
 * delegate hands out new ones.
 */
package com.dropbox.common.android.feedback.view.v1;

import analytics.events.EventSink;

import api.ApiV2Client;

import app.bugreport.AuthFeedbackComponent;
import app.bugreport.AuthUserDependencies;

import app.envconfig.EnvConfig;
import app.envconfig.EnvConfigAccessors;

import app.request.FeedbackManager;
import app.request.FeedbackUrlProvider;

import app.logging.Preconditions;

/**
 * Hands out the dependencies held by delegate, reading them afresh on every call; nothing is
 * cached here. Each value passes through Preconditions.checkNotNull before it is returned or assigned.
 */
final class NonNullAuthFeedbackComponent implements AuthFeedbackComponent {
    /**
     * The only state of the component, set once in the constructor and read by every getter and by
     * inject.
     */
    private final AuthUserDependencies delegate;

    /**
     * The delegate is stored as given, with no check of its own.
     */
    NonNullAuthFeedbackComponent(AuthUserDependencies delegate) {
        this.delegate = delegate;
    }

    @Override
    public final FeedbackUrlProvider getUrlProvider() {
        FeedbackUrlProvider user = this.delegate.getUrlProvider();
        Preconditions.checkNotNull(user);
        return user;
    }

    /**
     * Writes only the fragment's urlProvider field, taken from a fresh delegate call, and injects
     * no other dependency.
     */
    @Override
    public final void inject(AuthFeedbackFragment target) {
        AuthFeedbackFragment authFeedbackFragment = target;
        AuthUserDependencies authUserDependencies = this.delegate;
        FeedbackUrlProvider p0 = authUserDependencies.getUrlProvider();
        Preconditions.checkNotNull(p0);
        // The field is assigned only after the value has gone through the check, as the getters do
        // before returning.
        authFeedbackFragment.urlProvider = p0;
    }

    @Override
    public final String getUserEmail() {
        String user = this.delegate.getUserEmail();
        Preconditions.checkNotNull(user);
        return user;
    }

    /**
     * The value is an EnvConfigAccessors, passed on as the delegate's getApiClient returns it.
     */
    @Override
    public final EnvConfigAccessors getApiClient() {
        EnvConfigAccessors user = this.delegate.getApiClient();
        Preconditions.checkNotNull(user);
        return user;
    }

    @Override
    public final ApiV2Client getClient() {
        ApiV2Client user = this.delegate.getClient();
        Preconditions.checkNotNull(user);
        return user;
    }

    @Override
    public final FeedbackManager getFeedbackManager() {
        FeedbackManager user = this.delegate.getFeedbackManager();
        Preconditions.checkNotNull(user);
        return user;
    }

    @Override
    public final EventSink getAnalyticsLogger() {
        EventSink user = this.delegate.getAnalyticsLogger();
        Preconditions.checkNotNull(user);
        return user;
    }

    /**
     * The value is an EnvConfig, passed on as the delegate's getAuthStore returns it.
     */
    @Override
    public final EnvConfig getAuthStore() {
        EnvConfig user = this.delegate.getAuthStore();
        Preconditions.checkNotNull(user);
        return user;
    }

    @Override
    public final String getUserName() {
        String user = this.delegate.getUserName();
        Preconditions.checkNotNull(user);
        return user;
    }
}
