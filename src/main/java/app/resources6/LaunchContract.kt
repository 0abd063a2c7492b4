package app.resources6

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract

/**
 * An activity-result contract whose intent is built from the launching activity; the input is
 * optional.
 */
abstract class LaunchContract<O> : ActivityResultContract<Any?, O>() {
    abstract fun createIntent(context: ComponentActivity, input: Any?): Intent

    override fun createIntent(context: Context, input: Any?): Intent =
        createIntent(context as ComponentActivity, input)
}
