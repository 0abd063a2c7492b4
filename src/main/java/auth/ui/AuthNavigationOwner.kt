/*
 * ACTION marks a ViewModelProviderMap factory, the type AuthNavController takes as its owner.
 */
package auth.ui

import client.ViewModelProviderMap

interface ACTION : ViewModelProviderMap.ViewModelFactory
