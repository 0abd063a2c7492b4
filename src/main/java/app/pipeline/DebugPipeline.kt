/*
 * Runs a list of suspend interceptors over a shared subject. Each interceptor can replace the
 * subject with proceedWith or call proceed to run the rest of the chain itself. index is the next
 * interceptor to run, or -1 once the chain has finished.
 */
package app.pipeline

import kotlin.coroutines.CoroutineContext

public class DebugPipeline<TSubject: Any, out TContext: Any>(
    context: TContext,
    private val interceptors: List<suspend PipelineContextBase<TSubject, TContext>.(TSubject) -> Unit>,
    subject: TSubject,
    override val coroutineContext: CoroutineContext
): PipelineContextBase<TSubject, TContext>(context) {

    private var index = 0
    override var subject = subject

    override suspend fun execute(subject: TSubject): TSubject {
        index = 0
        this.subject = subject
        return proceed()
    }

    override suspend fun proceed(): TSubject {
        return when {
            index < 0 -> subject
            index >= interceptors.size -> subject.also {
                index = -1
            }
            else -> proceedLoop()
        }
    }

    override suspend fun proceedWith(subject: TSubject): TSubject {
        this.subject = subject
        return proceed()
    }

    private suspend fun proceedLoop(): TSubject {
        while(index !== -1 && index < interceptors.size) {
            // Advancing before the call matters. With three interceptors, a nested proceed inside
            // interceptor 0 runs 1 and 2 and sets index to -1, so this loop then stops.
            index++
            interceptors[index - 1].invoke(this, subject)
        }
        index = -1
        return subject
    }
}
