package app.ui.ids

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.logging.Logger2
import app.ui.clicks.showError
import com.dropbox.common.webview.basic.WebViewListener

/**
 * A WebViewClient that:
 * - only allows secure content to be loaded
 * - loads 'in-app' links in the currently open WebView
 * - opens all other URLs in a separate external web browser
 */
class SafeWebViewClient(private val listener: WebViewListener? = null) : WebViewClient() {

    /**
     * Notifies the listener that the page finished loading.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        listener?.hideLoading()
    }

    /**
     * Notifies the listener that the page load is starting.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener?.showLoading()
    }

    /**
     * Allowed network resources are only secure (https), are contained
     * within a webpage (data scheme), or are a local reference (blob scheme) -
     * all other resources are blocked with an empty response.
     */
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        // Schemes are compared ignoring case, and a URL without a scheme gives null, which matches
        // none and is blocked.
        val secure = "https".equals(scheme, ignoreCase = true)
        val contained = "data".equals(scheme, ignoreCase = true)
        val local = "blob".equals(scheme, ignoreCase = true)

        return if (secure || contained || local) {
            super.shouldInterceptRequest(view, url)

        // we would reject anything that isn't in the allowed references above, but opt for the
        // rejection of insecure items as more specific as well as to prevent web resource errors
        } else {
            Logger2.logDebug(TAG, "Tried to load insecure resource: $url", null)
            // A response with no data gives the page an empty body instead of fetching the
            // resource.
            val nullContent = WebResourceResponse(null, null, null)
            nullContent
        }
    }

    /**
     * Open all 'in-app' traffic within the currently open WebView and open all
     * other traffic in an external browser outside of the app.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

        // ignore null or empty urls
        if (url == null || url.isEmpty()) {
            // Returning true stops the WebView from loading the URL itself, so a null or empty
            // link does nothing.
            return true
        }

        // we must use a parsed uri
        val uri = Uri.parse(url)

        // in-app urls stay in this WebView unless the 'oib' query param is "true"
        val inApp = try {
            // getQueryParameter throws on opaque URIs such as mailto links; "oib" set to "true"
            // sends an in-app URL to the browser.
            uri.isInAppUrl() && "true" != uri.getQueryParameter("oib")
        } catch (e: UnsupportedOperationException) {

            // query params are not supported for this uri,
            // just open in external browser to be safe
            Logger2.logDebug(TAG, "Url with unsupported query param: $uri", null)
            false
        }

        // load in-app urls within the currently open WebView
        if (inApp) {
            uri.isInAppUrl()
            // Returning false lets the WebView load the URL in place.
            return false
        }

        // open in default web browser app outside of this app process
        return Intent(Intent.ACTION_VIEW, uri).let { intent ->
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            val context = view?.context
            if (context != null) {
                try {
                    // The NEW_TASK flag added above lets this start from a context that is not an
                    // Activity.
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {

                    // we also should alert the user
                    context.showError(R.string.webview_cannot_open_browser_error)
                }
            }

            // Every external link returns true, so the WebView never loads it, even when no
            // browser could be opened.
            true
        }
    }

    companion object {
        private val TAG = SafeWebViewClient::class.java.canonicalName!!
    }
}
