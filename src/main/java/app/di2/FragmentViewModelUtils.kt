@file:JvmName("FragmentViewModelUtils")

package app.di2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Returns the [ViewModel] held by [value].
 */
fun unwrapViewModel(value: Lazy<ViewModel>): ViewModel {
    // Reading value forces the lazy, so the ViewModel is created on first access.
    return value.value
}

/**
 * Creates a [ViewModelLazy] for this fragment from the given producers.
 */
fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    extrasProducer: () -> CreationExtras,
    factoryProducer: () -> ViewModelProvider.Factory
) = ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)
