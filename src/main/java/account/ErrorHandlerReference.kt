package account

import io.reactivex.rxjava3.core.CompletableEmitter

/**
 * Delegates error handling to a [CompletableEmitter] receiver.
 */
internal class ErrorHandlerReference(
    private val receiver: CompletableEmitter
) : kotlin.jvm.functions.Function1<Throwable, Unit> {
    /**
     * Every throwable is passed to the receiver unchanged. Nothing is filtered or rethrown here.
     */
    override fun invoke(error: Throwable) {
        receiver.onError(error)
    }
}
