/*
 * Component type that is looked up to get the remind-signers view model creators.
 */
package app.requestdetails

import client.ViewModelCreatorMap

interface RemindSignersViewModelFactory : ViewModelCreatorMap
