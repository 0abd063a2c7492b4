package app.di5;

import app.di.AppModule;
import app.accounts.codec.MasterAccountCodecImpl;
import di.ComponentFactory;
import di.DeviceComponent;
import di.ManagedUserHelper;
import dependency.DependencyProvider;

/**
 * caseId 0 wraps the provided com.squareup.moshi.JsonAdapter in a MasterAccountCodecImpl. Any other value returns the
 * managed user component of the provided DeviceComponent.
 */
public final class AdapterOrComponentFactory implements providers.InstanceFactory {
  private final DependencyProvider provider;
  private final Object target;
  /** Selects which binding {@link #get()} provides. */
  public final int caseId;
  public AdapterOrComponentFactory(Object target, DependencyProvider provider, int i) {
    super();
    this.caseId = i;
    this.target = target;
    this.provider = provider;
  }

  @Override
  public Object get() {
    int i = this.caseId;
    DependencyProvider provider = this.provider;
    Object target = this.target;
    switch (i) {
      case 0: {
        AppModule appModule = (AppModule) target;
        com.squareup.moshi.JsonAdapter adapter = (com.squareup.moshi.JsonAdapter) provider.get();
        appModule.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "adapter");
        return new MasterAccountCodecImpl(adapter);
      }
      default: {
        ComponentFactory componentFactory = (ComponentFactory) target;
        DeviceComponent emmComponent = (DeviceComponent) provider.get();
        componentFactory.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emmComponent, "emmComponent");
        ManagedUserHelper managedUserComponent = emmComponent.getManagedUserComponent();
        // The component is passed to Preconditions.checkNotNull, then returned unchanged.
        app.logging.Preconditions.checkNotNull(managedUserComponent);
        return managedUserComponent;
      }
    }
  }
}
