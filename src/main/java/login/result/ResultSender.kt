/*
 * Reports a user outcome, or a cancellation, as an activity's result.
 */
package login.result

import androidx.fragment.app.FragmentActivity

interface ResultSender {
  fun sendUserResult(
    context: FragmentActivity,
    userId: String,
    isNewAccount: Boolean
  )

  fun cancel(context: FragmentActivity)
}
