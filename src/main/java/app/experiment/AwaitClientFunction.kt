/*
 * Subscription hook that waits on the given fetch future and discards the client it returns; any
 * exception from get escapes accept.
 */
package app.experiment

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.Future

// Blocks until the pending fetch has completed.
internal class AwaitClientFunction(private val future: Future<com.amplitude.experiment.ExperimentClient>) : Consumer<Disposable> {
    override fun accept(subscription: Disposable) {
        future.get()
    }
}
