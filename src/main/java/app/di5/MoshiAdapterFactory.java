/*
 * Supplies a Moshi JSON adapter for RealMasterAccount or an EnvironmentConfigProvider, depending
 * on caseId. Both branches use the single provider and a target module whose type must match the
 * case. Each get() reads the provider once and checks the result for null before using it.
 */
package app.di5;

import app.di.AppModule;
import app.firebase.EnvironmentProvider;
import app.providers.EnvironmentConfigModule;
import app.providers.EnvironmentConfigProvider;
import com.dropbox.common.account_maker.interactor.RealMasterAccount;
import dependency.DependencyProvider;

/**
 * caseId 0 returns adapter(RealMasterAccount.class) from the provided com.squareup.moshi.Moshi. Any other value wraps the
 * provided EnvironmentProvider in an EnvironmentConfigProvider. target must be the matching module
 * type.
 */
public final class MoshiAdapterFactory implements providers.InstanceFactory {
  private final DependencyProvider provider;
  private final Object target;
  /** Selects which binding {@link #get()} provides. */
  public final int caseId;
  public MoshiAdapterFactory(Object target, DependencyProvider provider, int i) {
    super();
    this.caseId = i;
    this.target = target;
    this.provider = provider;
  }

  @Override
  public Object get() {
    // Only 0 selects the adapter; every other value takes the environment branch, so an AppModule
    // target paired with any non-zero caseId fails at the EnvironmentConfigModule cast.
    switch(this.caseId) {
      case 0: {
        AppModule appModule = (AppModule) this.target;
        // If the provider supplies something other than a Moshi, this cast throws
        // ClassCastException before the null check.
        com.squareup.moshi.Moshi moshi = (com.squareup.moshi.Moshi) this.provider.get();
        appModule.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The class literal fixes the adapter's type, so the result converts JSON to and from
        // RealMasterAccount only.
        return moshi.adapter(RealMasterAccount.class);
      }
      default: {
        EnvironmentConfigModule environmentConfigModule = (EnvironmentConfigModule) this.target;
        // In this branch the provider must supply an EnvironmentProvider; any other type fails
        // here at the cast.
        EnvironmentProvider environmentConfigStorage = (EnvironmentProvider) this.provider.get();
        environmentConfigModule.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(environmentConfigStorage, "environmentConfigStorage");
        return new EnvironmentConfigProvider(environmentConfigStorage);
      }
    }
  }
}
