/*
 * One factory class serves two bindings, chosen by which constructor ran. kind 0 yields the
 * EventSink of an AnalyticsComponent, and any other kind yields a new RealSsoStateInteractor. The
 * two untyped fields hold different types for each kind, so get() casts them to match. Each call
 * asks the providers again instead of caching.
 */
package analytics.factory;

import providers.InstanceFactory;
import analytics.events.EventSink;
import di.EmmHelper;
import app.logging.Preconditions;
import sso2.RealSsoStateInteractor;
import sso2.SsoLoginSource;

public final class AnalyticsProvider2 implements InstanceFactory
{
	public final int kind;
    private final javax.inject.Provider componentProvider;
    private final Object dependency;

    public AnalyticsProvider2(AuthStateSource authState, javax.inject.Provider<AnalyticsComponent> componentProvider)
	{
		this.kind = 0;
        this.dependency = authState;
		this.componentProvider = componentProvider;
    }

    public AnalyticsProvider2(javax.inject.Provider<SsoLoginSource> ssoLoginSourceProvider, javax.inject.Provider<EmmHelper> emmHelperProvider)
	{
		this.kind = 1;
		this.componentProvider = ssoLoginSourceProvider;
        this.dependency = emmHelperProvider;
	}

    @Override
    public final Object get() {

		switch (kind) {
			case 0:
			javax.inject.Provider o = this.componentProvider;
			AuthStateSource authState = (AuthStateSource) this.dependency;
			AnalyticsComponent analyticsComponent = (AnalyticsComponent) o.get();

			// getClass() here only makes a null authState fail with NullPointerException.
			authState.getClass();
			checks.Intrinsics.checkNotNullParameter("analyticsComponent", analyticsComponent);

			EventSink instance = analyticsComponent.getSink();
			Preconditions.checkNotNull(instance);
			return instance;


			default:
				// For other kinds, componentProvider supplies the SsoLoginSource and dependency is
				// a Provider of EmmHelper.
				SsoLoginSource loginSource = (SsoLoginSource) componentProvider.get();
				EmmHelper emmHelper = (EmmHelper) ((javax.inject.Provider) dependency).get();
				return new RealSsoStateInteractor(loginSource, emmHelper);


		}

    }
}
