/*
 * Starts LoginActivity and reads its result back for a ResultContract caller. createIntent carries
 * the request Uri and the prefill and one-tap extras. parseResult turns the result code and the
 * UserInfo extra into Success or Cancelled.
 */
package auth.login.navigation

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import app.base.ResultContract
import app.logging.Logger2
import app.scope.AppScope
import com.dropbox.common.auth.login.LoginActivity
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import login.result.UserInfo
import com.google.android.gms.auth.api.identity.SignInCredential

@SingleIn(AppScope::class)
class LoginLauncher : ResultContract {

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): ResultContract.Listener = when (resultCode) {
        // RESULT_FIRST_USER is the success code. The UserInfo extra must be present, otherwise
        // requireNotNull throws IllegalArgumentException.
        Activity.RESULT_FIRST_USER -> {
            val userInfo = intent?.extras?.getParcelable<UserInfo>("extra_results_user_info")
            requireNotNull(userInfo)
            ResultContract.Listener.Success(
                userId = userInfo.userId,
                isNewAccount = userInfo.isNewAccount
            )
        }
        Activity.RESULT_CANCELED -> ResultContract.Listener.Cancelled
        else -> {
            // Any other code is logged and treated as a cancel. For example, RESULT_OK (-1) gives
            // Cancelled, not Success.
            Logger2.log("f", "Unexpected result code $resultCode", null)
            ResultContract.Listener.Cancelled
        }
    }

    override fun createIntent(
        context: ComponentActivity,
        param: ResultContract.Input,
        emailPrefill: String?,
        passwordPrefill: String?,
        emailFieldEnabled: Boolean,
        oneTapTOSContinueDestination: SignInCredential?
    ): Intent {
        // Null prefill values and a null credential are allowed. They are stored as null extras.
        val intent = Intent(context, LoginActivity::class.java)
        intent.data = param.uri
        intent.putExtra("PRE_FILL_EMAIL", emailPrefill)
        intent.putExtra("PRE_FILL_PASSWORD", passwordPrefill)
        intent.putExtra("EMAIL_FIELD_ENABLED", emailFieldEnabled)
        intent.putExtra("ONE_TAP_CONTINUE", oneTapTOSContinueDestination)
        return intent
    }
}
