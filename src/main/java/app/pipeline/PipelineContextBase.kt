package app.pipeline

import kotlinx.coroutines.CoroutineScope

/**
 * Also a CoroutineScope, so stages can launch coroutines in the pipeline's coroutineContext.
 */
public abstract class PipelineContextBase<TSubject, out TContext: Any>(public val context: TContext): CoroutineScope {
    /**
     * The current value of subject of the context that can be transformed (before one of [proceed], [proceedWith] is invoked),
     * or the result value of the whole pipeline execution (after [proceed] returns).
     */
    public abstract val subject: TSubject

    /**
     * Runs the pipeline on subject and returns the resulting subject.
     */
    public abstract suspend fun execute(subject: TSubject): TSubject

    /**
     * Proceed with executing pipeline with the current [subject] of the context.
     */
    public abstract suspend fun proceed(): TSubject

    /**
     * Proceed with executing pipeline with the specified new [subject] for the context.
     */
    public abstract suspend fun proceedWith(subject: TSubject): TSubject
}
