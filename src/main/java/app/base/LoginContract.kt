package app.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.parcel.getParcelableFromIntent
import login.result.UserInfo

/**
 * Starts the Dropbox first-party login (com.dropbox.common.auth.login.LoginActivity) at a
 * destination. Like auth.login.navigation.LoginLauncher, a sign-in comes back as RESULT_FIRST_USER
 * with the user under "extra_results_user_info"; anything else is a cancel.
 */
open class LoginContract : ActivityResultContract<FirstPartyLogin.Destination, Base.AppAccountPickerListener>() {
    override fun createIntent(context: Context, input: FirstPartyLogin.Destination): Intent =
        Intent().setClassName(context, "com.dropbox.common.auth.login.LoginActivity")
            .putExtra(EXTRA_DESTINATION, input.name)

    override fun parseResult(resultCode: Int, intent: Intent?): Base.AppAccountPickerListener {
        val userInfo = intent?.getParcelableFromIntent("extra_results_user_info", UserInfo::class.java)
        return if (resultCode == Activity.RESULT_FIRST_USER && userInfo != null) {
            Base.AppAccountPickerListener.Success(userInfo.userId)
        } else {
            Base.AppAccountPickerListener.Cancelled
        }
    }

    companion object {
        const val EXTRA_DESTINATION = "destination"
    }
}
