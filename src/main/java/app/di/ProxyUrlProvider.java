/*
 * Builds either the Amplitude proxy ingest URL or a RealProductListProvider. The AccountRecord
 * constructor gives kind 0, which picks a host by whether the build is a debug build and assembles
 * an https URI. The two-Provider constructor gives kind 1, which combines a ProductPurchaser with
 * environment info read on the same call.
 */
package app.di;

import android.net.Uri;
import build.BuildInfo;
import app.envconfig.EnvConfigAccessors;
import app.hosts.Hosts;
import iap.mobileplans.RealProductListProvider;
import subscriptions.ProductPurchaser;

public final class ProxyUrlProvider implements providers.InstanceFactory {
    public final int kind;
    private final javax.inject.Provider delegate;
    private final Object owner;

    public ProxyUrlProvider(AccountRecord accountRecord, javax.inject.Provider dependencyProvider) {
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
                AccountRecord accountRecord = (AccountRecord) obj;
                BuildInfo buildInfo = (BuildInfo) dependencyProvider.get();
                accountRecord.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buildInfo, "buildInfo");
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("https");
                if (buildInfo.isDebugBuild()) {
                    // This call only null-checks the companion; the host comes from the call that
                    // follows.
                    Hosts.Companion.getClass();
                    builder.authority(Hosts.Companion.forDevPrefix("dbdev").getWebServer());
                } else {
                    Hosts.Companion.getClass();
                    builder.authority(Hosts.getProduction().getWebServer());
                }
                builder.path("amplitude_proxy/ingest");
                String builder2 = builder.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(builder2, "builder.toString()");
                return builder2;
            default:
                ProductPurchaser productPurchaser = (ProductPurchaser) dependencyProvider.get();
                // In kind 1 the owner holds a Provider of EnvConfigAccessors. It is queried after
                // the ProductPurchaser delegate and before either null check.
                EnvConfigAccessors envConfigAccessors = (EnvConfigAccessors) ((javax.inject.Provider) obj).get();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productPurchaser, "mobilePlansFetchRequests");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(envConfigAccessors, "envInfo");
                return new RealProductListProvider(productPurchaser, envConfigAccessors);
        }
    }

    public ProxyUrlProvider(javax.inject.Provider dependencyProvider, javax.inject.Provider dependencyProvider2) {
        this.kind = 1;
        this.delegate = dependencyProvider;
        this.owner = dependencyProvider2;
    }
}
