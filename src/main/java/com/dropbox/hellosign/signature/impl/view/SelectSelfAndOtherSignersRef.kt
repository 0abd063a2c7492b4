/*
 * Exposes selectMeAndOthers as a no-argument callback bound to the fragment.
 */
package com.dropbox.hellosign.signature.impl.view

internal val SelectSignersFragment.onYouAndOther: () -> Unit
    get() = this::selectMeAndOthers
