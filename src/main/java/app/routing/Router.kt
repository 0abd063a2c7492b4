package app.routing

import account.ui.AccountSelectionCallback
import account.ui.AccountSelectionViewModelFactory

/**
 * A composite of the router dependencies.
 */
interface Router : AccountSelectionCallback, AccountSelectionViewModelFactory {

    /**
     * Something that can create a [Router][Router] type.
     */
    interface Provider {

        /**
         * Creates a new router instance.
         */
        fun create(): Router
    }
}
