/*
 * A callback that receives the AddDocsFragment through onAddDocs.
 */
package app.signature.ui

import com.dropbox.hellosign.signature.impl.view.AddDocsFragment

fun interface AddDocsListener {
    fun onAddDocs(fragment: AddDocsFragment)
}
