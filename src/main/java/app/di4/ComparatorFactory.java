package app.di4;

import app.devicepolicy.PolicyComponents;
import app.devicepolicy.TimingSource;

import app.data.FileCacheComponent;

import app.experiment.ConfigExperimentFetcher;

import app.talrerel.TalreRelLogger;
import app.talrerel.VariantComparator;

import java.io.File;

public final class ComparatorFactory implements ad.b_2 {
    private final ContentAlphas contentAlphas;
    private final je.a_2<ConfigExperimentFetcher> webServiceProvider;
    private final je.a_2<TalreRelLogger> loggerProvider;
    private final je.a_2<PolicyComponents> deviceComponentProvider;
    private final je.a_2<File> fileProvider;
    private final je.a_2<VariantComparator> comparatorProvider;
    
    // Constructor
    public ComparatorFactory(
        ContentAlphas contentAlphas,
        je.a_2<ConfigExperimentFetcher> webServiceProvider,
        je.a_2<TalreRelLogger> loggerProvider,
        je.a_2<PolicyComponents> deviceComponentProvider,
        je.a_2<File> fileProvider,
        je.a_2<VariantComparator> comparatorProvider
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
        ConfigExperimentFetcher webService = webServiceProvider.get();
        TalreRelLogger logListener = loggerProvider.get();
        PolicyComponents deviceComponent = deviceComponentProvider.get();
        File file = fileProvider.get();
        VariantComparator variantComparator = comparatorProvider.get();
        // TimingSource comes from PolicyComponents instead of its own provider, so deviceComponent
        // must be fetched before this line.
        TimingSource timingSource = deviceComponent.getTimingSource();
        
        // Unlike TalreRelFactory, no userId is passed; file is the first argument.
        return FileCacheComponent.factory().create(
            file,
            webService,
            logListener,
            timingSource,
            variantComparator
        );
    }
}
