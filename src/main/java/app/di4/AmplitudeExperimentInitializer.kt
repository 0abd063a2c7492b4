package app.di4

import android.app.Application
import android.content.Context
import app.experiment.ExperimentClientHolder
import app.talrerel.DefaultTalreRelProvider
import app.tasks.PriorityTask
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import scope.AppScope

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
        // Cast because the client is built from an Application; a context whose application
        // context is not an Application throws ClassCastException here.
        val application = context.applicationContext as Application
        val fetchConfig = N2.h_2(
            false,
            N2.h_2.b_2.a(),
            N2.h_2.b_2.b(),
            N2.h_2.b_2.c(),
            "https://api.lab.amplitude.com/", // This is the Amplitude base url
            10_000L,
            true,
            null,
        )

        val client = N2.f_2.a(application, amplitudeExperimentKey, fetchConfig)
        // The holder gets the client before the user info request below is subscribed.
        provider.setClient(client)
        // Errors are ignored
        interactor.getUserInfo()
            .subscribeOn(ge.a_2.a())
            .subscribe({}, {})
    }
}
