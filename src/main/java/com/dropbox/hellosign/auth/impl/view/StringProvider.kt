package com.dropbox.hellosign.auth.impl.view

/**
 * Returns the string produced by the given supplier.
 */
class StringProvider(private val supplier: () -> String) : () -> String {
    /**
     * Calls the supplier on every invocation; nothing is cached.
     */
    override fun invoke() = supplier()
}
