package auth.login.navigation

import android.content.Intent
import androidx.activity.ComponentActivity
import app.base.ResultAdapter
import app.base.ResultContract
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn

/**
 * Result contract that uses a [ResultContract] launcher to create the login Intent.
 */
@SingleIn(clazz = AppScope::class)
class LoginResultContract(private val launcher: ResultContract) : ResultAdapter() {

    /**
     * Returns the intent to launch login.
     *
     * @param context context of the activity launching login.
     * @param input input required by the launcher.
     *
     * @return the intent to launch login.
     */
    override fun createIntent(context: ComponentActivity, input: Any?): Intent {
        // Throws ClassCastException when input is anything other than a ResultContract.Input.
        input as ResultContract.Input
        // Login opens with no email or password prefill, an enabled email field and no one-tap
        // destination.
        return launcher.createIntent(context, input, null, null, true, null)
    }

    /**
     * Function that converts the [Intent] result to its output type.
     *
     * @param resultCode the result Intent status code.
     * @param intent the result data. Can be null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ResultContract.Listener {
        // Parsing is delegated unchanged, so result codes are read by the launcher alone.
        return launcher.parseResult(resultCode, intent)
    }
}
