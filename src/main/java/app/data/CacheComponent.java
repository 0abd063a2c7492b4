/*
 * Builds a dependency graph that yields a ScopedTalreRelProvider from an application id, a file,
 * an ApiKeyExperimentFetcher, a TalreRelLogger, a TimingSource and a VariantComparator.
 * createFactory returns a CacheFactory, and its create call wraps those inputs, together with new
 * AuthStateSource and IntegrityServiceProvider modules, into a CacheImpl. The CacheImpl
 * constructor wires the providers in dependency order: file-backed storage first, then a
 * preference store over it, then a LoaderFactory over that store, and last the settings provider
 * over the repository. getSettings reads only the settings provider, and most providers are
 * wrapped with LazyScopedProvider.of.
 */
package app.data;

import app.cache2.Cache;
import app.devicepolicy.TimingSource;
import app.experiment.ApiKeyExperimentFetcher;
import app.features.FeatureRepository;
import app.features.FeatureSource;
import app.features.FeatureStore;
import app.features.LoaderFactory;
import app.features.PreferencesProvider;
import app.features.gating.FeatureGatingRepositoryData;
import app.talrerel.TalreRelLogger;
import app.talrerel.ScopedTalreRelProvider;
import app.talrerel.UserTalreRelProvider;
import app.talrerel.UserTalreRelProviderFactory;
import app.talrerel.UserScopedRepository;
import app.talrerel.VariantComparator;
import auth.login.LoginModuleProvider;
import auth3.ProviderFactory;
import java.io.File;
import retry.SchedulerFactory;
import userscope.UserScopedRepositoryProvider;

public final class CacheComponent {

    /**
     * Each call returns a new CacheFactory, which has no fields and so holds no state.
     */
    public static ScannerFactory createFactory() {
        return new CacheFactory();
    }

    private static final class CacheFactory implements ScannerFactory {
        CacheFactory() {
        }

        @Override
        public final SettingsProvider create(String applicationId, File file, ApiKeyExperimentFetcher apiKeyExperimentFetcher, TalreRelLogger talreRelLogger, TimingSource timingSource, VariantComparator variantComparator) {
            // Each create call builds new AuthStateSource and IntegrityServiceProvider modules, so
            // two CacheImpl instances share no module instances made here, only the arguments
            // passed in.
            return new CacheImpl(new AuthStateSource(), new IntegrityServiceProvider(), applicationId, file, apiKeyExperimentFetcher, talreRelLogger, timingSource, variantComparator);
        }
    }

    private static final class CacheImpl implements SettingsProvider {
        private je.DependencyProvider<FeatureRepository> cacheProvider;
        private inject.InstanceFactory clientProvider;
        private inject.InstanceFactory configProvider;
        private ProviderFactory eventHandler;
        private je.DependencyProvider<UserScopedRepository> processorProvider;
        private LoaderFactory repository;
        private je.DependencyProvider<FeatureSource> repositoryProvider;
        /**
         * Preference store built over storeProvider; the LoaderFactory reads it as its third
         * input.
         */
        private je.DependencyProvider<FeatureStore> responseCache;
        private je.DependencyProvider<UserTalreRelProvider> sessionProvider;
        private je.DependencyProvider<Cache<FeatureGatingRepositoryData>> storeProvider;

        CacheImpl(AuthStateSource module, IntegrityServiceProvider integrityModule, String applicationId, File file, ApiKeyExperimentFetcher apiKeyExperimentFetcher, TalreRelLogger talreRelLogger, TimingSource timingSource, VariantComparator variantComparator) {
            // applicationId is assigned first because eventHandler on the next line reads this
            // field. The field itself is declared at the end of the class.
            this.applicationId = inject.InstanceFactory.create(applicationId);
            this.eventHandler = new ProviderFactory(module, this.applicationId, 1);
            this.configProvider = inject.InstanceFactory.create(apiKeyExperimentFetcher);
            inject.InstanceFactory fileProvider = inject.InstanceFactory.create(file);
            SchedulerFactory subscribeOnProvider = SchedulerFactory.create();
            // Storage must exist before the preference store below, which takes storeProvider. The
            // file and a scheduler from SchedulerFactory.create feed CacheStoreProvider, and the
            // preference store gets a second, separate SchedulerFactory.create call.
            this.storeProvider = app.inject.LazyScopedProvider.of(new CacheStoreProvider(module, fileProvider, subscribeOnProvider));
            SchedulerFactory observeOnProvider = SchedulerFactory.create();
            this.responseCache = app.inject.LazyScopedProvider.of(new PreferencesProvider(this.storeProvider, observeOnProvider));
            inject.InstanceFactory timingProvider = inject.InstanceFactory.create(timingSource);
            LoginModuleProvider loginHelper = new LoginModuleProvider(5, module);
            MaxSizeProvider maxSizeProvider = new MaxSizeProvider(integrityModule);
            // repository combines the event handler, the experiment config, the preference store,
            // the timing source, a LoginModuleProvider built with 5 and a MaxSizeProvider. This
            // same LoaderFactory instance is wrapped twice, once as repositoryProvider and once as
            // cacheProvider.
            this.repository = new LoaderFactory(this.eventHandler, this.configProvider, this.responseCache, timingProvider, loginHelper, maxSizeProvider);
            this.repositoryProvider = app.inject.LazyScopedProvider.of(this.repository);
            this.clientProvider = inject.InstanceFactory.create(talreRelLogger);
            inject.InstanceFactory comparatorProvider = inject.InstanceFactory.create(variantComparator);
            // The settings provider needs applicationId, repositoryProvider, clientProvider and
            // the comparator, so it can only be built after all of them.
            this.sessionProvider = app.inject.LazyScopedProvider.of(new UserTalreRelProviderFactory(this.applicationId, this.repositoryProvider, this.clientProvider, comparatorProvider));
            this.cacheProvider = app.inject.LazyScopedProvider.of(this.repository);
            this.processorProvider = app.inject.LazyScopedProvider.of(new UserScopedRepositoryProvider(this.applicationId, this.cacheProvider, 1));
        }

        @Override
        public final ScopedTalreRelProvider getSettings() {
            // Returns what sessionProvider yields from UserTalreRelProviderFactory, typed here as
            // ScopedTalreRelProvider.
            return this.sessionProvider.get();
        }

        private inject.InstanceFactory applicationId;
    }
}
