package app.base

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import auth.login.navigation.LoginLauncher

/**
 * Starts the Dropbox first-party login (com.dropbox.common.auth.login.LoginActivity) at a
 * destination, through auth.login.navigation.LoginLauncher: a sign-in comes back as the user's id,
 * anything else as a cancel.
 */
open class LoginContract : ActivityResultContract<FirstPartyLogin.Destination, Base.AppAccountPickerListener>() {
    private val launcher = LoginLauncher()

    override fun createIntent(context: Context, input: FirstPartyLogin.Destination): Intent =
        launcher.createIntent(context as ComponentActivity, ResultContract.Input(null), null, null, true, null)
            .putExtra(EXTRA_DESTINATION, input.name)

    override fun parseResult(resultCode: Int, intent: Intent?): Base.AppAccountPickerListener =
        when (val result = launcher.parseResult(resultCode, intent)) {
            is ResultContract.Listener.Success -> Base.AppAccountPickerListener.Success(result.userId)
            ResultContract.Listener.Cancelled -> Base.AppAccountPickerListener.Cancelled
        }

    companion object {
        const val EXTRA_DESTINATION = "destination"
    }
}
