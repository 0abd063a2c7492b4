package com.dropbox.common.account_selection.wiring

import app.routing.Router

/**
 * The account picker's subcomponent: the fragment's callback and its view-model creators.
 */
interface AccountSelectionSubcomponent : Router {
    interface Provider {
        fun create(): AccountSelectionSubcomponent
    }
}
