package app.experiment

import Jd.s_2
import Td.o_2
import app.features.WebServiceClient
import app.features.gating.TalreRelData

/**
 * Each observeWebFeatures call asks the client afresh with config; nothing is cached here.
 */
abstract class ExperimentFetchSource(
    private val clientHolder: ExperimentClientHolder,
    private val scheduler: s_2
) : WebServiceClient {

    abstract val config: N2.i_2

    override fun observeWebFeatures(): Wd.g_2<Map<String, TalreRelData>> {
        // With ExperimentClientStore, this throws IllegalStateException until setClient has run.
        val future = clientHolder.getClient().a(config)
        // A null future fails here, at call time, before anything subscribes.
        if (future == null) {
            throw NullPointerException("future is null")
        }
        // Wraps the fetch, maps the variants, waits for the fetch on subscribe and runs on the scheduler.
        val single = o_2(Td.g_2(future))
        val mapped = Wd.e_2(single, VariantsToMapFunction)
        val awaited = Wd.c_2(mapped, AwaitClientFunction(future))
        if (scheduler == null) {
            throw NullPointerException("scheduler is null")
        }
        return Wd.g_2(awaited, scheduler)
    }
}
