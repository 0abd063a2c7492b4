// Stand-in for AndroidX Activity result API: the result types and the launcher that starts an
// activity (or asks for permissions) for a contract and hands its parsed result to a callback.
package androidx.activity.result

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

class ActivityResult(val resultCode: Int, val data: Intent?) {
    override fun toString(): String =
        "ActivityResult{resultCode=${if (resultCode == Activity.RESULT_OK) "RESULT_OK" else if (resultCode == Activity.RESULT_CANCELED) "RESULT_CANCELED" else resultCode.toString()}, data=$data}"
}

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}

abstract class ActivityResultLauncher<I> {
    fun launch(input: I) = launch(input, null)

    abstract fun launch(input: I, options: ActivityOptionsCompat?)

    abstract fun unregister()

    abstract val contract: ActivityResultContract<I, *>
}

interface ActivityResultCaller {
    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I>
}
