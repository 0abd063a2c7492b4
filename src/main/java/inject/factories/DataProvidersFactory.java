/*
 * Builds an EventPropertyMapper from five PropertyProvider instances and one
 * AnalyticsEventBuilder, each taken from its own provider on every call to get. The values are
 * fetched, then null-checked, then passed to the mapper in one shared order. That order puts
 * identity before device, unlike the field declarations.
 */
package inject.factories;

import analytics.AnalyticsModule;
import app.analytics4.EventPropertyMapper;
import app.analytics6.AnalyticsEventBuilder;
import app.analytics6.PropertyProvider;
import schema.ApplicationFields;
import schema.DeviceFields;
import schema.ForeignUserFields;
import schema.IdentityFields;

import providers.InstanceFactory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class DataProvidersFactory implements InstanceFactory {
    /**
     * Supplies free-form per-app properties as a String-to-Object map, unlike the other typed
     * field groups.
     */
    private final Provider<PropertyProvider<Map<String, Object>>> appSpecificDataProvider;
    private final Provider<PropertyProvider<ApplicationFields>> applicationDataProvider;
    private final Provider<PropertyProvider<DeviceFields>> deviceDataProvider;
    private final Provider<PropertyProvider<ForeignUserFields>> foreignUserDataProvider;
    private final Provider<PropertyProvider<IdentityFields>> identityDataProvider;
    private final AnalyticsModule module;
    /**
     * Assigned from an app.analytics6.InstanceFactory argument and read through Provider.get like
     * the others.
     */
    private final Provider<AnalyticsEventBuilder> schemaDataProvider;

    /**
     * The raw Provider parameters are stored in typed fields without a check. A provider of the wrong
     * type therefore fails only in get(), with ClassCastException, not here.
     */
    public DataProvidersFactory(AnalyticsModule analyticsModule, Provider appSpecificDataProvider, Provider applicationDataProvider, Provider identityDataProvider, Provider deviceDataProvider, Provider foreignUserDataProvider, app.analytics6.InstanceFactory schemaDataProvider) {
        this.module = analyticsModule;
        this.appSpecificDataProvider = appSpecificDataProvider;
        this.applicationDataProvider = applicationDataProvider;
        this.identityDataProvider = identityDataProvider;
        this.deviceDataProvider = deviceDataProvider;
        this.foreignUserDataProvider = foreignUserDataProvider;
        this.schemaDataProvider = schemaDataProvider;
    }

    @Override
    public final Object get() {
        // Every provider is called once per get, so new mappers are built each time; whether the
        // values inside are shared depends on those providers.
        PropertyProvider<Map<String, Object>> appSpecificProvider = this.appSpecificDataProvider.get();
        PropertyProvider<ApplicationFields> applicationProvider = this.applicationDataProvider.get();
        PropertyProvider<IdentityFields> identityProvider = this.identityDataProvider.get();
        PropertyProvider<DeviceFields> deviceProvider = this.deviceDataProvider.get();
        PropertyProvider<ForeignUserFields> foreignUserProvider = this.foreignUserDataProvider.get();
        // Built last, so a ClassCastException from an earlier raw provider stops get before this
        // provider is asked.
        AnalyticsEventBuilder analyticsEventBuilder = this.schemaDataProvider.get();
        // Throws NullPointerException if the module reference is null, before any value is
        // checked.
        this.module.getClass();
        // Checks run in the fetch order; the first null throws and names its parameter. For
        // example, if both the identity and the device providers return null, only
        // identityDataProvider is reported.
        Intrinsics.checkNotNullParameter(appSpecificProvider, "appSpecificDataProvider");
        Intrinsics.checkNotNullParameter(applicationProvider, "applicationDataProvider");
        Intrinsics.checkNotNullParameter(identityProvider, "identityDataProvider");
        Intrinsics.checkNotNullParameter(deviceProvider, "deviceDataProvider");
        Intrinsics.checkNotNullParameter(foreignUserProvider, "foreignUserDataProvider");
        Intrinsics.checkNotNullParameter(analyticsEventBuilder, "schemaDataProvider");
        // Argument order must match the mapper's constructor: app-specific, application, identity,
        // device, foreign user, then the event builder.
        return new EventPropertyMapper(appSpecificProvider, applicationProvider, identityProvider, deviceProvider, foreignUserProvider, analyticsEventBuilder);
    }
}
