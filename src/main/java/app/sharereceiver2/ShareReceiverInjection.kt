package app.sharereceiver2

import analytics.events.EventTracker
import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth4.AuthService
import app.coroutines.DispatcherSet
import app.sharereceiver.ShareReceiverViewModel
import app.sharereceiver.UriFetcher
import com.dropbox.hellosign.share_receiver.impl.activity.ShareReceiverActivity
import hellosign.api.CreationIntentFactory
import javax.inject.Provider

/**
 * Injects [ShareReceiverActivity]: its view model factory builds a [ShareReceiverViewModel] from the
 * signed-in check, a [UriFetcher] that copies the shared file to the cache, and the creation flow's
 * intent factory. The app component hands it on as its [ShareReceiverListener].
 */
class ShareReceiverInjection(
    private val context: Context,
    private val authService: () -> AuthService,
    private val analyticsLogger: EventTracker,
    private val dispatchers: DispatcherSet,
    private val creationIntentFactory: CreationIntentFactory,
) : ShareReceiverListener {

    override fun inject(activity: ShareReceiverActivity) {
        activity.viewModelFactory = ShareReceiverBase(object : ShareReceiverDependencies {
            override val viewModelProviders: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
                ShareReceiverViewModel::class.java to Provider {
                    ShareReceiverViewModel(authService(), UriFetcher(context), analyticsLogger, dispatchers)
                },
            )
        })
        activity.signatureRequestNavigator = creationIntentFactory
    }
}
