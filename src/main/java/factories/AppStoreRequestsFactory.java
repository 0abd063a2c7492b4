/*
 * Builds a new MobileRequestStarter on each get() call from the store client its provider
 * supplies, after passing that client through a labelled null check.
 */
package factories;

import app.nav.MobileRequestStarter;
import billing3.MobilePlansStoreClient;
import checks.NullChecks;
import deps.DependencyProvider;
import providers.InstanceFactory;

public final class AppStoreRequestsFactory implements InstanceFactory {

    /**
     * Supplies the store client; it is queried on every get() call, not once at construction.
     */
    private final DependencyProvider<MobilePlansStoreClient> appStoreRequestsProvider;

    public AppStoreRequestsFactory(DependencyProvider<MobilePlansStoreClient> appStoreRequestsProvider) {
        this.appStoreRequestsProvider = appStoreRequestsProvider;
    }

    @Override
    public final Object get() {

        MobilePlansStoreClient dbxAppStoreRequests = (MobilePlansStoreClient) this.appStoreRequestsProvider.get();

        NullChecks.checkNotNull("dbxAppStoreRequests", dbxAppStoreRequests);
        return new MobileRequestStarter(dbxAppStoreRequests);
    }
}
