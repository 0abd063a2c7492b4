/*
 * Builds one of two values depending on which constructor set providerId. Id 0, from the
 * DataModule constructor, reads two interceptor sets from its providers and wraps them in a
 * ScopeSets; id 1 reads build info, developer settings and environment config and resolves the
 * User-Agent string. Each get() call re-reads the providers and builds a new result.
 */
package app.auth6;

import build.BuildInfo;
import app.data.DataModule;
import app.devsettings.DevSettings;
import app.devsettings.DevSettingsProvider;
import app.envconfig.EnvConfigAccessors;
import app.resource.TextValidationKt;

import java.util.Set;

public final class MultiProvider implements providers.InstanceFactory {
    public final int providerId;
    private final javax.inject.Provider first;
    private final javax.inject.Provider second;
    private final Object module;

    public MultiProvider(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider module) {
        // In this form module is a Provider of EnvConfigAccessors, read only in the default
        // branch.
        this.providerId = 1;
        this.first = first;
        this.second = second;
        this.module = module;
    }

    public MultiProvider(DataModule module, javax.inject.Provider first, javax.inject.Provider second) {
        this.providerId = 0;
        this.module = module;
        this.first = first;
        this.second = second;
    }

    private Object get0() {
        int id = this.providerId;
        javax.inject.Provider second = this.second;
        javax.inject.Provider first = this.first;
        Object module = this.module;
        switch(id) {
            case 0:
                final DataModule dataModule = (DataModule)module;
                final Set loggingInterceptors = (Set)first.get();
                final Set modifyingInterceptors = (Set)second.get();
                dataModule.getClass();
                checks.Intrinsics.checkNotNullParameter("loggingInterceptors", loggingInterceptors);
                checks.Intrinsics.checkNotNullParameter("modifyingInterceptors", modifyingInterceptors);
                // ScopeSets takes the modifying set first and the logging set second, the reverse
                // of the order the providers are read in.
                final ScopeSets interactor = new ScopeSets(modifyingInterceptors, loggingInterceptors);
                return interactor;
            default:
                final BuildInfo buildInfo = (BuildInfo)first.get();
                final DevSettingsProvider devSettingsProvider = (DevSettingsProvider)second.get();
                final EnvConfigAccessors envInfo = (EnvConfigAccessors)((javax.inject.Provider)module).get();
                checks.Intrinsics.checkNotNullParameter("buildInfo", buildInfo);
                checks.Intrinsics.checkNotNullParameter("devSettingComponent", devSettingsProvider);
                checks.Intrinsics.checkNotNullParameter("envInfo", envInfo);
                String userAgent;
                // Only dev builds may override the header; every other build uses the
                // environment's user agent directly.
                if(buildInfo.isDevBuild()) {
                    DevSettings settings = devSettingsProvider.getSettings();
                    String override;
                    if(settings != null) {
                        override = settings.getAppVersionHeader();
                    } else {
                        override = null;
                    }

                    // First set when the override is null or empty, then inverted.
                    boolean useOverride = false;
                    if(override != null && override.length() != 0) {
                        useOverride = false;
                    } else {
                        useOverride = true;
                    }

                    // After this inversion useOverride is true exactly when the dev setting is
                    // non-empty: an override of "x" gives false then true, while null or "" gives
                    // true then false.
                    if(!useOverride) {
                        useOverride = true;
                    } else {
                        useOverride = false;
                    }

                    if(useOverride) {
                        // Settings are read a second time here, so if the provider now returns
                        // null the required-value check throws even though the first read
                        // succeeded.
                        DevSettings currentSettings = devSettingsProvider.getSettings();
                        if(currentSettings == null) {
                            throw new IllegalStateException("Required value was null.".toString());
                        }

                        userAgent = currentSettings.getAppVersionHeader();
                    } else {
                        userAgent = envInfo.getUserAgent();
                    }
                } else {
                    userAgent = envInfo.getUserAgent();
                }

                // Either getter may yield null; this check makes the provider fail here rather
                // than hand a null user agent on.
                app.logging.Preconditions.checkNotNull(userAgent);
                return userAgent;
        }
    }

    @Override
    public Object get() {
        return this.get0();
    }
}
