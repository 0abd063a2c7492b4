package app.experiment

import com.dropbox.kaiken.skeleton.scoping.SingleIn
import scope.AppScope

@SingleIn(AppScope::class)
class ApiKeyExperimentFetcher(
    private val apiKey: String,
    clientHolder: ExperimentClientHolder
) : ExperimentFetchSource(clientHolder, ge.a_2.a()) {
    /**
     * Built once, on first access, from apiKey; every later fetch reuses the same config.
     */
    override val config: N2.i_2 by lazy {
        val builder = N2.i_2.a_2()
        builder.o(apiKey)
        builder.a()
    }
}
