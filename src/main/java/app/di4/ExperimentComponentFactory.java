/*
 * Builds the experiment initializer on each get call from four injected values: an experiment
 * client holder, an Android context, the default settings provider and a user id. The providers
 * are queried in that order on every call, and the results go to the constructor in the same
 * order.
 */
package app.di4;

import android.content.Context;

import app.experiment.ExperimentClientHolder;

import app.talrerel.DefaultTalreRelProvider;

public final class ExperimentComponentFactory implements providers.InstanceFactory {
    private final javax.inject.Provider<ExperimentClientHolder> experimentProvider;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<DefaultTalreRelProvider> settingsProvider;
    private final javax.inject.Provider<String> userIdProvider;

    public ExperimentComponentFactory(
        javax.inject.Provider<ExperimentClientHolder> experimentProvider,
        javax.inject.Provider<Context> contextProvider,
        javax.inject.Provider<DefaultTalreRelProvider> settingsProvider,
        javax.inject.Provider<String> userIdProvider
    ) {
        this.experimentProvider = experimentProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.userIdProvider = userIdProvider;
    }

    @Override
    public Object get() {
        ExperimentClientHolder experimentHolder = experimentProvider.get();
        Context context = contextProvider.get();
        DefaultTalreRelProvider settings = settingsProvider.get();
        // The user id is read at each get, so two calls can bind different ids if the provider
        // returns different values.
        String userId = userIdProvider.get();
        
        return new AmplitudeExperimentInitializer(
            experimentHolder,
            context,
            settings,
            userId
        );
    }
}
