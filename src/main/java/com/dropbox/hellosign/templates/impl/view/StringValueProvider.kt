package com.dropbox.hellosign.templates.impl.view

/**
 * Each call invokes the wrapped provider and casts its result to String.
 */
class StringValueProvider(private val provider: () -> Any) : () -> String {
    override fun invoke(): String {
        return provider() as String;
    }
}
