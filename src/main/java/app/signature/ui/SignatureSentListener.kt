/*
 * A callback that receives the SignatureSentFragment through onSignatureSent.
 */
package app.signature.ui

import com.dropbox.hellosign.signature.impl.view.SignatureSentFragment

fun interface SignatureSentListener {
    fun onSignatureSent(fragment: SignatureSentFragment)
}
