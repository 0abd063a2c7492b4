/*
 * Builds a new FileRequestStarter on every get() from three provided values: a store client,
 * environment config accessors and the logged-in user. On each call every value is fetched from
 * its provider and passed through a labelled null check before the constructor runs.
 */
package factories;

import app.envconfig.EnvConfigAccessors;
import app.model.UserState;
import app.nav.FileRequestStarter;
import billing3.MobilePlansStoreClient;
import checks.NullChecks;
import deps.DependencyProvider;
import providers.InstanceFactory;

public final class ServiceFactory implements InstanceFactory {

    private final DependencyProvider<MobilePlansStoreClient> appStoreRequestsProvider;

    private final DependencyProvider<EnvConfigAccessors> envInfoProvider;

    /**
     * Typed with UserState.LoggedInUser; the cast in get() fails for any other UserState value, so
     * the starter only receives that variant.
     */
    private final DependencyProvider<UserState.LoggedInUser> userProvider;

    public ServiceFactory(DependencyProvider<MobilePlansStoreClient> appStoreRequestsProvider, DependencyProvider<EnvConfigAccessors> envInfoProvider, DependencyProvider<UserState.LoggedInUser> userProvider) {
        this.appStoreRequestsProvider = appStoreRequestsProvider;
        this.envInfoProvider = envInfoProvider;
        this.userProvider = userProvider;
    }

    @Override
    public final Object get() {
        MobilePlansStoreClient dbxAppStoreRequests = (MobilePlansStoreClient) this.appStoreRequestsProvider.get();
        EnvConfigAccessors envInfo = (EnvConfigAccessors) this.envInfoProvider.get();
        UserState.LoggedInUser user = (UserState.LoggedInUser) this.userProvider.get();

        NullChecks.checkNotNull("dbxAppStoreRequests", dbxAppStoreRequests);
        NullChecks.checkNotNull("envInfo", envInfo);
        NullChecks.checkNotNull("user", user);

        // Argument order matches the field order: store client, environment config, then user.
        return new FileRequestStarter(dbxAppStoreRequests, envInfo, user);
    }
}
