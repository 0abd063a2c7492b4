/*
 * A marker component type that the view model factory looks up for its viewModelCreators map.
 */
package signature.viewmodel

import client.ViewModelCreatorMap

interface ReviewAndSendSignatureHost : ViewModelCreatorMap
