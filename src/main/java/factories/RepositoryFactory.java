/*
 * Produces a new SubscribedProductFetcher around the MobilePlanSource its provider returns,
 * querying the provider again and null-checking the result on every get().
 */
package factories;

import checks.NullChecks;
import deps.DependencyProvider;
import iap.mobileplans.SubscribedProductFetcher;
import providers.InstanceFactory;
import subscriptions.MobilePlanSource;

public final class RepositoryFactory implements InstanceFactory {

    private final DependencyProvider<MobilePlanSource> repositoryProvider;

    public RepositoryFactory(DependencyProvider<MobilePlanSource> repositoryProvider) {

        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        // The field is already typed MobilePlanSource, so this cast only repeats the generic type.
        MobilePlanSource repository = (MobilePlanSource) this.repositoryProvider.get();

        NullChecks.checkNotNull("repository", repository);

        return new SubscribedProductFetcher(repository);
    }
}
