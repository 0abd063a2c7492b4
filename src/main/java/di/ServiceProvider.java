package di;

public final class ServiceProvider implements ad.b_2 {

  private final je.a_2<RestrictionsHelper> taskProvider;
  private final je.a_2<MasterAccountStore> idProvider;

  public ServiceProvider(
      je.a_2<RestrictionsHelper> restrictionsHelperDependencyProvider,
      je.a_2<MasterAccountStore> masterAccountStoreDependencyProvider) {
    this.taskProvider = restrictionsHelperDependencyProvider;
    this.idProvider = masterAccountStoreDependencyProvider;
  }

  /**
   * Each call fetches both dependencies, restrictions helper first, and builds a new
   * EmmTokenProvider from them.
   */
  @Override
  public final Object get() {
    RestrictionsHelper restrictionsHelper = this.taskProvider.get();
    MasterAccountStore masterAccountStore = this.idProvider.get();
    return new EmmTokenProvider(restrictionsHelper, masterAccountStore);
  }
}
