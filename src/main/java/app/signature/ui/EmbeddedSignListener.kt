/*
 * A callback that receives the EmbeddedSignFragment through onEmbeddedSign.
 */
package app.signature.ui

import com.dropbox.hellosign.signature.impl.view.EmbeddedSignFragment

fun interface EmbeddedSignListener {
    fun onEmbeddedSign(fragment: EmbeddedSignFragment)
}
