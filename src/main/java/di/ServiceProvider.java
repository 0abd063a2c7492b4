/*
 * Builds a new EmmTokenProvider on each get call from a RestrictionsHelper and a
 * ManagedUserHelper, each taken from its own injected provider.
 */
package di;

public final class ServiceProvider implements providers.InstanceFactory {

  private final javax.inject.Provider<RestrictionsHelper> taskProvider;
  private final javax.inject.Provider<ManagedUserHelper> idProvider;

  public ServiceProvider(
      javax.inject.Provider<RestrictionsHelper> restrictionsHelperDependencyProvider,
      javax.inject.Provider<ManagedUserHelper> masterAccountStoreDependencyProvider) {
    this.taskProvider = restrictionsHelperDependencyProvider;
    this.idProvider = masterAccountStoreDependencyProvider;
  }

  @Override
  public final Object get() {
    // The restrictions helper is requested before the managed-user helper, and both go to the
    // EmmTokenProvider constructor in that order.
    RestrictionsHelper restrictionsHelper = this.taskProvider.get();
    ManagedUserHelper masterAccountStore = this.idProvider.get();
    return new EmmTokenProvider(restrictionsHelper, masterAccountStore);
  }
}
