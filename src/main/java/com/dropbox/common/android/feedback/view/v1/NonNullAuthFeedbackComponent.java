package com.dropbox.common.android.feedback.view.v1;

import analytics.events.EventSink;

import api.DbxClientV2;

import app.bugreport.AuthFeedbackComponent;
import app.bugreport.AuthUserDependencies;

import app.envconfig.EnvConfig;
import app.envconfig.EnvConfigAccessors;

import app.request.FeedbackManager;
import app.request.FeedbackUrlProvider;

import j0.m_2;

/**
 * Hands out the dependencies held by delegate, reading them afresh on every call; nothing is
 * cached here. Each value passes through m_2.b before it is returned or assigned.
 */
final class NonNullAuthFeedbackComponent implements AuthFeedbackComponent {
    private final AuthUserDependencies delegate;

    NonNullAuthFeedbackComponent(AuthUserDependencies delegate) {
        this.delegate = delegate;
    }

    @Override
    public final FeedbackUrlProvider getUrlProvider() {
        FeedbackUrlProvider user = this.delegate.getUrlProvider();
        m_2.b(user);
        return user;
    }

    /**
     * Sets only urlProvider on the fragment; the other dependencies stay reachable through the
     * getters.
     */
    @Override
    public final void inject(AuthFeedbackFragment target) {
        AuthFeedbackFragment authFeedbackFragment = target;
        AuthUserDependencies authUserDependencies = this.delegate;
        // The provider is read at injection time, so a later change in delegate won't reach a
        // fragment that was already injected.
        FeedbackUrlProvider p0 = authUserDependencies.getUrlProvider();
        m_2.b(p0);
        authFeedbackFragment.urlProvider = p0;
    }

    @Override
    public final String getUserEmail() {
        String user = this.delegate.getUserEmail();
        m_2.b(user);
        return user;
    }

    @Override
    public final EnvConfigAccessors getApiClient() {
        EnvConfigAccessors user = this.delegate.getApiClient();
        m_2.b(user);
        return user;
    }

    @Override
    public final DbxClientV2 getClient() {
        DbxClientV2 user = this.delegate.getClient();
        m_2.b(user);
        return user;
    }

    @Override
    public final FeedbackManager getFeedbackManager() {
        FeedbackManager user = this.delegate.getFeedbackManager();
        m_2.b(user);
        return user;
    }

    @Override
    public final EventSink getAnalyticsLogger() {
        EventSink user = this.delegate.getAnalyticsLogger();
        m_2.b(user);
        return user;
    }

    @Override
    public final EnvConfig getAuthStore() {
        EnvConfig user = this.delegate.getAuthStore();
        m_2.b(user);
        return user;
    }

    @Override
    public final String getUserName() {
        String user = this.delegate.getUserName();
        m_2.b(user);
        return user;
    }
}
