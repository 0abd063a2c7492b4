/*
 * Lets a ViewModelProvider build an InjectorViewModel that wraps a fresh injector from the given
 * factory.
 */
package com.dropbox.kaiken.runtime

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dropbox.kaiken.Injector

public class InjectorViewModelFactory<InjectorType : Injector>(
    private val injectorFactory: InjectorFactory<InjectorType>
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // modelClass is not checked, so the cast holds only when InjectorViewModel is requested.
    @Suppress("UNCHECKED_CAST") return InjectorViewModel(injectorFactory.createInjector()) as T
  }
}
