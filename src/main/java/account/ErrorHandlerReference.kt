package account

import emitter.ResultEmitter

/**
 * Delegates error handling to a [ResultEmitter] receiver.
 */
internal class ErrorHandlerReference(
    private val receiver: ResultEmitter
) : kotlin.jvm.functions.Function1<Throwable, Unit> {
    /**
     * Every throwable is passed to the receiver unchanged. Nothing is filtered or rethrown here.
     */
    override fun invoke(error: Throwable) {
        receiver.onError(error)
    }
}
