/*
 * Turns a fetch on the shared experiment client into a Maybe of flag data keyed by flag name.
 * Subclasses supply only the ExperimentUser in config; the holder must already contain a client,
 * or getClient may throw.
 */
package app.experiment

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import app.features.WebServiceClient
import app.features.gating.TalreRelData

abstract class ExperimentFetchSource(
    private val clientHolder: ExperimentClientHolder,
    private val scheduler: Scheduler?
) : WebServiceClient {

    abstract val config: com.amplitude.experiment.ExperimentUser

    override fun observeWebFeatures(): Maybe<Map<String, TalreRelData>> {
        // The fetch starts when this method is called, not on subscription; the chain then waits
        // on the future in doOnSubscribe and again in fromFuture, both on the scheduler thread.
        val future = clientHolder.getClient().fetch(config)
        if (future == null) {
            throw NullPointerException("future is null")
        }
        // Wraps the fetch, maps the variants, waits for the fetch on subscribe and runs on the scheduler.
        val single = Single.fromFuture(future).toMaybe()
        val mapped = single.map(VariantsToMapFunction)
        val awaited = mapped.doOnSubscribe(AwaitClientFunction(future))
        if (scheduler == null) {
            throw NullPointerException("scheduler is null")
        }
        return awaited.subscribeOn(scheduler)
    }
}
