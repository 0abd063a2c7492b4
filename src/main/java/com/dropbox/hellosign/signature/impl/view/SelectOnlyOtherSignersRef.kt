/*
 * Exposes selectOnlyOtherSigners as a no-argument callback bound to the fragment.
 */
package com.dropbox.hellosign.signature.impl.view

internal val SelectSignersFragment.onOther: () -> Unit
    get() = this::selectOnlyOtherSigners
