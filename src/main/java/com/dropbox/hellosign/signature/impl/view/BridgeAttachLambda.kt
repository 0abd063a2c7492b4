/*
 * Callback that takes the embedded-sign view binding and has the fragment's web view setup
 * initialize the signature channel on that binding's web view.
 */
package com.dropbox.hellosign.signature.impl.view

import ui.bindings.EmbeddedSignFragmentBinding as EmbeddedSignBinding

internal class BridgeAttachLambda(
    private val fragment: EmbeddedSignFragment,
) : (EmbeddedSignBinding) -> Unit {
    override fun invoke(binding: EmbeddedSignBinding) {
        fragment.webViewSetup.initSignatureChannel(binding.webView)
    }
}
