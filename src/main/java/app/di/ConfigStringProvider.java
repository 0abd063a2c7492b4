/*
 * Serves two unrelated factories behind one class, and the constructor that runs sets the kind.
 * The (AccountRecord, Provider) constructor gives kind 0, which returns an AmplitudeConfig with a
 * build-type-specific API key and a null locale and proxy URL. The two-Provider constructor gives
 * kind 1, which builds a BillingDelegate around a new BillingClientWrapper. The roles of the
 * fields change with the kind.
 */
package app.di;

import app.analytics7.AmplitudeConfig;
import app.analytics3.Analytics;
import android.content.Context;
import billing.BillingClientWrapper;
import billing.BillingDelegate;
import build.BuildInfo;
import build.BuildType;
import config.DevConfig;
import config.ReleaseConfig;

public final class ConfigStringProvider implements providers.InstanceFactory {
    /**
     * Only the two constructors set this, so it is always 0 or 1.
     */
    public final int kind;
    /**
     * In kind 0 this supplies BuildInfo; in kind 1 it supplies the Context.
     */
    private final javax.inject.Provider delegate;
    /**
     * In kind 0 this is the AccountRecord and is only null-checked. In kind 1 it is a Provider of
     * Analytics, queried after the Context provider on every get().
     */
    private final Object owner;

    public ConfigStringProvider(AccountRecord accountRecord, javax.inject.Provider dependencyProvider) {
        this.kind = 0;
        this.owner = accountRecord;
        this.delegate = dependencyProvider;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        javax.inject.Provider dependencyProvider = this.delegate;
        Object obj = this.owner;
        switch (i) {
            case 0:
                {
                    AccountRecord accountRecord = (AccountRecord) obj;
                    BuildInfo buildInfo = (BuildInfo) dependencyProvider.get();
                    accountRecord.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buildInfo, "buildInfo");
                    BuildType buildType = buildInfo.getBuildType();
                    String apiKey;
                    // A DEBUG build gets DevConfig's key and a BETA build gets ReleaseConfig's. A
                    // constant outside these four throws NoWhenBranchMatchedException.
                    switch (buildType) {
                        case DEBUG:
                        case ALPHA:
                            apiKey = DevConfig.getApiKey();
                            break;
                        case RELEASE:
                        case BETA:
                            apiKey = ReleaseConfig.getApiKey();
                            break;
                        default:
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                    return new AmplitudeConfig(apiKey, null, null);
                }
            default:
                {
                    Context context = (Context) dependencyProvider.get();
                    Analytics analytics = (Analytics) ((javax.inject.Provider) obj).get();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analytics, "logger");
                    // A new wrapper and delegate are created on every call, so each injection
                    // point gets its own BillingClientWrapper.
                    return new BillingDelegate(new BillingClientWrapper(context, analytics));
                }
        }
    }

    public ConfigStringProvider(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2) {
        this.kind = 1;
        this.delegate = dependencyProvider;
        this.owner = dependencyProvider2;
    }
}
