/*
 * Holds one injector in a ViewModel so it outlives configuration changes.
 */
package com.dropbox.kaiken.runtime

import androidx.lifecycle.ViewModel

internal class InjectorViewModel<InjectorType>(val injector: InjectorType) : ViewModel()
