/*
 * Returns the AdminStatus held by the PolicyComponents that its provider supplies, fetching that
 * component again on each get() call.
 */
package app.devicepolicy;

import checks.Intrinsics;
import app.logging.Preconditions;

public final class DeviceComponentFactory implements di.Provider {
    private final RememberedState module;
    private final inject.DependencyProvider<PolicyComponents> dependencies;

    public DeviceComponentFactory(RememberedState module, inject.DependencyProvider<PolicyComponents> dependencyProvider) {
        this.module = module;
        this.dependencies = dependencyProvider;
    }

    @Override // inject.DependencyProvider
    public final Object get() {
        PolicyComponents policyComponents = this.dependencies.get();
        // The module is only dereferenced, so a null RememberedState fails with
        // NullPointerException.
        this.module.getClass();
        Intrinsics.checkNotNullParameter("deviceComponent", policyComponents);
        AdminStatus adminStatus = policyComponents.getAdminStatus();
        Preconditions.checkNotNull(adminStatus);
        return adminStatus;
    }
}
