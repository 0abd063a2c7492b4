package app.base

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import com.google.android.gms.auth.api.identity.SignInCredential

/**
 * Starts the first-party login activity and reads its result: the intent for a login that opens
 * on the given uri with optional prefills, and the signed-in user (or a cancel) it returns.
 */
interface ResultContract {
    /** What the login is opened with: the uri it handles first (a deep link), if any. */
    data class Input(val uri: Uri?)

    sealed class Listener {
        data class Success(val userId: String, val isNewAccount: Boolean) : Listener()

        object Cancelled : Listener()
    }

    fun createIntent(
        context: ComponentActivity,
        param: Input,
        emailPrefill: String?,
        passwordPrefill: String?,
        emailFieldEnabled: Boolean,
        oneTapTOSContinueDestination: SignInCredential?,
    ): Intent

    fun parseResult(resultCode: Int, intent: Intent?): Listener
}
