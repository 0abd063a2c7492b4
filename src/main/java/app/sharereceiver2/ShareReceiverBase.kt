package app.sharereceiver2

import client.MultiBindingViewModelFactory

/**
 * A view model factory built from the share receiver dependencies.
 */
class ShareReceiverBase(dependencies: ShareReceiverDependencies) :
    MultiBindingViewModelFactory(dependencies)
