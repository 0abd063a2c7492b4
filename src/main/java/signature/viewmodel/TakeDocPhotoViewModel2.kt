/*
 * Component type that TakeDocPhotoViewModelFactory looks up to get view-model creators.
 */
package signature.viewmodel

import client.ViewModelCreatorMap

interface TakeDocPhotoViewModel2 : ViewModelCreatorMap
