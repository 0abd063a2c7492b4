/*
 * Contract for starting a web view's message channel toward a given URL.
 */
package embedded.signature

import android.webkit.WebView

interface ChannelInitializer {
  fun initChannel(webView: WebView, url: String)
}
