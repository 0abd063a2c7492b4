/*
 * Turns a click with no arguments into a call to the static openReusableDocsPage helper, passing
 * the stored fragment.
 */
package com.dropbox.hellosign.templates.impl.view

internal class CreateTemplateClickDelegate(
    private val fragment: HsEmptyTemplateFragment
) : () -> Unit {
    override fun invoke() = HsEmptyTemplateFragment.openReusableDocsPage(fragment)
}
