/*
 * Component type whose creator map ReviewViewModelFactory searches for review view model
 * constructors.
 */
package app.viewmodels

import client.ViewModelCreatorMap

interface ReviewAndSendSignatureComponent :
    ViewModelCreatorMap
