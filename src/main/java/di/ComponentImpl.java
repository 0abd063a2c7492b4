/*
 * Backs DeviceComponent with two providers built once in the constructor from the same
 * ComponentModule. A ModuleFactory supplies ManagedUserHelper and a MasterAccountFactory supplies
 * RestrictionsHelper, and each getter simply calls get on its provider.
 */
package di;

import app.di5.MasterAccountFactory;
import app.di5.ModuleFactory;

final class ComponentImpl implements DeviceComponent {

  private javax.inject.Provider<ManagedUserHelper> idProvider;
  private javax.inject.Provider<RestrictionsHelper> taskProvider;

  ComponentImpl(ComponentModule component) {
    idProvider = app.inject.LazyScopedProvider.of(new ModuleFactory(1, component));
    taskProvider = app.inject.LazyScopedProvider.of(new MasterAccountFactory(1, component));
  }

  @Override
  public final ManagedUserHelper getManagedUserComponent() {
    return idProvider.get();
  }

  @Override
  public final RestrictionsHelper getRestrictionsHelper() {
    return taskProvider.get();
  }
}
