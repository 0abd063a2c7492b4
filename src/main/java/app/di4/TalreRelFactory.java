/*
 * Builds a per-user cache component on each get call. It pulls a web service fetcher, a logger, a
 * timing source, a user id, a root file and a variant comparator from their providers. It passes
 * all six to CacheComponent's factory with the user id first. Every provider is queried again on
 * each call, so each build sees the providers' current values.
 */
package app.di4;

import app.data.CacheComponent;

import app.devicepolicy.TimingSource;

import app.di2.FragmentViewModelUtils;

import app.experiment.ApiKeyExperimentFetcher;

import app.talrerel.TalreRelLogger;
import app.talrerel.VariantComparator;

import java.io.File;

public final class TalreRelFactory implements providers.InstanceFactory {
    private final FragmentViewModelUtils utils;
    
    private final javax.inject.Provider<ApiKeyExperimentFetcher> webServiceProvider;
    private final javax.inject.Provider<TalreRelLogger> loggerProvider;
    private final javax.inject.Provider<TimingSource> timingSourceProvider;
    private final javax.inject.Provider<String> userIdProvider;
    private final javax.inject.Provider<File> rootFileProvider;
    private final javax.inject.Provider<VariantComparator> variantComparatorProvider;
    
    public TalreRelFactory(
        FragmentViewModelUtils utils,
        javax.inject.Provider<ApiKeyExperimentFetcher> webServiceProvider,
        javax.inject.Provider<TalreRelLogger> loggerProvider,
        javax.inject.Provider<TimingSource> timingSourceProvider,
        javax.inject.Provider<String> userIdProvider,
        javax.inject.Provider<File> rootFileProvider,
        javax.inject.Provider<VariantComparator> variantComparatorProvider
    ) {
        this.utils = utils;
        this.webServiceProvider = webServiceProvider;
        this.loggerProvider = loggerProvider;
        this.timingSourceProvider = timingSourceProvider;
        this.userIdProvider = userIdProvider;
        this.rootFileProvider = rootFileProvider;
        this.variantComparatorProvider = variantComparatorProvider;
    }
    
    @Override
    public Object get() {
        // Obtain dependencies
        ApiKeyExperimentFetcher webService = webServiceProvider.get();
        TalreRelLogger logger = loggerProvider.get();
        TimingSource timingSource = timingSourceProvider.get();
        // The user id is fetched fourth but passed first; the parameter order of create, not the
        // fetch order, decides where each value goes.
        String userId = userIdProvider.get();
        File rootFile = rootFileProvider.get();
        VariantComparator comparator = variantComparatorProvider.get();
        
        // Build the component from the dependencies
        return CacheComponent.createFactory().create(
            userId,
            rootFile,
            webService,
            logger,
            timingSource,
            comparator
        );
    }
}
