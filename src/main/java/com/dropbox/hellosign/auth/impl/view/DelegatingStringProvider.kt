/*
 * Passes every invoke straight to the wrapped function; nothing is cached between calls.
 */
package com.dropbox.hellosign.auth.impl.view

public class DelegatingStringProvider(
    private val delegate: Function0<String>,
) : Function0<String> {
    public override fun invoke(): String = this.delegate.invoke()
}
