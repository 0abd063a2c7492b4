/*
 * Names the component type whose view model creator map factories look up.
 */
package app.requestdetails

import client.ViewModelCreatorMap

interface SettingsViewModelComponent : ViewModelCreatorMap
