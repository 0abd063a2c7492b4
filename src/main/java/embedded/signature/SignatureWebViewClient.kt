/*
 * Web view client that wires the native side to the embedded editor page. After each page load it
 * injects a listener script and creates a message channel. It keeps one port for
 * SignatureMessageHandler and posts the other to the page. The script relays messages from the
 * configured origin back through that port as JSON keyed the way SignatureMessageHandler expects.
 */
package embedded.signature

import android.net.Uri
import android.webkit.WebMessage
import android.webkit.WebMessagePort
import android.webkit.WebView
import android.webkit.WebViewClient
import app.firebase.EnvironmentProvider

class SignatureWebViewClient(
  private val signatureCallback: SignatureCallback,
  private val environmentConfigStorage: EnvironmentProvider
) : WebViewClient(), ChannelInitializer {

  override fun initChannel(webView: WebView, url: String) {
    // The injected listener answers this string by posting a continue request into the editor
    // iframe, so it only has an effect after onPageFinished has run.
    val tryCreateSignatureRequest = WebMessage("try_create_signature_request")
    webView.postWebMessage(tryCreateSignatureRequest, Uri.parse(url))
  }

  override fun onPageFinished(webView: WebView, url: String?) {
    // Relays messages between the embedded editor iframe and the native message channel.
    val javascriptToBeInjected: String =
      """
            var channelMessagePort = null;
            var embeddedOrigin = new URL("${environmentConfigStorage.config.baseUrl2}").origin;
            window.addEventListener('message', function(event) {
                const ports = event.ports;
                if (ports[0]!=null){
                    channelMessagePort = ports[0];
                }
                if (channelMessagePort == null){
                    console.log("Channel message port is null, returning")
                }
                if (event.data == 'try_create_signature_request'){
                    document.querySelector('iframe[name=x-hellosign-embedded]').contentWindow.postMessage({ type: 'mobile:continue' }, "${environmentConfigStorage.config.baseUrl2}")
                }
                else if (event.origin !== embeddedOrigin) {
                    return;
                }
                else if (event.data.type === 'mobile:continue') {
                    channelMessagePort.postMessage(JSON.stringify({'continue_to_next_step' : event.data.isValid}));
                }
                else if (event.data.type === 'hellosign:userSendRequest') {
                    channelMessagePort.postMessage(JSON.stringify({'sr_sent' : event.data}));
                }
                else if (event.data.type === 'mobile:heapEvent') {
                    channelMessagePort.postMessage(JSON.stringify({'heap_event' : event.data}));
                }
            }, false);
    """
        .trimIndent()

    // The listener keeps the port from the latest message that carries one and uses it for every
    // later reply.
    webView.evaluateJavascript(javascriptToBeInjected, null)
    val ports: Array<WebMessagePort> = webView.createWebMessageChannel()
    ports.firstOrNull()?.setWebMessageCallback(SignatureMessageHandler(signatureCallback))
    // ports[1] is transferred to the page, and it is delivered only when the page's origin matches
    // url.
    webView.postWebMessage(WebMessage("init_channel", arrayOf(ports[1])), Uri.parse(url))
  }
}
