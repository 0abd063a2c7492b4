/*
 * Resolves one of two values, depending on the kind fixed at construction. Kind 0 treats the owner
 * as an AppModule and the delegate as a BuildInfo source, and returns a server URL chosen by build
 * type. Any other kind treats the owner as a ContentAlphas and the delegate as a ScanSession
 * source, and returns that session's DefaultTalreRelProvider. Each get() queries the delegate
 * again, and nothing is cached here.
 */
package app.di;

import build.BuildInfo;
import build.BuildType;
import config.DevConfig;
import config.ReleaseConfig;
import app.talrerel.DefaultTalreRelProvider;
import app.di4.ContentAlphas;
import app.data.ScanSession;

public final class ConfigProvider implements providers.InstanceFactory {
    /**
     * Only 0 is special, so values such as 1, 2 or -1 all take the ContentAlphas branch. The owner
     * and delegate must match that branch's casts, or get() throws ClassCastException.
     */
    public final int kind;
    private final Object owner;
    private final javax.inject.Provider delegate;

    public ConfigProvider(Object obj, javax.inject.Provider dependencyProvider, int i) {
        this.kind = i;
        this.owner = obj;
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
                    AppModule appModule = (AppModule) obj;
                    BuildInfo buildInfo = (BuildInfo) dependencyProvider.get();
                    appModule.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buildInfo, "buildInfo");
                    BuildType buildType = buildInfo.getBuildType();
                    String serverUrl;
                    // DEBUG and ALPHA read DevConfig, while RELEASE and BETA read ReleaseConfig. A
                    // null build type throws NullPointerException at the switch, and any other
                    // constant throws NoWhenBranchMatchedException.
                    switch (buildType) {
                        case DEBUG:
                        case ALPHA:
                            serverUrl = DevConfig.getServerUrl();
                            break;
                        case RELEASE:
                        case BETA:
                            serverUrl = ReleaseConfig.getServerUrl();
                            break;
                        default:
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                    app.logging.Preconditions.checkNotNull(serverUrl);
                    return serverUrl;
                }
            default:
                {
                    ContentAlphas contentAlphas = (ContentAlphas) obj;
                    ScanSession scanSession = (ScanSession) dependencyProvider.get();
                    // The ContentAlphas instance is only null-checked; the result comes entirely
                    // from the ScanSession.
                    contentAlphas.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanSession, "noAuthFeatureGatingComponent");
                    DefaultTalreRelProvider talreRelProvider = scanSession.getOptions();
                    app.logging.Preconditions.checkNotNull(talreRelProvider);
                    return talreRelProvider;
                }
        }
    }
}
