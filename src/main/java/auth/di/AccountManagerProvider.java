package auth.di;

import account.AccountKeyStore;
import account.manager.AccountStore;
import app.analytics2.AccountEventLogger;
import app.devicepolicy.TimingSource;
import app.providers.ProvidersModule;
import auth3.IntentLauncher;
import deps.DependencyProvider;
import provision.Provider;

import xe.l_2;

import java.util.Set;

/**
 * Builds a new AccountKeyStore on every call, and fetches all eight dependencies again each time.
 */
public final class AccountManagerProvider implements Provider {
   private final ProvidersModule module;
   private final DependencyProvider<AccountStore> accountManager;
   private final DependencyProvider<TimingSource> timeSource;
   private final DependencyProvider<Set<String>> knownCurrentKeys;
   private final DependencyProvider<IntentLauncher> remoteBroadcastManager;
   private final DependencyProvider<String> accountTypeKey;
   private final DependencyProvider<AccountEventLogger> accountManagerLogger;
   private final DependencyProvider<String> appPackageName;
   private final DependencyProvider<Set<String>> accountManagerPackageNames;

   public AccountManagerProvider(ProvidersModule module, DependencyProvider<AccountStore> accountManager, DependencyProvider<TimingSource> timeSource, DependencyProvider<Set<String>> knownCurrentKeys, DependencyProvider<IntentLauncher> remoteBroadcastManager, DependencyProvider<String> accountTypeKey, DependencyProvider<AccountEventLogger> accountManagerLogger, DependencyProvider<String> appPackageName, DependencyProvider<Set<String>> accountManagerPackageNames) {
      this.module = module;
      this.accountManager = accountManager;
      this.timeSource = timeSource;
      this.knownCurrentKeys = knownCurrentKeys;
      this.remoteBroadcastManager = remoteBroadcastManager;
      this.accountTypeKey = accountTypeKey;
      this.accountManagerLogger = accountManagerLogger;
      this.appPackageName = appPackageName;
      this.accountManagerPackageNames = accountManagerPackageNames;
   }

   @Override
   public final Object get() {
      AccountStore store = this.accountManager.get();
      TimingSource timing = this.timeSource.get();
      Set<String> currentKeys = this.knownCurrentKeys.get();
      IntentLauncher launcher = this.remoteBroadcastManager.get();
      String typeKey = this.accountTypeKey.get();
      AccountEventLogger logger = this.accountManagerLogger.get();
      String packageName = this.appPackageName.get();
      Set<String> packageNames = this.accountManagerPackageNames.get();
      ProvidersModule providersModule = this.module;
      // getClass() throws NullPointerException for a null module, but only after all eight
      // dependencies have been fetched.
      providersModule.getClass();
      l_2.f("accountManager", store);
      l_2.f("timeSource", timing);
      l_2.f("knownCurrentKeys", currentKeys);
      l_2.f("remoteBroadcastManager", launcher);
      l_2.f("accountTypeKey", typeKey);
      l_2.f("accountManagerLogger", logger);
      l_2.f("appPackageName", packageName);
      l_2.f("accountManagerPackageNames", packageNames);
      // Arguments are positional. currentKeys and packageNames are both Set<String>, and typeKey
      // and packageName are both String. Swapping either pair still compiles but passes the wrong
      // values to AccountKeyStore.
      return new AccountKeyStore(store, timing, currentKeys, launcher, typeKey, logger, packageName, packageNames);
   }
}
