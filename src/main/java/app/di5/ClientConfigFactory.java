/*
 * Serves two unrelated bindings chosen by caseId. caseId 0 builds an AppKeyPair from build info
 * and dev settings, and any other value builds a device component from policy components and the
 * Application. Both branches read the first provider and then the second, but what each provider
 * must supply depends on caseId. A provider of the wrong kind fails at the cast with
 * ClassCastException.
 */
package app.di5;

import app.auth6.AppKeyPair;
import app.devicepolicy.PolicyComponents;
import app.devsettings.DevSettings;
import app.devsettings.DevSettingsProvider;
import app.di.AppModule;
import app.strings.EncodedStrings;
import di.ComponentFactory;
import build.BuildInfo;
import android.app.Application;
import dependency.DependencyProvider;

public final class ClientConfigFactory implements providers.InstanceFactory {
  private final DependencyProvider firstProvider;
  private final DependencyProvider secondProvider;
  private final Object target;
  /** Selects which binding {@link #get()} provides. */
  public final int caseId;
  public ClientConfigFactory(Object target, DependencyProvider first, DependencyProvider second, int i) {
    super();
    this.caseId = i;
    this.target = target;
    this.firstProvider = first;
    this.secondProvider = second;
  }

  @Override
  public Object get() {
    // Only 0 is matched, so 1, -1 or any other value takes the device-component branch.
    switch(this.caseId) {
      case 0: {
        AppModule appModule = (AppModule) this.target;
        BuildInfo buildInfo = (BuildInfo) this.firstProvider.get();
        DevSettingsProvider devComponent = (DevSettingsProvider) this.secondProvider.get();
        appModule.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buildInfo, "buildInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(devComponent, "devComponent");
        // Dev builds whose settings point away from production use the dev key pair.
        if (buildInfo.isDevBuild()) {
          DevSettings devSettings = devComponent.getDevSettings();
          // A null DevSettings counts as production, so a dev build with no settings still gets
          // the encoded key pair below.
          if (devSettings != null && !devSettings.usesProductionServer()) {
            return new AppKeyPair("YOUR_APP_KEY", "YOUR_APP_SECRET");
          }
        }
        // Non-dev builds, and dev builds that use the production server, reach this line; the key
        // and secret come from EncodedStrings and are converted with toString().
        return new AppKeyPair(EncodedStrings.getAppKey().toString(),
                EncodedStrings.getAppSecret().toString());
      }
      default: {
        ComponentFactory componentFactory = (ComponentFactory) this.target;
        PolicyComponents policyComponents = (PolicyComponents) this.firstProvider.get();
        Application application = (Application) this.secondProvider.get();
        componentFactory.getClass();
        // The ComponentFactory instance is only checked for null through getClass();
        // createDeviceComponent is called statically, and neither provider value is checked for
        // null first.
        return ComponentFactory.createDeviceComponent(policyComponents, application);
      }
    }
  }
}
