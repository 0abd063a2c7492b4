/*
 * Click handler that takes the clicked view and does nothing.
 */
package com.dropbox.hellosign.home.impl.view

import android.view.View

internal object NoOpViewClickListener : (View) -> Unit {
    override fun invoke(view: View) {
    }
}
