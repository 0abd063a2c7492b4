/*
 * Produces a RealAccountRepository from four collaborators: a StoreBackend, an
 * account.AccountRepository, a SharedDataKey and an EventLogger. Each is read from its own
 * provider on every get(). The module and every value are checked for null before a new repository
 * is built. Case 0 of SwitchingFactory builds the same thing from the same four kinds of input.
 */
package app.di5;

import account.AccountRepository;
import account.RealAccountRepository;
import account.maker.Account2;
import app.analytics2.EventLogger;
import app.cache.SharedDataKey;
import app.cache.StoreBackend;
import app.di.AppModule;
import dependency.DependencyProvider;

public final class AccountStoreFactory implements providers.InstanceFactory {
  public AccountStoreFactory(
      AppModule arg1,
      DependencyProvider<StoreBackend> arg2,
      DependencyProvider<AccountRepository> arg3,
      DependencyProvider<SharedDataKey<? extends Account2>> arg4,
      DependencyProvider<EventLogger> arg5
  ) {
    super();
    this.module = arg1;
    this.sharedStoreProvider = arg2;
    this.accountManagerStoreProvider = arg3;
    this.sharedDataKeyProvider = arg4;
    this.accountRepositoryLoggerProvider = arg5;
  }

  @Override
  public Object get() {
    // Providers are read first, in the same order as the constructor arguments, so a provider that
    // throws stops get() before any null check.
    Object sharedStore = this.sharedStoreProvider.get();
    Object accountManagerStore = this.accountManagerStoreProvider.get();
    Object sharedDataKey = this.sharedDataKeyProvider.get();
    Object accountRepositoryLogger = this.accountRepositoryLoggerProvider.get();
    // Calling getClass() on a null module throws NullPointerException, so a factory built without
    // a module fails here rather than at construction.
    this.module.getClass();
    // Each value goes to Intrinsics.checkNotNullParameter under its own name, in the order the constructor below receives
    // them.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedStore, "sharedStore");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountManagerStore, "accountManagerStore");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedDataKey, "sharedDataKey");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountRepositoryLogger, "accountRepositoryLogger");
    // The arguments are passed as raw casts, so the repository's type argument is inferred without
    // checking it against the key's account type.
    return new RealAccountRepository<>(
        ((StoreBackend)sharedStore),
        ((AccountRepository)accountManagerStore),
        ((SharedDataKey)sharedDataKey),
        ((EventLogger)accountRepositoryLogger)
    );
  }

  private final AppModule module;
  private final DependencyProvider<StoreBackend> sharedStoreProvider;
  private final DependencyProvider<AccountRepository> accountManagerStoreProvider;
  private final DependencyProvider<SharedDataKey<? extends Account2>> sharedDataKeyProvider;
  private final DependencyProvider<EventLogger> accountRepositoryLoggerProvider;
}
