/*
 * Forwards the call to the fragment's resetState, holding no state of its own.
 */
package com.dropbox.hellosign.auth.impl.view

internal class EmailLoginRefreshLambda(
    private val fragment: HelloSignEmailLoginFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.resetState()
    }
}
