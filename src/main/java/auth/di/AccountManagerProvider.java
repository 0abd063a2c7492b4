/*
 * Assembles an AccountKeyStore from eight injected dependencies on each get() call. Each provider
 * is queried once, then the module reference is null-checked, then each fetched value is checked
 * against null under the name of the matching AccountKeyStore parameter. The values are passed to
 * the constructor in the order they were fetched. Nothing is cached, so each call creates a new
 * store.
 */
package auth.di;

import account.AccountKeyStore;
import account.manager.AccountStore;
import app.analytics2.AccountEventLogger;
import app.devicepolicy.TimingSource;
import app.providers.ProvidersModule;
import auth3.IntentLauncher;
import deps.DependencyProvider;
import provision.Provider;

import checks.Intrinsics;

import java.util.Set;

public final class AccountManagerProvider implements Provider {
   /**
    * The module supplies no data; get() only dereferences it, so a null module fails when a store
    * is requested.
    */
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
      // All eight providers are resolved before any check runs, so a provider that throws does so
      // before any null validation.
      AccountStore store = this.accountManager.get();
      TimingSource timing = this.timeSource.get();
      Set<String> currentKeys = this.knownCurrentKeys.get();
      IntentLauncher launcher = this.remoteBroadcastManager.get();
      String typeKey = this.accountTypeKey.get();
      AccountEventLogger logger = this.accountManagerLogger.get();
      String packageName = this.appPackageName.get();
      Set<String> packageNames = this.accountManagerPackageNames.get();
      ProvidersModule providersModule = this.module;
      // getClass() is called only for its side effect: it throws NullPointerException when the
      // module is null, and its result is discarded.
      providersModule.getClass();
      // Each label matches an AccountKeyStore parameter, so a null timing source is reported as
      // "timeSource" rather than by its local name.
      Intrinsics.checkNotNullParameter("accountManager", store);
      Intrinsics.checkNotNullParameter("timeSource", timing);
      Intrinsics.checkNotNullParameter("knownCurrentKeys", currentKeys);
      Intrinsics.checkNotNullParameter("remoteBroadcastManager", launcher);
      Intrinsics.checkNotNullParameter("accountTypeKey", typeKey);
      Intrinsics.checkNotNullParameter("accountManagerLogger", logger);
      Intrinsics.checkNotNullParameter("appPackageName", packageName);
      Intrinsics.checkNotNullParameter("accountManagerPackageNames", packageNames);
      // Argument order must match AccountKeyStore's constructor; the two String values and the two
      // Set<String> values share types, so swapping either pair would still compile.
      return new AccountKeyStore(store, timing, currentKeys, launcher, typeKey, logger, packageName, packageNames);
   }
}
