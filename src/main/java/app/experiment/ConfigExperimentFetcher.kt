/*
 * Experiment fetch source that identifies the user by the analytics client's device id. The id is
 * read once, on first access to config, so later device id changes are not seen.
 */
package app.experiment

import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope
import io.reactivex.rxjava3.schedulers.Schedulers
import com.amplitude.experiment.ExperimentUser

@SingleIn(AppScope::class)
class ConfigExperimentFetcher(
    private val settings: com.amplitude.api.AmplitudeClient,
    clientHolder: ExperimentClientHolder
) : ExperimentFetchSource(clientHolder, Schedulers.io()) {
    override val config: ExperimentUser by lazy {
        val builder = ExperimentUser.builder()
        builder.deviceId(settings.deviceId)
        builder.build()
    }
}
