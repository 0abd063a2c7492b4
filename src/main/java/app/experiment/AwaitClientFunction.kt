package app.experiment

import java.util.concurrent.Future

// Blocks until the pending fetch has completed.
internal class AwaitClientFunction(private val future: Future<N2.g_2>) : (Ld.c_2) -> Unit {
    /**
     * The subscription is ignored. The result of get() is discarded, and it waits without a
     * timeout.
     */
    override fun invoke(subscription: Ld.c_2) {
        future.get()
    }
}
