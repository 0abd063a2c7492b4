/*
 * Builds injectors, and InjectorViewModelFactory calls createInjector each time it creates a view
 * model.
 */
package com.dropbox.kaiken.runtime

import com.dropbox.kaiken.Injector

public interface InjectorFactory<InjectorType : Injector> {
  public fun createInjector(): InjectorType
}
