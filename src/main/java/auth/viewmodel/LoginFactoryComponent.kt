/*
 * Component type whose view model creator map the login view model factory looks up.
 */
package auth.viewmodel

import client.ViewModelCreatorMap

interface LoginFactoryComponent : ViewModelCreatorMap
