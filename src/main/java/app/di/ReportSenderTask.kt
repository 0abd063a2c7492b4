/*
 * When run, reads the Firebase environment from the shared config provider. It then initializes
 * the default FirebaseApp with that environment's project, application, sender and API key values.
 */
package app.di

import android.content.Context
import app.config.ConfigProvider
import app.firebase.EnvironmentProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import app.tasks.PriorityTask

/**
 * Initialises the report sender with the configured environment.
 */
class ReportSenderTask(private val context: Context) : PriorityTask {

    private val environmentProvider: EnvironmentProvider = ConfigProvider

    override fun run() {
        val config = environmentProvider.config
        val environment = config.firebaseEnvironment
        val options = FirebaseOptions.Builder()
            .apply {
                setProjectId(environment.projectId)
                setApplicationId(environment.applicationId)
                // The project number is passed as the GCM sender id.
                setGcmSenderId(environment.projectNumber)
                setApiKey(environment.apiKey)
            }
            .build()
        // Initializing the default app a second time throws IllegalStateException, so run must
        // execute once per process.
        FirebaseApp.initializeApp(context, options)
    }
}
