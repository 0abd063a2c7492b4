/*
 * Component type whose viewModelCreators map MvRxViewModelFactory looks up by view model class.
 */
package account.ui

import client.ViewModelCreatorMap

interface AccountSelectionViewModelFactory :
  ViewModelCreatorMap
