/*
 * Exposes the destination field of a CreateAccountViewState as an untyped value, so it can be
 * passed wherever a state-to-property function is expected.
 */
package com.dropbox.common.auth.login.createnewaccount

import app.auth.listeners.CreateAccountViewState

internal object DestinationPropertyReference2 : (CreateAccountViewState) -> Any? {
    override fun invoke(state: CreateAccountViewState): Any? {
        return state.destination
    }
}
