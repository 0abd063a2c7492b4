/*
 * Builds a NotificationPermissionInteractor on each get call from a PermissionManager and a
 * DefaultTalreRelProvider, each taken from its injected provider.
 */
package app.factories;

import di.Provider;

import app.talrerel.DefaultTalreRelProvider;

import app.permission.PermissionManager;

import inject.DependencyProvider;

public final class ZipPairProvider implements Provider {
  private final DependencyProvider<PermissionManager> firstProvider;
  private final DependencyProvider<DefaultTalreRelProvider> secondProvider;

  public ZipPairProvider(
      DependencyProvider<PermissionManager> firstProvider, DependencyProvider<DefaultTalreRelProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Object get() {
    // Both values are fetched at call time, not cached, so each get sees whatever the providers
    // return at that moment.
    PermissionManager firstDependency = this.firstProvider.get();
    DefaultTalreRelProvider secondDependency = this.secondProvider.get();

    return new NotificationPermissionInteractor(firstDependency, secondDependency);
  }
}
