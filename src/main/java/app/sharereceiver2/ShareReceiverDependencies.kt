package app.sharereceiver2

import client.ViewModelProviderMap

/**
 * Dependencies for share receiver, typed as a view model factory.
 */
interface ShareReceiverDependencies : ViewModelProviderMap.ViewModelFactory
