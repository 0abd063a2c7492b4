/*
 * Adapts a NoAuthUserDependencies to the NoAuthFeedbackComponent interface for feedback sent
 * without a signed-in user. It offers the same getters as the authenticated component except
 * getUserEmail and getUserName. Every value is fetched from the delegate on each call and checked
 * with Preconditions.checkNotNull, and inject fills only the fragment's urlProvider.
 */
package com.dropbox.common.android.feedback.view.v1;

import analytics.events.EventSink;

import api.ApiV2Client;

import app.bugreport.NoAuthFeedbackComponent;
import app.bugreport.NoAuthUserDependencies;

import app.envconfig.EnvConfig;
import app.envconfig.EnvConfigAccessors;

import app.request.FeedbackManager;
import app.request.FeedbackUrlProvider;

import app.logging.Preconditions;

final class NonNullNoAuthFeedbackComponent implements NoAuthFeedbackComponent {
    /**
     * Set once in the constructor; every getter and inject read from it, and the class keeps
     * nothing else.
     */
    private final NoAuthUserDependencies delegate;

    NonNullNoAuthFeedbackComponent(NoAuthUserDependencies delegate) {
        this.delegate = delegate;
    }

    @Override
    public final FeedbackUrlProvider getUrlProvider() {
        FeedbackUrlProvider user = this.delegate.getUrlProvider();
        Preconditions.checkNotNull(user);
        return user;
    }

    /**
     * Returns an EnvConfigAccessors, not an ApiV2Client; getClient below supplies the ApiV2Client.
     */
    @Override
    public final EnvConfigAccessors getApiClient() {
        EnvConfigAccessors user = this.delegate.getApiClient();
        Preconditions.checkNotNull(user);
        return user;
    }

    /**
     * Sets only urlProvider on the fragment. Like every getter, it passes the value through Preconditions.checkNotNull
     * before handing it out.
     */
    @Override
    public final void inject(NoAuthFeedbackFragment target) {
        NoAuthFeedbackFragment noAuthFeedbackFragment = target;
        NoAuthUserDependencies noAuthUserDependencies = this.delegate;
        FeedbackUrlProvider p0 = noAuthUserDependencies.getUrlProvider();
        Preconditions.checkNotNull(p0);
        noAuthFeedbackFragment.urlProvider = p0;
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
     * Returns the delegate's EnvConfig, checked the same way as the other getters.
     */
    @Override
    public final EnvConfig getAuthStore() {
        EnvConfig user = this.delegate.getAuthStore();
        Preconditions.checkNotNull(user);
        return user;
    }
}
