/*
 * Holds one module object and four providers, and builds one of two things depending on caseId.
 * caseId 0 makes a RealAccountRepository the same way AccountStoreFactory does. Any other value
 * makes an ApplicationInfoProvider from build info, environment accessors, the Application and its
 * PackageManager. Each branch reads all four providers, checks the module and each value for null,
 * then builds a new object. What each provider must supply depends on caseId, and a mismatch fails
 * at the cast.
 */
package app.di5;

import account.AccountRepository;
import account.RealAccountRepository;
import app.analytics2.EventLogger;
import app.analytics6.ApplicationInfoProvider;
import app.banner.GlyphLocals;
import app.cache.SharedDataKey;
import app.cache.StoreBackend;
import app.di.AppModule;
import app.envconfig.EnvConfigAccessors;
import build.BuildInfo;
import android.app.Application;
import android.content.pm.PackageManager;
import dependency.DependencyProvider;

public final class SwitchingFactory implements providers.InstanceFactory {
  private final DependencyProvider firstProvider;
  private final DependencyProvider secondProvider;
  private final DependencyProvider thirdProvider;
  private final Object module;
  private final DependencyProvider fourthProvider;
  /** Selects which binding {@link #get()} provides. */
  public final int caseId;
  /**
   * caseId comes last, after the module and the four providers; what each provider must supply
   * depends on its position and on caseId.
   */
  public SwitchingFactory(Object module, DependencyProvider first, DependencyProvider second, DependencyProvider third, DependencyProvider fourth, int i) {
    super();
    this.caseId = i;
    this.module = module;
    this.firstProvider = first;
    this.secondProvider = second;
    this.thirdProvider = third;
    this.fourthProvider = fourth;
  }

  @Override
  public Object get() {
    // Only 0 is matched; any other caseId, negative values included, goes to the
    // ApplicationInfoProvider branch.
    switch(this.caseId) {
      case 0: {
        AppModule appModule = (AppModule) this.module;
        // Each value is cast as soon as it is read, so a provider of the wrong type stops get()
        // there and the providers after it are not read.
        StoreBackend sharedStore = (StoreBackend) this.firstProvider.get();
        AccountRepository accountManagerStore = (AccountRepository) this.secondProvider.get();
        SharedDataKey sharedDataKey = (SharedDataKey) this.thirdProvider.get();
        EventLogger accountRepositoryLogger = (EventLogger) this.fourthProvider.get();
        appModule.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedStore, "sharedStore");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountManagerStore, "accountManagerStore");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedDataKey, "sharedDataKey");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountRepositoryLogger, "accountRepositoryLogger");
        return new RealAccountRepository<>(sharedStore, accountManagerStore, sharedDataKey,
                accountRepositoryLogger);
      }
      default: {
        // The module is cast to GlyphLocals but is only checked for null; it takes no part in
        // building the provider.
        GlyphLocals glyphLocals = (GlyphLocals) this.module;
        BuildInfo buildInfo = (BuildInfo) this.firstProvider.get();
        EnvConfigAccessors envInfo = (EnvConfigAccessors) this.secondProvider.get();
        Application application = (Application) this.thirdProvider.get();
        PackageManager packageManager = (PackageManager) this.fourthProvider.get();
        glyphLocals.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buildInfo, "buildInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(envInfo, "envInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packageManager, "packageManager");
        // The arguments follow the provider order: build info, environment accessors, Application,
        // PackageManager.
        return new ApplicationInfoProvider(buildInfo, envInfo, application, packageManager);
      }
    }
  }
}
