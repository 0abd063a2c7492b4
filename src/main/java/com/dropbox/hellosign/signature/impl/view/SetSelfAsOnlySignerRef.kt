/*
 * Exposes selectOnlyMe as a no-argument callback bound to the fragment.
 */
package com.dropbox.hellosign.signature.impl.view

internal val SelectSignersFragment.onYouPressed: () -> Unit
    get() = this::selectOnlyMe
