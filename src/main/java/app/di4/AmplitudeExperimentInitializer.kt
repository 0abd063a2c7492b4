/*
 * Runs at startup as a priority task. It builds an Experiment config, initializes the Amplitude
 * Experiment client for the application and stores it in the holder. Only after that does it fire
 * a user-info fetch on the IO scheduler without waiting for it.
 */
package app.di4

import android.app.Application
import android.content.Context
import com.amplitude.experiment.Experiment
import com.amplitude.experiment.ExperimentConfig
import app.experiment.ExperimentClientHolder
import app.talrerel.DefaultTalreRelProvider
import app.tasks.PriorityTask
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope

/**
 * Initializes the Amplitude Experiment API
 */
@SingleIn(clazz = AppScope::class)
class AmplitudeExperimentInitializer(
    private val provider: ExperimentClientHolder,
    private val context: Context,
    private val interactor: DefaultTalreRelProvider,
    private val amplitudeExperimentKey: String,
) : PriorityTask {

    override fun run() {
        // The cast throws ClassCastException if the application context is not an Application.
        val application = context.applicationContext as Application
        // The arguments are positional, so they must stay in the order of the ExperimentConfig
        // constructor.
        val fetchConfig = ExperimentConfig(
            false,
            ExperimentConfig.Defaults.FALLBACK_VARIANT,
            ExperimentConfig.Defaults.INITIAL_VARIANTS,
            ExperimentConfig.Defaults.SOURCE,
            "https://api.lab.amplitude.com/", // This is the Amplitude base url
            10_000L,
            true,
            null,
        )

        val client = Experiment.initialize(application, amplitudeExperimentKey, fetchConfig)
        // The holder gets the client before the user-info request is subscribed.
        provider.setClient(client)
        // Errors are ignored
        interactor.getUserInfo()
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe({}, {})
    }
}
