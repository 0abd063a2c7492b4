package build;

/**
 * What the app knows about its own build: the build type, and whether it runs under a test
 * harness. The app component creates one for the process.
 */
public final class BuildInfo {
    private final BuildType buildType;
    private final boolean appBeingTested;

    public BuildInfo(BuildType buildType, boolean appBeingTested) {
        this.buildType = buildType;
        this.appBeingTested = appBeingTested;
    }

    public BuildType getBuildType() {
        return buildType;
    }

    public boolean isDebugBuild() {
        return buildType == BuildType.DEBUG;
    }

    public boolean isDebug() {
        return isDebugBuild();
    }

    /** Alpha builds are the internal ones. */
    public boolean isInternalBuild() {
        return buildType == BuildType.ALPHA;
    }

    public boolean isInternal() {
        return isInternalBuild();
    }

    public boolean isBetaBuild() {
        return buildType == BuildType.BETA;
    }

    public boolean isBeta() {
        return isBetaBuild();
    }

    /** Debug and internal builds, which talk to the development servers. */
    public boolean isDevBuild() {
        return isDebugBuild() || isInternalBuild();
    }

    /** The developer settings are restored only on development builds. */
    public boolean isDevSettingsEnabled() {
        return isDevBuild();
    }

    public boolean isAppBeingTested() {
        return appBeingTested;
    }
}
