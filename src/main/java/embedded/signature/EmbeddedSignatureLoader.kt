/*
 * Configures a web view and loads the embedded signature editor with a signed request.
 * loadSignatureEmbed installs SignatureWebViewClient, and initSignatureChannel later casts the
 * client to ChannelInitializer, so the load call must come first. The claim URL is Base64-encoded
 * into a query parameter, and that same string is keyed with the configured secret to make the
 * header value.
 */
package embedded.signature

import android.annotation.SuppressLint
import android.util.Base64
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.firebase.EnvironmentProvider
import app.logging.Logger2
import app.model.SignatureRequestDraftModel
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

@SingleIn(AppScope::class)
@SuppressLint("SetJavaScriptEnabled")
class EmbeddedSignatureLoader(
  private val environmentConfigStorage: EnvironmentProvider
) : WebViewSetup {

  private val tag = EmbeddedSignatureLoader::class.java.simpleName
  private val embedPath = "/mobile/embed?url="
  private val editorVariantQuery: String = "&editor_variant=1"

  /**
   * Throws ClassCastException if the current client does not implement ChannelInitializer, e.g.
   * before loadSignatureEmbed has run.
   */
  override fun initSignatureChannel(webView: WebView) {
    val url = environmentConfigStorage.config.baseUrl2
    (webView.webViewClient as ChannelInitializer).initChannel(webView, url)
  }

  override fun loadSignatureEmbed(
    webView: WebView,
    signatureDraftModel: SignatureRequestDraftModel,
    webViewEventsCallback: SignatureCallback
  ) {
    // JavaScript must be on for the relay script injected in onPageFinished.
    webView.settings.javaScriptEnabled = true
    webView.settings.domStorageEnabled = true
    webView.settings.loadWithOverviewMode = true
    webView.settings.useWideViewPort = true
    webView.webChromeClient =
      object : WebChromeClient() {
        override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String) {
          Logger2.d(tag, message + " -- From line " + lineNumber + " of " + sourceID, null)
        }
      }
    webView.webViewClient = SignatureWebViewClient(webViewEventsCallback, environmentConfigStorage)
    val url = "${signatureDraftModel.claimUrl}$editorVariantQuery"
    val base64Url: String =
      Base64.encodeToString(url.toByteArray(), Base64.NO_WRAP)
    val embeddedUrl = "${environmentConfigStorage.config.baseUrl2}$embedPath$base64Url"
    // The encoded URL is signed with HMAC-SHA256 and sent as a hex header.
    val hmacSha256 = Mac.getInstance("HmacSHA256")
    val secretKey =
      SecretKeySpec(environmentConfigStorage.config.hmacSecret.toByteArray(), "HmacSHA256")
    hmacSha256.init(secretKey)
    // The MAC covers only the Base64 string, not the base URL or path.
    val hash: ByteArray = hmacSha256.doFinal(base64Url.toByteArray())
    // Each byte becomes two lowercase hex digits, e.g. 10 becomes "0a", so the 32-byte digest
    // gives 64 characters.
    val signature: String = hash.joinToString("") { "%02x".format(it) }
    val headers = mapOf(Pair("X-Embedded-Key", signature))
    val embeddedRequest = EmbeddedRequest(embeddedUrl, headers)
    webView.loadUrl(embeddedRequest.embeddedUrl, embeddedRequest.headers)
    Logger2.d(tag, "Url loaded: ${embeddedRequest.embeddedUrl}", null)
  }
}
