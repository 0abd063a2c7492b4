/*
 * Navigation directions from the home screen to the remind-signers screen. Each read of arguments
 * builds a fresh Bundle holding the request ID under "requestId".
 */
package com.dropbox.hellosign.home.impl.view

import android.os.Bundle
import androidx.navigation.NavDirections
import resources.R

internal data class RemindSignersAction(
    private val requestId: String,
) : NavDirections {
    override val actionId = R.id.action_helloSignHomeFragment_to_remindSignersFragment

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("requestId", requestId)
            }
        }

    override fun toString(): String =
        "ActionHelloSignHomeFragmentToRemindSignersFragment(requestId=$requestId)"
}
