/*
 * Marker interface for looking up the component that supplies add-signers view models.
 */
package app.viewmodels

import client.ViewModelCreatorMap

interface AddSignersComponent : ViewModelCreatorMap
