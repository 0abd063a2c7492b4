/*
 * Entry points for loading the signature editor into a web view and then starting its channel.
 */
package embedded.signature

import android.webkit.WebView
import app.model.SignatureRequestDraftModel

interface WebViewSetup {
  fun initSignatureChannel(webView: WebView)
  fun loadSignatureEmbed(
    webView: WebView,
    signatureDraftModel: SignatureRequestDraftModel,
    webViewEventsCallback: SignatureCallback
  )
}
