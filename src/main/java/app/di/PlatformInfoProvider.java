/*
 * Produces one of two values. Kind 0, with a PlatformModule owner and a BuildInfo delegate,
 * returns a user-agent string chosen by build type. Any other kind, with a FontScaleCalculator
 * owner, returns FontScaleCalculator.calculate for the delegate's Context. Both branches query the
 * delegate on every get() and only null-check the owner.
 */
package app.di;

import android.content.Context;
import build.BuildInfo;
import build.BuildType;
import config.DevConfig;
import config.ReleaseConfig;
import fontscale.FontScaleCalculator;

public final class PlatformInfoProvider implements providers.InstanceFactory {
    public final int kind;
    private final javax.inject.Provider delegate;
    private final Object owner;

    public PlatformInfoProvider(Object obj, javax.inject.Provider dependencyProvider, int i) {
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
                    PlatformModule platformModule = (PlatformModule) obj;
                    BuildInfo buildInfo = (BuildInfo) dependencyProvider.get();
                    platformModule.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buildInfo, "buildInfo");
                    BuildType buildType = buildInfo.getBuildType();
                    String userAgent;
                    // DEBUG and ALPHA share DevConfig's user agent, while BETA and RELEASE share
                    // ReleaseConfig's, so a beta build reports the release value. Other constants
                    // throw NoWhenBranchMatchedException.
                    switch (buildType) {
                        case DEBUG:
                        case ALPHA:
                            userAgent = DevConfig.getUserAgent();
                            break;
                        case BETA:
                        case RELEASE:
                            userAgent = ReleaseConfig.getUserAgent();
                            break;
                        default:
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                    app.logging.Preconditions.checkNotNull(userAgent);
                    return userAgent;
                }
            default:
                {
                    FontScaleCalculator fontScaleCalculator = (FontScaleCalculator) obj;
                    Context context = (Context) dependencyProvider.get();
                    // calculate is static, so the FontScaleCalculator instance matters only for
                    // this null check. The Context is fetched first, so the delegate is called
                    // even when the owner is null.
                    fontScaleCalculator.getClass();
                    return FontScaleCalculator.calculate(context);
                }
        }
    }
}
