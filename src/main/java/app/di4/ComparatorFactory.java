/*
 * Builds a file-backed cache component on each get call. It pulls a config fetcher, a logger,
 * policy components, a file and a variant comparator from their providers. It then takes the
 * timing source from the policy components and hands five values to FileCacheComponent's factory.
 * Every provider is queried again on each call, so whether instances are shared depends on how
 * those providers are scoped.
 */
package app.di4;

import app.devicepolicy.PolicyComponents;
import app.devicepolicy.TimingSource;

import app.data.FileCacheComponent;

import app.experiment.ConfigExperimentFetcher;

import app.talrerel.TalreRelLogger;
import app.talrerel.VariantComparator;

import java.io.File;

public final class ComparatorFactory implements providers.InstanceFactory {
    private final ContentAlphas contentAlphas;
    private final javax.inject.Provider<ConfigExperimentFetcher> webServiceProvider;
    private final javax.inject.Provider<TalreRelLogger> loggerProvider;
    private final javax.inject.Provider<PolicyComponents> deviceComponentProvider;
    private final javax.inject.Provider<File> fileProvider;
    private final javax.inject.Provider<VariantComparator> comparatorProvider;
    
    // Constructor
    public ComparatorFactory(
        ContentAlphas contentAlphas,
        javax.inject.Provider<ConfigExperimentFetcher> webServiceProvider,
        javax.inject.Provider<TalreRelLogger> loggerProvider,
        javax.inject.Provider<PolicyComponents> deviceComponentProvider,
        javax.inject.Provider<File> fileProvider,
        javax.inject.Provider<VariantComparator> comparatorProvider
    ) {
        this.contentAlphas = contentAlphas;
        this.webServiceProvider = webServiceProvider;
        this.loggerProvider = loggerProvider;
        this.deviceComponentProvider = deviceComponentProvider;
        this.fileProvider = fileProvider;
        this.comparatorProvider = comparatorProvider;
    }
    
    // Call "get" operations
    @Override
    public Object get() {
        // Providers are queried in field order, and one that throws stops the build before create
        // runs.
        ConfigExperimentFetcher webService = webServiceProvider.get();
        TalreRelLogger logListener = loggerProvider.get();
        PolicyComponents deviceComponent = deviceComponentProvider.get();
        File file = fileProvider.get();
        VariantComparator variantComparator = comparatorProvider.get();
        // TimingSource has no provider of its own; it is read from the PolicyComponents instance
        // obtained above.
        TimingSource timingSource = deviceComponent.getTimingSource();
        
        // Unlike TalreRelFactory, no userId is passed; file is the first argument.
        return FileCacheComponent.createFactory().create(
            file,
            webService,
            logListener,
            timingSource,
            variantComparator
        );
    }
}
