package app.experiment

import com.dropbox.kaiken.skeleton.scoping.SingleIn
import scope.AppScope

@SingleIn(AppScope::class)
class ExperimentClientStore : ExperimentClientHolder {
    /**
     * Null until setClient runs, so getClient throws before then; a later set replaces it.
     */
    private var client: N2.g_2? = null

    override fun getClient(): N2.g_2 {
        return client ?: throw IllegalStateException("Amplitude Experiment Client has not been initialized")
    }

    override fun setClient(client: N2.g_2) {
        this.client = client
    }
}
