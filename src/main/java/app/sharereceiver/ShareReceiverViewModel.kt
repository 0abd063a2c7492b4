/*
 * Gates a share flow on sign-in and turns an incoming share intent into a resolved Uri. Both
 * methods launch in viewModelScope, so work and callbacks stop when the view model is cleared.
 * Blocking work (account loading, fetching) moves to the io dispatcher, while the callbacks run
 * back on the scope's dispatcher. Each outcome logs one analytics event.
 */
package app.sharereceiver

import analytics.events.EventTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth4.AuthResult
import app.auth4.AuthService
import app.coroutines.DispatcherSet
import app.model.UserState
import app.parcel.getParcelableFromIntent
import app.sharing.ProcessShareEvent
import app.sharing.ShareFailedEvent
import app.sharing.ShareSuccessEvent
import app.sharing.ViewSignInFirstEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareReceiverViewModel(
    private val authInteractor: AuthService,
    private val fetcher: UriFetcher2,
    private val analyticsLogger: EventTracker,
    private val dispatchers: DispatcherSet
) : ViewModel() {
    fun checkAuthAndDecide(
        onUnauthenticated: () -> Unit,
        onAuthenticated: (UserState.LoggedInUser) -> Unit
    ) {
        viewModelScope.launch {
            val authResult = withContext(dispatchers.io) {
                authInteractor.loadAccount()
            }
            // Only AuthResult.Success counts as signed in; any other result goes to
            // onUnauthenticated.
            when (authResult) {
                is AuthResult.Success -> {
                    onAuthenticated(authResult.helloSignUser)
                    ProcessShareEvent().logTo(analyticsLogger)
                }
                else -> {
                    onUnauthenticated()
                    ViewSignInFirstEvent().logTo(analyticsLogger)
                }
            }
        }
    }

    fun processIncomingIntent(
        intent: Intent,
        context: Context,
        onSuccess: (Uri) -> Unit,
        onFailure: () -> Unit
    ) {
        viewModelScope.launch {
            // The EXTRA_STREAM extra takes precedence; intent.data is used only when that extra is
            // absent.
            val uri = intent.getParcelableFromIntent(
                Intent.EXTRA_STREAM,
                Uri::class.java
            ) ?: intent.data

            // With neither source present, the fetch is skipped and the failure path runs at once.
            val path = uri ?: run {
                onFailure()
                ShareFailedEvent().logTo(analyticsLogger)
                return@launch
            }

            // Fetching runs on the io dispatcher, and the callbacks run back on the viewModelScope
            // dispatcher. If fetch throws, onFailure runs and the failure event is logged.
            val pdfUri = try {
                withContext(dispatchers.io) {
                    fetcher.fetch(path, context)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onFailure()
                ShareFailedEvent().logTo(analyticsLogger)
                return@launch
            }
            ShareSuccessEvent().logTo(analyticsLogger)
            onSuccess(pdfUri)
        }
    }
}
