/*
 * Builds one of four objects for dependency injection, chosen by the id. Ids 0 to 2 pair two
 * providers into DevicePolicyAdmins, RealAttestationDataSource or RealSsoStateDataSource. Id 3 and
 * above return the AnalyticsComponent unchanged. The provider constructor serves ids 0 to 2. The
 * module constructor fixes id 3, because any higher-id branch casts the source to AnalyticsModule.
 */
package app.devicepolicy;

import android.app.admin.DevicePolicyManager;

import analytics.factory.AnalyticsComponent;
import analytics.AnalyticsModule;
import api.ApiV2Client;
import app.login.integrity.RealAttestationDataSource;
import checks.Intrinsics;
import app.coroutines.AppCoroutineScope;
import app.coroutines.DispatcherSet;
import sso2.RealSsoStateDataSource;

public final class PolicyFactory implements di.Provider {

    public final int id;
    private final inject.DependencyProvider dependencies;
    private final Object source;

    /**
     * The provider is stored as Object and, for ids 0 to 2, cast back to
     * inject.DependencyProvider, so it must implement that interface too.
     */
    public PolicyFactory(inject.DependencyProvider dependencyProvider, di.Provider provider, int i) {
        this.id = i;
        this.dependencies = dependencyProvider;
        this.source = provider;
    }

    @Override // inject.DependencyProvider
    public final Object get() {
        int i = this.id;
        inject.DependencyProvider dependencyProvider = this.dependencies;
        Object obj = this.source;
        switch (i) {
            case 0:
                DevicePolicyManager devicePolicyManager = (DevicePolicyManager) dependencyProvider.get();
                PolicyChecker policyChecker = (PolicyChecker) ((inject.DependencyProvider) obj).get();
                // AppComponent builds this branch with a DevicePolicyManager source and a
                // DevicePolicyChecker supplier.
                return new DevicePolicyAdmins(devicePolicyManager, policyChecker);
            case 1:
                ApiV2Client apiV2Client = (ApiV2Client) dependencyProvider.get();
                DispatcherSet dispatcherSet = (DispatcherSet) ((inject.DependencyProvider) obj).get();
                return new RealAttestationDataSource(apiV2Client, dispatcherSet);
            case 2:
                ApiV2Client apiV2Client2 = (ApiV2Client) dependencyProvider.get();
                AppCoroutineScope appCoroutineScope = (AppCoroutineScope) ((inject.DependencyProvider) obj).get();
                return new RealSsoStateDataSource(apiV2Client2, appCoroutineScope);
            default:
                AnalyticsModule analyticsModule = (AnalyticsModule) obj;
                AnalyticsComponent analyticsComponent = (AnalyticsComponent) dependencyProvider.get();
                analyticsModule.getClass();
                Intrinsics.checkNotNullParameter("analyticsComponent", analyticsComponent);
                // The component is passed through as is, after the module has been dereferenced
                // and so must not be null.
                return analyticsComponent;
        }
    }

    /**
     * Fixes id 3 so that get() reaches the default branch, where the source must be an
     * AnalyticsModule.
     */
    public PolicyFactory(AnalyticsModule analyticsModule, inject.DependencyProvider dependencyProvider) {
        this.id = 3;
        this.source = analyticsModule;
        this.dependencies = dependencyProvider;
    }
}
