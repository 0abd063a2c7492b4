/*
 * Provides one of two objects by caseId. caseId 0 checks that the AppModule target is not null and
 * returns a new account.maker.MasterAccountFactory. Any other value asks the ComponentModule
 * target for a managed user helper.
 */
package app.di5;

import account.maker.MasterAccountFactory;
import app.di.AppModule;
import di.ComponentModule;

public final class ModuleFactory implements providers.InstanceFactory {
  private final Object target;
  /** Selects which binding {@link #get()} provides. */
  public final int caseId;
  public ModuleFactory(int i, Object target) {
    super();
    this.caseId = i;
    this.target = target;
  }

  @Override
  public Object get() {
    if(this.caseId != 0) {
      return ((ComponentModule)this.target).createManagedUserHelper();
    }
    ((AppModule)this.target).getClass();
    return new MasterAccountFactory();
  }
}
