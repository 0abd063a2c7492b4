/*
 * In-memory holder for the experiment client: getClient throws IllegalStateException until
 * setClient has been called, and each setClient replaces the previous client.
 */
package app.experiment

import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope

@SingleIn(AppScope::class)
class ExperimentClientStore : ExperimentClientHolder {
    private var client: com.amplitude.experiment.ExperimentClient? = null

    override fun getClient(): com.amplitude.experiment.ExperimentClient {
        return client ?: throw IllegalStateException("Amplitude Experiment Client has not been initialized")
    }

    override fun setClient(client: com.amplitude.experiment.ExperimentClient) {
        this.client = client
    }
}
