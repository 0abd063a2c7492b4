package app.signature.ui2

import com.dropbox.hellosign.templates.impl.view.HsEmptyTemplateFragment

/**
 * Listener interface for [HsEmptyTemplateFragment] callbacks
 */
fun interface EmptyTemplateFragmentListener {
    /**
     * Called with the [HsEmptyTemplateFragment] the event happened on
     */
    fun onEmptyTemplate(fragment: HsEmptyTemplateFragment)
}
