package app.viewmodels

import client.ViewModelCreatorMap

/**
 * An interface providing the view model creators of a component.
 */
interface TemplateViewModelContract : ViewModelCreatorMap
