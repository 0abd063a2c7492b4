/*
 * Component type whose creator map SignatureSentViewModelFactory searches for sent-screen view
 * model constructors.
 */
package app.viewmodels

import client.ViewModelCreatorMap

interface SignatureSentViewModelComponent :
    ViewModelCreatorMap
