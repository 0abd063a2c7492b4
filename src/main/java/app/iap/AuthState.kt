package app.iap

import client.MultiBindingViewModelFactory
import client.ViewModelProviderMap

/**
 * The upgrade fragment's view model factory.
 */
class AuthState(dependencies: ViewModelProviderMap.ViewModelFactory) : MultiBindingViewModelFactory(dependencies)
