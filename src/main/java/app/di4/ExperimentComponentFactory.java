package app.di4;

import android.content.Context;

import app.experiment.ExperimentClientHolder;

import app.talrerel.DefaultTalreRelProvider;

public final class ExperimentComponentFactory implements ad.b_2 {
    private final je.a_2<ExperimentClientHolder> experimentProvider;
    private final je.a_2<Context> contextProvider;
    private final je.a_2<DefaultTalreRelProvider> settingsProvider;
    private final je.a_2<String> userIdProvider;

    public ExperimentComponentFactory(
        je.a_2<ExperimentClientHolder> experimentProvider,
        je.a_2<Context> contextProvider,
        je.a_2<DefaultTalreRelProvider> settingsProvider,
        je.a_2<String> userIdProvider
    ) {
        this.experimentProvider = experimentProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.userIdProvider = userIdProvider;
    }

    /**
     * Each call queries all four providers and builds a new initializer. The arguments go in the
     * order holder, context, settings, userId, which must match the AmplitudeExperimentInitializer
     * constructor.
     */
    @Override
    public Object get() {
        ExperimentClientHolder experimentHolder = experimentProvider.get();
        Context context = contextProvider.get();
        DefaultTalreRelProvider settings = settingsProvider.get();
        String userId = userIdProvider.get();
        
        return new AmplitudeExperimentInitializer(
            experimentHolder,
            context,
            settings,
            userId
        );
    }
}
