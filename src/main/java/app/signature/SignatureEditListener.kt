/*
 * Extends SignatureListener with a completion callback and a nested listener setter.
 */
package app.signature

interface SignatureEditListener : SignatureListener{
    fun onCompleted()
    fun setListener(listener: SignatureListener)
}
