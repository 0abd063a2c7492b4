package com.dropbox.kaiken.runtime

import com.dropbox.kaiken.Injector

/**
 * A fragment or activity that creates its own injector; [findInjector] keeps the injector in an
 * [InjectorViewModel] so it outlives configuration changes.
 */
interface InjectorHolder<InjectorType : Injector> {
    fun getInjectorFactory(): InjectorFactory<InjectorType>
}
