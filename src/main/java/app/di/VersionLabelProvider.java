/*
 * Formats a version label from a string resource, the environment's user agent and its log screen
 * density. get() pulls the environment info and the Context from their providers and hands them to
 * the static buildVersionLabel. That method can also be called directly with values already in
 * hand.
 */
package app.di;

import android.content.Context;
import app.envconfig.EnvConfigAccessors;

public final class VersionLabelProvider implements providers.InstanceFactory, providers.DependencyProvider {
    private final javax.inject.Provider<Context> context;
    private final javax.inject.Provider<EnvConfigAccessors> envInfo;
    private final GeometryCollectionsKt owner;

    public VersionLabelProvider(GeometryCollectionsKt geometryCollectionsKt, javax.inject.Provider<EnvConfigAccessors> dependencyProvider, javax.inject.Provider<Context> dependencyProvider2) {
        this.owner = geometryCollectionsKt;
        this.envInfo = dependencyProvider;
        this.context = dependencyProvider2;
    }

    /**
     * The density goes through String.valueOf before formatting, so both format arguments are
     * strings. The GeometryCollectionsKt argument is only null-checked.
     */
    public static String buildVersionLabel(GeometryCollectionsKt geometryCollectionsKt, EnvConfigAccessors envConfigAccessors, Context context2) {
        geometryCollectionsKt.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(envConfigAccessors, "envInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "context");
        // string resource id of the version label format
        String string = context2.getString(2131951676, envConfigAccessors.getUserAgent(), String.valueOf(envConfigAccessors.getLogScreenDensity()));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n     …ionCode.toString(),\n    )");
        return string;
    }

    @Override
    public final Object get() {
        EnvConfigAccessors envConfigAccessors = this.envInfo.get();
        Context context2 = this.context.get();
        return buildVersionLabel(this.owner, envConfigAccessors, context2);
    }
}
