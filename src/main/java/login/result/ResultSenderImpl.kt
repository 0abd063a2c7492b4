/*
 * Records a login outcome as the activity result. On success it stores a UserInfo parcel under one
 * extra with RESULT_FIRST_USER, and on cancel it sets RESULT_CANCELED with no data. A single
 * instance is kept per AppScope.
 */
package login.result

import app.scope.AppScope
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class ResultSenderImpl : ResultSender {

  override fun sendUserResult(
    activity: FragmentActivity,
    userId: String,
    isNewAccount: Boolean
  ) {
    val intent = Intent()
        .putExtra(
            "extra_results_user_info",
            UserInfo(
                userId = userId,
                isNewAccount = isNewAccount,
            )
        )
    // The caller must match RESULT_FIRST_USER, not RESULT_OK, before reading the extra. setResult
    // only records the result, and finishing the activity is left to the caller.
    activity.setResult(Activity.RESULT_FIRST_USER, intent)
  }

  override fun cancel(activity: FragmentActivity) {
    activity.setResult(Activity.RESULT_CANCELED, null)
  }

}
