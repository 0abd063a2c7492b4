/*
 * Produces one of two objects, chosen by the constructor used. Kind 0 builds an
 * ApiKeyExperimentFetcher from an experiment client and a user id. Kind 1 builds an AuthTalreRel
 * from an override action, build info and a scoped variant provider. Both kinds keep their inputs
 * in the same three fields and read different types from them on each get call.
 */
package app.di4;

import build.BuildInfo;

import app.gating.AuthTalreRel;

import app.di2.FragmentViewModelUtils;

import app.experiment.ApiKeyExperimentFetcher;
import app.experiment.ExperimentClientHolder;

import app.talrerel.ScopedTalreRelProvider;

import overrides.OverrideAction;

public final class ServiceFactory implements providers.InstanceFactory {
    public final int kind;
    private final Object contentViewId;
    private final javax.inject.Provider experimentClientProvider;
    private final javax.inject.Provider userIdProvider;

    public ServiceFactory(FragmentViewModelUtils contentViewId, javax.inject.Provider experimentClientProvider, javax.inject.Provider userIdProvider) {
        // kind is set only by the constructors, to 0 or 1; any value other than 0 takes the
        // default branch.
        kind = 0;
        this.contentViewId = contentViewId;
        this.experimentClientProvider = experimentClientProvider;
        this.userIdProvider = userIdProvider;
    }

    @Override
    public final Object get() {
        Object result;
        switch (kind) {
            case 0:
                // The client is fetched before the user id, so a provider that fails aborts the
                // call before the fetcher is built.
                Object clientObj = experimentClientProvider.get();
                ExperimentClientHolder client = (ExperimentClientHolder)clientObj;
                Object userIdObj = userIdProvider.get();
                String userId = (String)userIdObj;
                
                // The argument order is reversed from fetch order: user id first, then the client.
                result = new ApiKeyExperimentFetcher(userId, client);
                break;
            // kind 1 reuses the same fields for OverrideAction, BuildInfo and a provider of
            // ScopedTalreRelProvider; wiring that doesn't match throws ClassCastException.
            default:
                Object settingsObj = experimentClientProvider.get();
                OverrideAction settings = (OverrideAction)settingsObj;
                Object buildInfoObj = userIdProvider.get();
                BuildInfo buildInfo = (BuildInfo)buildInfoObj;
                Object variantProviderObj = ((javax.inject.Provider)contentViewId).get();
                ScopedTalreRelProvider variantProvider = (ScopedTalreRelProvider)variantProviderObj;
                
                result = new AuthTalreRel(settings, buildInfo, variantProvider);
        }
        
        return result;
    }

    /**
     * Parameter order differs from the kind 0 constructor: contentViewId comes last here and must
     * be a javax.inject.Provider, because kind 1 casts it.
     */
    public ServiceFactory(javax.inject.Provider experimentClientProvider, javax.inject.Provider userIdProvider, javax.inject.Provider contentViewId) {
        kind = 1;
        this.experimentClientProvider = experimentClientProvider;
        this.userIdProvider = userIdProvider;
        this.contentViewId = contentViewId;
    }
}
