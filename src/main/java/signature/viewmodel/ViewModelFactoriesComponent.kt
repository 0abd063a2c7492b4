/*
 * Component contract whose role here is to supply the view-model creator map that
 * AddSignersViewModelFactory reads.
 */
package signature.viewmodel

import client.ViewModelCreatorMap

interface ViewModelFactoriesComponent : ViewModelCreatorMap {
}
