package auth3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import io.reactivex.rxjava3.core.Observable

/**
 * The [IntentLauncher] of the account key store: broadcasts go out through the context, and each
 * subscription to [launch] holds a receiver for the action until it is disposed.
 */
class RemoteBroadcastManager(private val context: Context) : IntentLauncher {

    override fun launch(authHandoff: String): Observable<Intent> = Observable.create { emitter ->
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                emitter.onNext(intent)
            }
        }
        val filter = IntentFilter(authHandoff)
        // Other apps of the same account type send these, so the receiver is exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
        emitter.setCancellable { context.unregisterReceiver(receiver) }
    }

    override fun dispatch(intent: Intent) {
        context.sendBroadcast(intent)
    }
}
