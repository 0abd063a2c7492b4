// Stand-in for AndroidX Activity result API: ActivityResultRegistry, which gives each launch a
// request code, starts the activity and routes its result back.
package androidx.activity.result

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

class ActivityResultRegistry internal constructor(private val activity: Activity) {
    private class Pending(val contract: ActivityResultContract<*, *>, val callback: ActivityResultCallback<*>)

    private val pending = HashMap<Int, Pending>()
    private var nextRequestCode = 0xF000

    fun <I, O> register(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> =
        object : ActivityResultLauncher<I>() {
            override fun launch(input: I, options: ActivityOptionsCompat?) = this@ActivityResultRegistry.launch(contract, input, options, callback)
            // Does nothing in this stub, so the launcher keeps working and any pending entry
            // stays; in AndroidX, unregister drops the callback, and a later launch throws
            // IllegalStateException.
            override fun unregister() {}
            override val contract: ActivityResultContract<I, *> get() = contract
        }

    fun <I, O> launch(contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?, callback: ActivityResultCallback<O>) {
        val synchronous = contract.getSynchronousResult(activity, input)
        if (synchronous != null) {
            callback.onActivityResult(synchronous.value)
            return
        }
        val requestCode = nextRequestCode++
        if (nextRequestCode > 0xFFFF) nextRequestCode = 0xF000
        pending[requestCode] = Pending(contract, callback)
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode, options?.toBundle())
    }

    /** Hands a result to the callback that asked for it; false when the request code is not ours. */
    @Suppress("UNCHECKED_CAST")
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val entry = pending.remove(requestCode) ?: return false
        val output = (entry.contract as ActivityResultContract<Any?, Any?>).parseResult(resultCode, data)
        (entry.callback as ActivityResultCallback<Any?>).onActivityResult(output)
        return true
    }
}
