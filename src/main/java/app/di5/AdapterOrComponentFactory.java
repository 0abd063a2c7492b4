package app.di5;

import app.di.AppModule;
import app.accounts.codec.MasterAccountCodecImpl;
import di.ComponentFactory;
import di.DeviceComponent;
import di.ManagedUserComponent;
import dependency.DependencyProvider;

/**
 * caseId 0 wraps the provided Sc.l_2 in a MasterAccountCodecImpl. Any other value returns the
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
        Sc.l_2 adapter = (Sc.l_2) provider.get();
        appModule.getClass();
        xe.l_2.f("adapter", adapter);
        return new MasterAccountCodecImpl(adapter);
      }
      default: {
        ComponentFactory componentFactory = (ComponentFactory) target;
        DeviceComponent emmComponent = (DeviceComponent) provider.get();
        componentFactory.getClass();
        xe.l_2.f("emmComponent", emmComponent);
        ManagedUserComponent managedUserComponent = emmComponent.getManagedUserComponent();
        // The component is passed to j0.m_2.c, then returned unchanged.
        j0.m_2.c(managedUserComponent);
        return managedUserComponent;
      }
    }
  }
}
