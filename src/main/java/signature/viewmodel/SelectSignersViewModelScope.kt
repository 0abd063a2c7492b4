/*
 * Marker component type whose creator map the factory looks up for each user.
 */
package signature.viewmodel

import client.ViewModelCreatorMap

interface SelectSignersViewModelScope : ViewModelCreatorMap
