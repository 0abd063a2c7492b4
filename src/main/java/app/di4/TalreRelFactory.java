package app.di4;

import app.data.CacheComponent;

import app.devicepolicy.TimingSource;

import app.di2.FragmentViewModelUtils;

import app.experiment.ApiKeyExperimentFetcher;

import app.talrerel.TalreRelLogger;
import app.talrerel.VariantComparator;

import java.io.File;

public final class TalreRelFactory implements ad.b_2 {
    private final FragmentViewModelUtils utils;
    
    private final je.a_2<ApiKeyExperimentFetcher> webServiceProvider;
    private final je.a_2<TalreRelLogger> loggerProvider;
    private final je.a_2<TimingSource> timingSourceProvider;
    private final je.a_2<String> userIdProvider;
    private final je.a_2<File> rootFileProvider;
    private final je.a_2<VariantComparator> variantComparatorProvider;
    
    public TalreRelFactory(
        FragmentViewModelUtils utils,
        je.a_2<ApiKeyExperimentFetcher> webServiceProvider,
        je.a_2<TalreRelLogger> loggerProvider,
        je.a_2<TimingSource> timingSourceProvider,
        je.a_2<String> userIdProvider,
        je.a_2<File> rootFileProvider,
        je.a_2<VariantComparator> variantComparatorProvider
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
        String userId = userIdProvider.get();
        File rootFile = rootFileProvider.get();
        VariantComparator comparator = variantComparatorProvider.get();
        
        // Build the component from the dependencies
        return CacheComponent.factory().create(
            userId,
            rootFile,
            webService,
            logger,
            timingSource,
            comparator
        );
    }
}
