/*
 * Drives the WebView side of web login: it forwards page start and finish events, shows the
 * WebView on every page except the auth details page, and on that page opens a message channel to
 * read the OAuth details. The handshake injects a listener, keeps port 0 for replies and sends
 * port 1 to the page. The page's answer is parsed into a token for onSuccess, or an
 * AuthException's reason for onError.
 */
package app.auth.web

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebMessage
import android.webkit.WebMessagePort
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.auth4.AuthResult
import app.crash.CrashReporter
import app.model.HSOAuthToken

class AuthWebViewClient internal constructor(
    internal val onPageStarted: () -> Unit,
    internal val onPageFinished: () -> Unit,
    internal val authenticator: WebLoginController,
    internal val onSuccess: (token: HSOAuthToken) -> Unit,
    internal val onError: (error: AuthResult.Error) -> Unit
) : WebViewClient() {
    override fun onPageFinished(
        webview: WebView,
        url: String?
    ) {
        super.onPageFinished(webview, url)
        try {
            onPageFinished.invoke()

            // The auth details page stays hidden while its content is read; any other url,
            // including null, makes the view visible.
            if (url == authenticator.authUrl) {
                webview.visibility = View.GONE
            } else {
                webview.visibility = View.VISIBLE
            }

            // The injected listener replies only to a message whose data equals pageLoadedMessage,
            // sending the innerHTML of the first pre element back through the port it received.
            if (url == authenticator.authUrl) {
                // The page answers the handshake message with its OAuth details through the first channel port.
                webview.evaluateJavascript(
                    """
                    var channelMessagePort = null;
                    window.addEventListener('message', function(event) {
                        if (event.data === "${authenticator.pageLoadedMessage}"){
                            const ports = event.ports;
                            channelMessagePort = ports[0];
                            var oauthDetails = document.getElementsByTagName("pre")[0].innerHTML;
                            channelMessagePort.postMessage(oauthDetails)
                        }
                    }, false);

        """.trimIndent(),
                    null
                )

                // createWebMessageChannel returns a connected pair; the app keeps ports[0] and
                // hands ports[1] to the page, so whatever the page posts on its ports[0] arrives
                // in this callback.
                val ports = webview.createWebMessageChannel()
                ports.firstOrNull()?.setWebMessageCallback(
                    object : WebMessagePort.WebMessageCallback() {
                        override fun onMessage(
                            port: WebMessagePort,
                            message: WebMessage
                        ) {
                            super.onMessage(port, message)

                            // url is the value captured when the page finished, but authUrl is
                            // read from config again, so a reply is dropped if the configured auth
                            // url changed in between.
                            if (url == authenticator.authUrl) {
                                // Only AuthException is turned into onError here; this callback
                                // runs after onPageFinished has returned, so the outer catch does
                                // not cover it.
                                try {
                                    val data = message.data
                                    val authToken = parseAuthResponse(data)
                                    onSuccess.invoke(authToken)
                                } catch (e: AuthException) {
                                    val error = e.reason
                                    onError.invoke(error)
                                }
                            }
                        }
                    }
                )
                val port = ports[1]

                // The handshake data must equal pageLoadedMessage for the injected listener to
                // answer, and the target origin is taken from the finished url.
                webview.postWebMessage(
                    WebMessage(authenticator.pageLoadedMessage, arrayOf(port)),
                    Uri.parse(url)
                )
            }
        } catch (exception: Exception) {
            // Setup failures are reported and swallowed; neither onSuccess nor onError is called
            // for them.
            CrashReporter.reportException("Failed posting web message to the auth callback channel", exception, false)
        }
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        super.onPageStarted(view, url, favicon)
        onPageStarted.invoke()
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // Runs the interceptor for every resource request; returning super's result, null by
        // default, lets WebView load the request normally.
        authenticator.webViewInterceptor.intercept()
        return super.shouldInterceptRequest(view, request)
    }
}
