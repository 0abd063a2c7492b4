/*
 * Sets up a WebView for login: it configures the settings the injected script needs, routes
 * console output to the debug log, installs an AuthWebViewClient bound to this controller and
 * loads the login URL. The client reads authUrl, pageLoadedMessage and webViewInterceptor back
 * from this controller.
 */
package app.auth.web

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.auth4.AuthResult
import app.firebase.EnvironmentProvider
import app.logging.Logger
import app.model.HSOAuthToken
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope
import webview.WebViewInterceptor

@SingleIn(AppScope::class)
class WebLoginController constructor(
    private val environmentConfigStorage: EnvironmentProvider,
    internal val webViewInterceptor: WebViewInterceptor,
) : WebAuthLauncher {
    private val tag = WebLoginController::class.java.simpleName
    /**
     * Re-read from the environment config on every access, so a config change is seen without
     * rebuilding the controller.
     */
    internal val authUrl get() = environmentConfigStorage.config.authDetailsUrl
    val pageLoadedMessage = "page_loaded"

    @SuppressLint("SetJavaScriptEnabled")
    override fun loadAuthPage(
        view: WebView,
        onSuccess: (token: HSOAuthToken) -> Unit,
        onError: (error: AuthResult.Error) -> Unit,
        onPageStarted: () -> Unit,
        onPageFinished: () -> Unit
    ) {
        // JavaScript must be on for the handshake script that AuthWebViewClient injects.
        view.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        view.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String) {

                Logger.logDebug(
                    tag,
                    "$message -- From line $lineNumber of $sourceID",
                    null,
                )
            }
        }

        // Starts hidden; AuthWebViewClient makes it visible once a page other than the auth
        // details page finishes.
        view.visibility = View.GONE

        // The client is installed before loadUrl so the first page's events reach the callbacks.
        view.webViewClient =
            AuthWebViewClient(
                onPageStarted,
                onPageFinished,
                this,
                onSuccess,
                onError
            )

        view.loadUrl(environmentConfigStorage.config.loginUrl)
    }
}
