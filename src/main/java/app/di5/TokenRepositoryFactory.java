/*
 * Builds a RealAccountMakerRepository from five parts: an ApiClient, a TokenService, an
 * AccountService, an app account converter and a master account factory. get() reads each provider
 * once in that order and checks the module and every value for null. It then passes the values to
 * the repository constructor in the same order. A new repository is built on every get().
 */
package app.di5;

import dorrara.repository.RealAccountMakerRepository;
import account.maker.Account2;
import account.maker.AccountConverter;
import account.maker.MasterAccountFactory;
import app.di.AppModule;
import app.login.client.AccountService;
import app.login.client.TokenService;
import app.login.client.ApiClient;
import dependency.DependencyProvider;

public final class TokenRepositoryFactory implements providers.InstanceFactory {
  /**
   * The field names describe roles, not types. arg2 becomes the token-exchange source, arg3 the
   * revoke-token source and arg4 the account source. arg5 and arg6 become the app and master
   * account mappers, and the null-check messages in get() use these role names.
   */
  public TokenRepositoryFactory(
      AppModule arg1,
      DependencyProvider<ApiClient> arg2,
      DependencyProvider<TokenService> arg3,
      DependencyProvider<AccountService> arg4,
      DependencyProvider<AccountConverter<? extends Account2>> arg5,
      DependencyProvider<MasterAccountFactory> arg6
  ) {
    super();
    this.module = arg1;
    this.tokenExchangeDataSourceProvider = arg2;
    this.revokeTokenDataSourceProvider = arg3;
    this.accountDataSourceProvider = arg4;
    this.appAccountMapperProvider = arg5;
    this.masterAccountMapperProvider = arg6;
  }

  @Override
  public Object get() {
    Object tokenExchangeDataSource = this.tokenExchangeDataSourceProvider.get();
    Object revokeTokenDataSource = this.revokeTokenDataSourceProvider.get();
    Object accountDataSource = this.accountDataSourceProvider.get();
    Object appAccountMapper = this.appAccountMapperProvider.get();
    Object masterAccountMapper = this.masterAccountMapperProvider.get();
    // This check on the module runs only after all five providers have been read, so whatever
    // those reads do has already happened if the module turns out to be null.
    this.module.getClass();
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tokenExchangeDataSource, "tokenExchangeDataSource");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(revokeTokenDataSource, "revokeTokenDataSource");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountDataSource, "accountDataSource");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appAccountMapper, "appAccountMapper");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(masterAccountMapper, "masterAccountMapper");
    // The raw casts leave the repository's type argument unchecked against the converter's account
    // type, so a mismatch between them would surface only later, at use.
    return new RealAccountMakerRepository<>(
        ((ApiClient)tokenExchangeDataSource),
        ((TokenService)revokeTokenDataSource),
        ((AccountService)accountDataSource),
        ((AccountConverter)appAccountMapper),
        ((MasterAccountFactory)masterAccountMapper)
    );
  }

  private final AppModule module;
  private final DependencyProvider<ApiClient> tokenExchangeDataSourceProvider;
  private final DependencyProvider<TokenService> revokeTokenDataSourceProvider;
  private final DependencyProvider<AccountService> accountDataSourceProvider;
  private final DependencyProvider<AccountConverter<? extends Account2>> appAccountMapperProvider;
  private final DependencyProvider<MasterAccountFactory> masterAccountMapperProvider;
}
