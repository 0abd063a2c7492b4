package di;

import app.di5.MasterAccountFactory;
import app.di5.ModuleFactory;

final class ComponentImpl implements ComponentProvider {

  private je.a_2<MasterAccountStore> idProvider;
  private je.a_2<RestrictionsHelper> taskProvider;

  /**
   * Both providers are built once here, from the same record, and are reused by every later call
   * to the getters.
   */
  ComponentImpl(MasterAccountRecord component) {
    idProvider = ad.a_2.a(new ModuleFactory(1, component));
    taskProvider = ad.a_2.a(new MasterAccountFactory(1, component));
  }

  @Override
  public final MasterAccountStore getIdGenerator() {
    return idProvider.get();
  }

  @Override
  public final RestrictionsHelper getTaskFactory() {
    return taskProvider.get();
  }
}
