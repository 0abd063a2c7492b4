/*
 * Lets types in this module expose the factory that creates their injector.
 */
package com.dropbox.kaiken.runtime

import com.dropbox.kaiken.Injector

internal interface InjectorFactoryProvider<InjectorType : Injector> {
  val injectorFactory: InjectorFactory<InjectorType>
}
