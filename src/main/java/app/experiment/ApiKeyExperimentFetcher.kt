/*
 * Experiment fetch source that uses the apiKey passed in as the user id. config is built once, on
 * first access, and reused for every later fetch.
 */
package app.experiment

import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope
import io.reactivex.rxjava3.schedulers.Schedulers
import com.amplitude.experiment.ExperimentUser

@SingleIn(AppScope::class)
class ApiKeyExperimentFetcher(
    private val apiKey: String,
    clientHolder: ExperimentClientHolder
) : ExperimentFetchSource(clientHolder, Schedulers.io()) {
    override val config: ExperimentUser by lazy {
        val builder = ExperimentUser.builder()
        builder.userId(apiKey)
        builder.build()
    }
}
