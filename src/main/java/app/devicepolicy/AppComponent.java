/*
 * Implements PolicyComponents by building, in its constructor, a small provider graph rooted in
 * the Application. Timing sources come from FragmentFactory. Admin status comes from PolicyFactory
 * id 0, which combines a DevicePolicyManager from ServiceFactory with a checker from
 * ConstantFactory. Both getters just call get() on the stored providers.
 */
package app.devicepolicy;

import android.app.Application;

import di.Providers;
import kotlinx.coroutines.JobImpl;
import saf.export.RealExportStorage;

final class AppComponent implements PolicyComponents {
    /**
     * Initialised at declaration, so it does not depend on the Application. It yields
     * TimingSourceImpl instances.
     */
    private inject.DependencyProvider<TimingSourceImpl> homeProvider = Providers.provider(FragmentFactory.Holder.getInstance());
    private inject.DependencyProvider<JobImpl> jobProvider;
    private di.InstanceFactory contextProvider;
    private inject.DependencyProvider<DevicePolicyAdmins> deviceProvider;
    private inject.DependencyProvider<RealExportStorage> analyticsProvider;

    /**
     * The field types rely on factory ids: StorageFactory 0 yields RealExportStorage and
     * PolicyFactory 0 yields DevicePolicyAdmins.
     */
    AppComponent(Application app) {
        // Must be assigned first because the storage and service factories below read it.
        this.contextProvider = di.InstanceFactory.of(app);
        this.analyticsProvider = Providers.provider(new StorageFactory(this.contextProvider, 0));
        ServiceFactory serviceFactory = new ServiceFactory(this.contextProvider, 0);
        ConstantFactory constantFactory = ConstantFactory.Holder.getInstance();
        // PolicyFactory id 0 casts the service factory's product to DevicePolicyManager and the
        // constant factory's product to PolicyChecker, so both factories must keep supplying those
        // types.
        this.deviceProvider = Providers.provider(new PolicyFactory(serviceFactory, constantFactory, 0));
        this.jobProvider = Providers.provider(JobFactory.Holder.getInstance());
    }

    @Override // app.devicepolicy.PolicyComponents
    public final TimingSource getTimingSource() {
        return this.homeProvider.get();
    }

    @Override // app.devicepolicy.PolicyComponents
    public final AdminStatus getAdminStatus() {
        return this.deviceProvider.get();
    }
}
