package app.experiment

import com.dropbox.kaiken.skeleton.scoping.SingleIn
import scope.AppScope

@SingleIn(AppScope::class)
class ConfigExperimentFetcher(
    private val settings: M2.g_2,
    clientHolder: ExperimentClientHolder
) : ExperimentFetchSource(clientHolder, ge.a_2.a()) {
    /**
     * Built once, on first access, from settings.m(); later values of settings.m() are not picked
     * up.
     */
    override val config: N2.i_2 by lazy {
        val builder = N2.i_2.a_2()
        builder.f(settings.m())
        builder.a()
    }
}
