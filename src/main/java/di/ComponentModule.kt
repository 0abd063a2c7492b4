/*
 * Makes a new helper on each call: a ParentalControlChecker over the admin status, or a
 * RestrictionsHelper that reads through a RestrictionsManagerSource built from the context.
 */
package di

import android.content.Context
import app.devicepolicy.AdminStatus

class ComponentModule(
  private val context: Context,
  private val devicePolicyHelper: AdminStatus
) {
  fun createManagedUserHelper(): ParentalControlChecker {
    return ParentalControlChecker(
      devicePolicyHelper = devicePolicyHelper
    )
  }

  fun createRestrictionsHelper(): RestrictionsHelper {
    return RestrictionsHelper(
      source = RestrictionsHelper.RestrictionsManagerSource(context)
    )
  }
}
