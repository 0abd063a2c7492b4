/*
 * Supplies a RealAccountMakerInteractor2 built from two repositories, one for the master account
 * and one for the app account. Each repository comes from its own provider on every get(). The
 * module and both values are checked for null before the interactor is made, so a missing binding
 * fails inside get().
 */
package app.di5;

import account.maker.Account2;
import account.maker.MasterAccount;
import account.maker.RealAccountMakerInteractor2;
import app.accounts.AccountRepository;
import app.di.AppModule;
import dependency.DependencyProvider;

public final class AccountRepositoriesFactory implements providers.InstanceFactory {
  public AccountRepositoriesFactory(AppModule arg1, DependencyProvider<AccountRepository<MasterAccount>> arg2, DependencyProvider<AccountRepository<? extends Account2>> arg3) {
    super();
    this.module = arg1;
    this.masterAccountRepositoryProvider = arg2;
    this.appAccountRepositoryProvider = arg3;
  }

  @Override
  public Object get() {
    Object masterAccountRepository = this.masterAccountRepositoryProvider.get();
    Object appAccountRepository = this.appAccountRepositoryProvider.get();
    this.module.getClass();
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(masterAccountRepository, "masterAccountRepository");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appAccountRepository, "appAccountRepository");
    // The master repository must come first and the app repository second; the raw
    // AccountRepository casts mean the compiler would not catch a swap.
    return new RealAccountMakerInteractor2<>(((AccountRepository)masterAccountRepository),
        ((AccountRepository)appAccountRepository)
    );
  }

  private final AppModule module;
  private final DependencyProvider<AccountRepository<MasterAccount>> masterAccountRepositoryProvider;
  private final DependencyProvider<AccountRepository<? extends Account2>> appAccountRepositoryProvider;
}
