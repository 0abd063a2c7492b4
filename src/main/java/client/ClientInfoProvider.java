/*
 * Each get() builds a fresh HeaderBuilder from four injected providers: the app version, the
 * current locale, the dev-settings server tier and the app name. All four providers are read again
 * on every call. A locale or tier changed between calls therefore shows up in the next builder,
 * not in builders made earlier.
 */
package client;

import dependency.DependencyProvider;
import app.devsettings.DevSettingsProvider;
import app.headers.HeaderBuilder;
import inject.Provider;
import app.factory.LocalizationComponent;
import app.session.AppInfoProvider;

public final class ClientInfoProvider implements Provider {
  private final DependencyProvider<String> appVersionProvider;

  private final DependencyProvider<LocalizationComponent> localizationProvider;

  private final DependencyProvider<DevSettingsProvider> devSettingProvider;

  private final DependencyProvider<AppInfoProvider> appInfoProvider;

  public ClientInfoProvider(DependencyProvider<String> appVersionProvider,
      DependencyProvider<LocalizationComponent> localizationProvider,
      DependencyProvider<DevSettingsProvider> devSettingProvider,
      DependencyProvider<AppInfoProvider> appInfoProvider) {
    this.appVersionProvider = appVersionProvider;
    this.localizationProvider = localizationProvider;
    this.devSettingProvider = devSettingProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public Object get() {
    String appVersion = appVersionProvider.get();
    LocalizationComponent localizationComponent = localizationProvider.get();
    DevSettingsProvider devSettingComponent = devSettingProvider.get();
    // The local variable shadows the field of the same name, so the field is reached through this.
    AppInfoProvider appInfoProvider = this.appInfoProvider.get();
    // The locale is read through the localization component at call time rather than cached at
    // construction.
    return (Object)(new HeaderBuilder(appVersion, localizationComponent.getLocaleUtils().getLocale(),
        devSettingComponent.getServerTier(), appInfoProvider.getAppName()));
  }
}
