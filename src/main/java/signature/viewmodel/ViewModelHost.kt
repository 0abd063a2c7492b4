/*
 * This adds nothing to ViewModelCreatorMap; it is the component type MvrxViewModelFactory looks
 * up.
 */
package signature.viewmodel

import client.ViewModelCreatorMap

interface ViewModelHost : ViewModelCreatorMap
