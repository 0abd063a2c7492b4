package app.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Starts the Dropbox first-party login (com.dropbox.common.auth.login.LoginActivity) at a
 * destination; the result is the signed-in user id, or cancelled.
 */
open class LoginContract : ActivityResultContract<FirstPartyLogin.Destination, Base.AppAccountPickerListener>() {
    override fun createIntent(context: Context, input: FirstPartyLogin.Destination): Intent =
        Intent().setClassName(context, "com.dropbox.common.auth.login.LoginActivity")
            .putExtra(EXTRA_DESTINATION, input.name)

    override fun parseResult(resultCode: Int, intent: Intent?): Base.AppAccountPickerListener {
        val userId = intent?.getStringExtra(EXTRA_USER_ID)
        return if (resultCode == Activity.RESULT_FIRST_USER && userId != null) {
            Base.AppAccountPickerListener.Success(userId)
        } else {
            Base.AppAccountPickerListener.Cancelled
        }
    }

    companion object {
        const val EXTRA_DESTINATION = "destination"
        const val EXTRA_USER_ID = "user_id"
    }
}
