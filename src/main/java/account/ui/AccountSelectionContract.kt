/*
 * Launches the account selection activity and maps its returned result to a Callback, either
 * Success carrying the converted user id or Cancelled; the class carries SingleIn with AppScope.
 */
package account.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import app.resources6.Callback
import app.resources6.LaunchContract
import app.scope.AppScope
import com.dropbox.common.account_selection.view.AccountSelectionActivity
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(clazz = AppScope::class)
class AccountSelectionContract :
  LaunchContract<Callback>() {
  /**
   * The input argument is ignored, so every launch builds the same plain intent.
   */
  override fun createIntent(
    context: ComponentActivity,
    input: Any?,
  ): Intent = Intent(context, AccountSelectionActivity::class.java)

  override fun parseResult(
    resultCode: Int,
    intent: Intent?,
  ): Callback {
    // A non-OK result code, a null intent or a missing "converted_user_id" extra all give
    // Cancelled; for example, RESULT_OK with an intent lacking that extra still cancels.
    return if (resultCode == Activity.RESULT_OK && intent != null) {
      val userId = intent.getStringExtra("converted_user_id")
      if (userId != null) {
        Callback.Success(userId)
      } else {
        Callback.Cancelled
      }
    } else {
      Callback.Cancelled
    }
  }
}
