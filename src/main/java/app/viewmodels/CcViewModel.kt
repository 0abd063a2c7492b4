package app.viewmodels

import client.ViewModelCreatorMap

/**
 * An interface providing the view model creators that [MvrxViewModelFactory] looks up from a component.
 */
interface CcViewModel : ViewModelCreatorMap
