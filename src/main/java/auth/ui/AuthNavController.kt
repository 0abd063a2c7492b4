/*
 * Multi-binding view-model factory built from an ACTION owner, which is passed straight to the
 * superclass.
 */
package auth.ui

import client.MultiBindingViewModelFactory

class AuthNavController(owner: ACTION) : MultiBindingViewModelFactory(owner)
