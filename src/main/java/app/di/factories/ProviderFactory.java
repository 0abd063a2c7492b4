/*
 * One factory class serves two bindings, and the constructor used fixes type. Type 0 builds a
 * RealGoogleSignInClient from a context, a string label and a sign-in gate taken from the module
 * provider. Type 1 builds a ConfigExperimentFetcher from an experiment client holder and an
 * Amplitude client. The two provider fields carry different things for each type, so their names
 * fit only type 0.
 */
package app.di.factories;

import com.amplitude.api.AmplitudeClient;
import android.content.Context;
import app.di4.ContentAlphas;
import app.experiment.ConfigExperimentFetcher;
import app.experiment.ExperimentClientHolder;
import binding.InstanceProvider;
import inject.DependencyProvider;
import checks.NullChecks;

public final class ProviderFactory implements InstanceProvider {
    /**
     * Set only by the constructors. get() treats any value other than 0 as type 1.
     */
    public final int type;
    private final Object module;
    private final DependencyProvider contextProvider;
    private final DependencyProvider stringProvider;


    /**
     * Type 0: module is a provider of the SignInGate given to RealGoogleSignInClient.
     */
    public ProviderFactory(DependencyProvider contextProvider, DependencyProvider stringProvider, DependencyProvider module) {
        this.type = 0;
        this.module = module;
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
    }

    /**
     * Type 1: module is the ContentAlphas instance itself, not a provider. contextProvider must
     * supply an ExperimentClientHolder and stringProvider an AmplitudeClient.
     */
    public ProviderFactory(ContentAlphas module, DependencyProvider contextProvider, DependencyProvider stringProvider) {
        this.type = 1;
        this.module = module;
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public final Object get() {
        int type = this.type;
        Object module = this.module;
        DependencyProvider stringProvider = this.stringProvider;
        DependencyProvider contextProvider = this.contextProvider;
        // The type picks which of the bindings this factory builds.
        switch (type) {
            case 0:
                Context context = (Context) contextProvider.get();
                String doneLabel = (String) stringProvider.get();
                // The module provider is called on every get(). The label passed as the third
                // argument comes from stringProvider.
                SignInGate fragmentActivity = (SignInGate) ((DependencyProvider<?>) module).get();
                return new RealGoogleSignInClient(context, fragmentActivity, doneLabel);
            default:
                ContentAlphas experimentModule = (ContentAlphas) module;
                ExperimentClientHolder experimentClientProvider = (ExperimentClientHolder) contextProvider.get();
                AmplitudeClient amplitudeClient = (AmplitudeClient) stringProvider.get();
                // getClass() throws NullPointerException if the module is null, before either
                // dependency is checked.
                experimentModule.getClass();
                // Each dependency is passed with its name to NullChecks.checkParameter before the
                // fetcher is built.
                NullChecks.checkParameter("experimentClientProvider", experimentClientProvider);
                NullChecks.checkParameter("amplitudeClient", amplitudeClient);
                return new ConfigExperimentFetcher(amplitudeClient, experimentClientProvider);
        }
    }
}
