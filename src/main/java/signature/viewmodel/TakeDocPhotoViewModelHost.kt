/*
 * Adds no members beyond those inherited from ViewModelCreatorMap.
 */
package signature.viewmodel

import client.ViewModelCreatorMap

interface TakeDocPhotoViewModelHost : ViewModelCreatorMap
