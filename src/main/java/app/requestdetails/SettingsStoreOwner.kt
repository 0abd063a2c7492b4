/*
 * Component type that SettingsViewModelFactory looks up to reach its viewModelCreators map.
 */
package app.requestdetails

import client.ViewModelCreatorMap

interface SettingsStoreOwner : ViewModelCreatorMap
