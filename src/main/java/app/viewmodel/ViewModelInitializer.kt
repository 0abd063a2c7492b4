/*
 * Pairs a ViewModel class with its builder function; InitializerViewModelFactory matches on clazz.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

class ViewModelInitializer<T : ViewModel>(
    val clazz: Class<T>,
    val initializer: (CreationExtras) -> T,
)
