/*
 * Contract for loading an auth page into a WebView, reporting token, error and page events through
 * callbacks.
 */
package app.auth.web

import android.webkit.WebView
import app.auth4.AuthResult
import app.model.HSOAuthToken

interface WebAuthLauncher {
    fun loadAuthPage(
        view: WebView,
        onSuccess: (HSOAuthToken) -> Unit,
        onError: (AuthResult.Error) -> Unit,
        onPageStarted: () -> Unit,
        onPageFinished: () -> Unit
    )
}
