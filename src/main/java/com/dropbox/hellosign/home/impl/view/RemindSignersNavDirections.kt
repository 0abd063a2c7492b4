/*
 * Describes the navigation action from request details to the remind-signers screen. The request
 * id is its only argument, stored under the key "requestId".
 */
package com.dropbox.hellosign.home.impl.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dropbox.hellosign.home.impl.R

internal class RemindSignersNavDirections(
  private val requestId: String,
) : NavDirections {

  override val actionId: Int = R.id.action_helloSignRequestDetailsFragment_to_remindSignersFragment

  override val arguments: Bundle
    get() = Bundle().apply {
      putString("requestId", requestId)
    }

  override fun equals(other: Any?): Boolean {
    if (this === other)
      return true
    if (other !is RemindSignersNavDirections)
      return false
    if (requestId != other.requestId)
      return false

    return true
  }

  /**
   * Matches equals, which compares requestId alone.
   */
  override fun hashCode(): Int = requestId.hashCode()

  override fun toString(): String =
    "ActionHelloSignRequestDetailsFragmentToRemindSignersFragment(requestId=$requestId)"
}
