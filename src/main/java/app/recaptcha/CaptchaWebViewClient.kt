/*
 * Keeps a captcha WebView to allowed resources and turns dbcaptcha navigations into
 * CaptchaCallback events. Load and SSL failures are logged and reported as onError. Requests
 * outside the allowlist get an empty response instead of network content.
 */
package app.recaptcha

import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.logging.Logger2 as Logger

class CaptchaWebViewClient(
  private val callback: CaptchaCallback,
  private val analytics: RecaptchaLogger,
) : WebViewClient() {

  companion object {
    private val TAG = CaptchaWebViewClient::class.simpleName!!
  }

  interface CaptchaCallback {
    fun onResponded()
    fun onResponse(response: String)
    fun onLoaded()
    fun onError()
    fun onUserFailed()
  }

  /**
   * These schemes pass the request filter for any host.
   */
  private val allowedSchemes = setOf("data", "dbcaptcha")

  override fun onReceivedError(
    view: WebView?,
    request: WebResourceRequest?,
    error: WebResourceError?,
  ) {
    super.onReceivedError(view, request, error)
    analytics.logError("webviewError", error?.errorCode?.toString())
    callback.onError()
  }

  override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
    // The base implementation cancels the load, so the page stops at the certificate error.
    super.onReceivedSslError(view, handler, error)
    analytics.logError("sslError", error?.primaryError?.toString())
    callback.onError()
  }

  override fun shouldInterceptRequest(
    view: WebView?,
    url: String?,
  ): WebResourceResponse? = when {
    // An empty response, used for null and blocked URLs, keeps the WebView from fetching anything.
    url == null -> WebResourceResponse(null, null, null)
    Uri.parse(url).let { uri ->
      uri.scheme in allowedSchemes ||
        (
          uri.host != null && uri.scheme == "https" &&
            uri.host?.let {
              it.endsWith(".app-host.example") ||
                it.endsWith(".funcaptcha.com") ||
                it.endsWith(".arkoselabs.com")
            } == true
          )
    } -> super.shouldInterceptRequest(view, url)
    else -> {
      Logger.Dispatcher.logDebug(TAG, "Tried to load non allowlist resource: $url", null)
      WebResourceResponse(null, null, null)
    }
  }

  override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
    val response = Uri.parse(url)
    return when (response.scheme) {
      "dbcaptcha" -> {
        when (response.host) {
          "responded" -> callback.onResponded()
          "response" -> callback.onResponse(response.lastPathSegment.orEmpty())
          "loaded" -> callback.onLoaded()
          "error" -> {
            analytics.logError("captchaProvider", "error")
            callback.onError()
          }
          "userFailed" -> callback.onUserFailed()
          else -> {
          }
        }
        // Returning true keeps the WebView from navigating to any dbcaptcha URL, even one with an
        // unknown host.
        true
      }
      else -> {
        super.shouldOverrideUrlLoading(view, url)
      }
    }
  }
}
