/*
 * Passes ShowPrimaryViewLambda to the fragment's requireBinding; that lambda shows the web view
 * and hides the spinner.
 */
package com.dropbox.hellosign.auth.impl.view

internal class EmailLoginNavigationLambda(
    private val fragment: HelloSignEmailLoginFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.requireBinding(ShowPrimaryViewLambda)
    }
}
