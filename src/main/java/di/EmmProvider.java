/*
 * Supplies the RestrictionsHelper of a DeviceComponent. Each get call fetches the component from
 * the injected provider, null-checks the component and its helper, and returns that helper.
 */
package di;

public final class EmmProvider implements providers.InstanceFactory {

  private final AccountRecord module;
  private final javax.inject.Provider<DeviceComponent> emmProvider;

  public EmmProvider(AccountRecord accountRecord, javax.inject.Provider<DeviceComponent> emmProvider) {
    this.module = accountRecord;
    this.emmProvider = emmProvider;
  }

  @Override
  public final Object get() {

    DeviceComponent emmComponent = this.emmProvider.get();

    // The account record is only dereferenced here, failing on null; its value plays no other part
    // in the result.
    this.module.getClass();

    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emmComponent, "emmComponent");

    RestrictionsHelper restrictionsHelper = emmComponent.getRestrictionsHelper();

    app.logging.Preconditions.checkNotNull(restrictionsHelper);

    return restrictionsHelper;
  }
}
