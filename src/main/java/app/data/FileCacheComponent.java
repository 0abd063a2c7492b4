/*
 * Builds a dependency graph that yields a DefaultTalreRelProvider from a file, a
 * ConfigExperimentFetcher, a TalreRelLogger, a TimingSource and a VariantComparator, with no
 * application id among the inputs. createFactory returns a FileCacheFactory, and its create call
 * adds new FileCacheModule and SdkModule instances and builds a FileCacheImpl. The constructor
 * wires storage, then a preference store over it, then a LoaderFactory, then the settings
 * provider, each step using providers made in earlier steps. getOptions reads only the settings
 * provider.
 */
package app.data;

import app.auth.magiclink.ModuleProviderFactory;
import app.cache2.Cache;
import app.devicepolicy.TimingSource;
import app.di.MinSdkProvider;
import app.experiment.ConfigExperimentFetcher;
import app.features.FeatureRepository;
import app.features.FeatureSource;
import app.features.FeatureStore;
import app.features.LoaderFactory;
import app.features.PreferencesProvider;
import app.features.gating.FeatureGatingRepositoryData;
import app.talrerel.DefaultTalreRelProvider;
import app.talrerel.TalreRelLogger;
import app.talrerel.SingletonTalreRelProvider;
import app.talrerel.SingletonTalreRelProviderFactory;
import app.talrerel.SingletonRepository;
import app.talrerel.VariantComparator;
import java.io.File;
import modules.ModuleSelectorProvider;
import retry.SchedulerFactory;
import sdk.SdkModule;
import singletonscope.SingletonRepositoryProvider;

public final class FileCacheComponent {

    /**
     * Each call returns a new FileCacheFactory, which has no fields.
     */
    public static ScanSessionFactory createFactory() {
        return new FileCacheFactory();
    }

    private static final class FileCacheFactory implements ScanSessionFactory {
        FileCacheFactory() {
        }

        @Override
        public final ScanSession create(File file, ConfigExperimentFetcher configExperimentFetcher, TalreRelLogger talreRelLogger, TimingSource timingSource, VariantComparator variantComparator) {
            // Each create call makes a new FileCacheModule and SdkModule, so separate
            // FileCacheImpl instances share only the arguments passed in.
            return new FileCacheImpl(new FileCacheModule(), new SdkModule(), file, configExperimentFetcher, talreRelLogger, timingSource, variantComparator);
        }
    }

    private static final class FileCacheImpl implements ScanSession {
        private je.DependencyProvider<FeatureRepository> cacheProvider;
        private inject.InstanceFactory clientProvider;
        private inject.InstanceFactory configProvider;
        private ModuleProviderFactory lazyHolder;
        private je.DependencyProvider<SingletonRepository> processorProvider;
        private LoaderFactory repository;
        private je.DependencyProvider<FeatureSource> repositoryProvider;
        private je.DependencyProvider<FeatureStore> responseCache;
        private je.DependencyProvider<SingletonTalreRelProvider> sessionProvider;
        private je.DependencyProvider<Cache<FeatureGatingRepositoryData>> storeProvider;

        FileCacheImpl(FileCacheModule module, SdkModule sdkModule, File file, ConfigExperimentFetcher configExperimentFetcher, TalreRelLogger talreRelLogger, TimingSource timingSource, VariantComparator variantComparator) {
            // lazyHolder is built first because the LoaderFactory takes it as its first input.
            this.lazyHolder = new ModuleProviderFactory(2, module);
            this.configProvider = inject.InstanceFactory.create(configExperimentFetcher);
            inject.InstanceFactory fileProvider = inject.InstanceFactory.create(file);
            SchedulerFactory subscribeOnProvider = SchedulerFactory.create();
            // Id 0 picks the branch of SwitchingProvider.get that casts module to FileCacheModule
            // and builds feature-gating storage from the file and the scheduler. With any other
            // id, get would cast module to GlyphLocals and throw ClassCastException.
            this.storeProvider = app.inject.LazyScopedProvider.of(new SwitchingProvider(module, fileProvider, subscribeOnProvider, 0));
            SchedulerFactory observeOnProvider = SchedulerFactory.create();
            // The preference store reads storeProvider, so storage must be assigned first. It gets
            // its own scheduler from a second SchedulerFactory.create call.
            this.responseCache = app.inject.LazyScopedProvider.of(new PreferencesProvider(this.storeProvider, observeOnProvider));
            inject.InstanceFactory timingProvider = inject.InstanceFactory.create(timingSource);
            ModuleSelectorProvider crashHelper = new ModuleSelectorProvider(1, module);
            MinSdkProvider minSdkProvider = new MinSdkProvider(1, sdkModule);
            // The LoaderFactory combines lazyHolder, the config fetcher, the preference store and
            // the timing source with a ModuleSelectorProvider and a MinSdkProvider, both built
            // with 1. The same instance is wrapped as repositoryProvider and as cacheProvider.
            this.repository = new LoaderFactory(this.lazyHolder, this.configProvider, this.responseCache, timingProvider, crashHelper, minSdkProvider);
            this.repositoryProvider = app.inject.LazyScopedProvider.of(this.repository);
            this.clientProvider = inject.InstanceFactory.create(talreRelLogger);
            inject.InstanceFactory comparatorProvider = inject.InstanceFactory.create(variantComparator);
            // The settings provider takes the repository, the logger and the comparator, with no
            // application id, so it is built after those three.
            this.sessionProvider = app.inject.LazyScopedProvider.of(new SingletonTalreRelProviderFactory(this.repositoryProvider, this.clientProvider, comparatorProvider));
            this.cacheProvider = app.inject.LazyScopedProvider.of(this.repository);
            this.processorProvider = app.inject.LazyScopedProvider.of(new SingletonRepositoryProvider(this.cacheProvider, 1));
        }

        @Override
        public final DefaultTalreRelProvider getOptions() {
            // Returns the SingletonTalreRelProvider from sessionProvider, typed as
            // DefaultTalreRelProvider.
            return this.sessionProvider.get();
        }
    }
}
