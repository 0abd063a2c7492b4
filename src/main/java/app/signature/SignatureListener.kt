/*
 * Declares registering a click listener and switching a loading indicator.
 */
package app.signature

import app.auth.listeners.BindingOrNavClickListener

interface SignatureListener {
    fun addListener(listener: BindingOrNavClickListener)
    fun setLoading(loading: Boolean)
}
