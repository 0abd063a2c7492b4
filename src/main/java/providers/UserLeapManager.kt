/*
 * Holds the survey client, scope, dispatchers, context and environment id that implementers
 * supply, and setup uses them to configure the client. setup returns at once and the configuration
 * runs later in a launched coroutine on the main dispatcher, so survey calls made right after
 * setup may run before configure.
 */
package providers

import android.content.Context
import app.coroutines.AppCoroutineScope
import app.coroutines.DispatcherSet
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

interface UserLeapManager {
    val surveyClient: SurveyClient
    val scope: AppCoroutineScope
    val environmentId: String
    val context: Context
    val dispatcherProvider: DispatcherSet

    fun setup() {
        scope.launch {
            // Configure UserLeap on the main thread.
            withContext(dispatcherProvider.main) {
                surveyClient.configure(context, environmentId)
                // Passes only the language code of the default locale, for example "en" when the
                // locale is en_US.
                surveyClient.setLocale(Locale.getDefault().language)
            }
        }
    }

    fun reset()
}
